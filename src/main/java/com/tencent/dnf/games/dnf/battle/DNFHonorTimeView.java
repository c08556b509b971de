/*
 * Shows counts for four honor-moment kinds (SS drop, pink drop, enhancement, amplification) in
 * four item views under a "荣誉时刻" header. Each item carries its DNFHonorTimeReason value as a tag
 * and shares one click listener, and bindResult reads the counts from a map keyed by the same
 * values. setUserAccount queues a cache read through HonorTimeLoadTask and sends a
 * GetDNFHonorTimeStatProtocol request. An OnRefreshCompleteListener with an int error callback can
 * be registered.
 */
package com.tencent.dnf.games.dnf.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.battle.protocol.DNFBattleParam;
import com.tencent.dnf.games.dnf.battle.protocol.DNFHonorTimeReason;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeStatProtocol;
import com.tencent.dnf.im.ThreadPoolJFactory;

public class DNFHonorTimeView extends LinearLayout {

    private View expSsView;
    private View strengthenView;
    private View addView;
    private View expPowderView;

    long uin;
    int areaId;
    String roleName;

    private GetDNFHonorTimeStatProtocol honorTimeProtocol;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init calls initViews and hands it to each item.
     */
    private View.OnClickListener itemClickListener = new HonorTimeReasonClickListener(this);

    /**
     * Null until setOnRefreshListener is called.
     */
    OnRefreshCompleteListener refreshListener;

    public interface OnRefreshCompleteListener {
        void onRefreshComplete(int error);
    }

    public DNFHonorTimeView(Context context) {
        super(context);
        init();
    }

    public DNFHonorTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnRefreshListener(OnRefreshCompleteListener listener) {
        refreshListener = listener;
    }

    /**
     * Follows the same order as the other sections: the cache lookup is queued, then the request
     * is sent, and both finish asynchronously.
     */
    public void setUserAccount(long uin, int areaId, String roleName) {
        this.uin = uin;
        this.areaId = areaId;
        this.roleName = roleName;

        // Load cached result
        loadCachedResult();

        // Request result using protocol
        requestHonorTime();
    }

    /**
     * The protocol is created on the first call and reused; if ofDnfRole returns null, the failure
     * is logged and nothing is sent.
     */
    public void requestHonorTime() {
        if (honorTimeProtocol == null) {
            honorTimeProtocol = new GetDNFHonorTimeStatProtocol();
        }
        DNFBattleParam params = DNFBattleParam.ofDnfRole(uin, areaId, roleName);
        if (params == null) {
            TLog.e("DNFHonorTimeView", "DNFBattleParam.create failed");
        } else {
            honorTimeProtocol.send(params, new DNFHonorTimeCallback(this));
        }
    }

    /**
     * Unlike the other sections, a request is sent during construction, before setUserAccount, so
     * it is built from the field defaults 0, 0 and null.
     */
    private void init() {
        initViews();
        requestHonorTime();
    }

    private void loadCachedResult() {
        ThreadPoolJFactory.getHolder().execute(ThreadPoolJFactory.wrap(new HonorTimeLoadTask(this)));
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_dnf_honor_time, this);

        // The header is only a local here; its title and wording are set once and not kept.
        DNFBattleCommonHeaderView headerView = (DNFBattleCommonHeaderView) findViewById(R.id.view_honor_time_header);
        headerView.setTitle("荣誉时刻");
        headerView.showQuestionMark();
        headerView.setQuestionMarkWording("自2016年1月1日开始统计，只有用TGP\n登录游戏才能记录你的精彩时刻哦！");

        expSsView = findViewById(R.id.layout_honor_time_exp_ss);
        // logoView is reused for each item and found inside that item's own layout; all four items
        // share the child ids iv_honor_time_logo and tv_honor_time_num.
        ImageView logoView = (ImageView) expSsView.findViewById(R.id.iv_honor_time_logo);
        logoView.setImageResource(R.drawable.dnf_honor_time_exp_ss);
        // Each item's tag is its reason value, reachable from the View passed to the shared
        // listener; bindResult looks up the count for that same value, so each view's tag and
        // lookup key must stay paired.
        expSsView.setTag(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_DROP_SS.getValue());
        expSsView.setOnClickListener(itemClickListener);

        expPowderView = findViewById(R.id.layout_honor_time_exp_powder);
        logoView = (ImageView) expPowderView.findViewById(R.id.iv_honor_time_logo);
        logoView.setImageResource(R.drawable.dnf_honor_time_exp_powder);
        expPowderView.setTag(DNFHonorTimeReason.HONOR_TIME_REASON_DROP_PINK.getValue());
        expPowderView.setOnClickListener(itemClickListener);

        strengthenView = findViewById(R.id.layout_honor_time_strengthen);
        logoView = (ImageView) strengthenView.findViewById(R.id.iv_honor_time_logo);
        logoView.setImageResource(R.drawable.dnf_honor_time_strengthen);
        strengthenView.setTag(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_ENHANCE.getValue());
        strengthenView.setOnClickListener(itemClickListener);

        addView = findViewById(R.id.layout_honor_time_add);
        logoView = (ImageView) addView.findViewById(R.id.iv_honor_time_logo);
        logoView.setImageResource(R.drawable.dnf_honor_time_add);
        addView.setTag(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_AMPLIFIED.getValue());
        addView.setOnClickListener(itemClickListener);
    }

    final void bindResult(GetDNFHonorTimeStatProtocol.Result result) {
        // A null map leaves all four counts as they were; a present map rewrites every item, and
        // missing keys show "0次".
        if (result.snapStatMap != null) {
            // For example, a map holding only the enhancement value mapped to 3 sets the
            // strengthen item to "3次" and the other three items to "0次".
            if (result.snapStatMap.containsKey(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_DROP_SS.getValue())) {
                int value = result.snapStatMap.get(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_DROP_SS.getValue());
                TextView tv = (TextView) expSsView.findViewById(R.id.tv_honor_time_num);
                tv.setText(value + "次");
            } else {
                TextView tv = (TextView) expSsView.findViewById(R.id.tv_honor_time_num);
                tv.setText("0次");
            }
            if (result.snapStatMap.containsKey(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_ENHANCE.getValue())) {
                int value = result.snapStatMap.get(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_ENHANCE.getValue());
                TextView tv = (TextView) strengthenView.findViewById(R.id.tv_honor_time_num);
                tv.setText(value + "次");
            } else {
                TextView tv = (TextView) strengthenView.findViewById(R.id.tv_honor_time_num);
                tv.setText("0次");
            }
            if (result.snapStatMap.containsKey(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_AMPLIFIED.getValue())) {
                int value = result.snapStatMap.get(DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_AMPLIFIED.getValue());
                TextView tv = (TextView) addView.findViewById(R.id.tv_honor_time_num);
                tv.setText(value + "次");
            } else {
                TextView tv = (TextView) addView.findViewById(R.id.tv_honor_time_num);
                tv.setText("0次");
            }
            if (result.snapStatMap.containsKey(DNFHonorTimeReason.HONOR_TIME_REASON_DROP_PINK.getValue())) {
                int value = result.snapStatMap.get(DNFHonorTimeReason.HONOR_TIME_REASON_DROP_PINK.getValue());
                TextView tv = (TextView) expPowderView.findViewById(R.id.tv_honor_time_num);
                tv.setText(value + "次");
            } else {
                TextView tv = (TextView) expPowderView.findViewById(R.id.tv_honor_time_num);
                tv.setText("0次");
            }
        }
    }

    /**
     * Sets all four counts to "0次", the same text bindResult uses for a missing key; item logos
     * and tags are untouched.
     */
    final void resetViews() {
        TextView tv = (TextView) expSsView.findViewById(R.id.tv_honor_time_num);
        tv.setText("0次");
        tv = (TextView) strengthenView.findViewById(R.id.tv_honor_time_num);
        tv.setText("0次");
        tv = (TextView) addView.findViewById(R.id.tv_honor_time_num);
        tv.setText("0次");
        tv = (TextView) expPowderView.findViewById(R.id.tv_honor_time_num);
        tv.setText("0次");
    }
}
