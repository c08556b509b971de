/*
 * Shows a game role's basic profile (name, career, area, portrait, level, awakening) and mirrors
 * the name, area and portrait onto an optional float view. setUserAccount stores the account,
 * queues a cache lookup through CacheLoadTask on a worker pool and sends a GetDNFBasicInfoProtocol
 * request; the two complete independently. Cached results reach bindRoleInfo or resetViews through
 * CacheResultTask on the main looper. CacheLoadTask and SwitchRoleClickListener read the
 * package-visible account fields directly.
 */
package com.tencent.dnf.games.dnf.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.TGPImageLoader;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.games.common.gameonlinestate.GameOnlineStateHelper;
import com.tencent.dnf.games.dnf.battle.protocol.DNFBattleParam;
import com.tencent.dnf.games.dnf.battle.protocol.DNFRoleBasicInfo;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFBasicInfoProtocol;
import com.tencent.dnf.im.ThreadPoolJFactory;
import com.tencent.protocol.mtgp_common.mtgp_game_id;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

public class DNFBasicInfoView extends LinearLayout {

    private AsyncRoundedImageView headImageView;
    private TextView nickNameView;
    private TextView onlineStateView;
    private TextView gameAreaView;
    private TextView gameLevelView;
    private TextView careerTypeView;
    private TextView gameCareerView;
    private TextView awakeningView;
    private View switchRoleView;

    private View floatView;

    /**
     * CacheLoadTask reads these when it runs on its worker thread, so a later setUserAccount can
     * change the key that a pending lookup uses.
     */
    long uin;
    int areaId;
    String roleName;

    private GetDNFBasicInfoProtocol basicInfoProtocol;

    public DNFBasicInfoView(Context context) {
        super(context);
        init();
    }

    public DNFBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The float view's children tv_nick_name, tv_game_area_name and iv_head_image are dereferenced
     * without checks, so any view set here must contain all three ids.
     */
    public void setFloatView(View view) {
        floatView = view;
    }

    /**
     * The cache lookup is queued before the request is sent, but both run asynchronously, so the
     * order in which they finish is not fixed.
     */
    public void setUserAccount(long uin, int areaId, String roleName) {
        this.uin = uin;
        this.areaId = areaId;
        this.roleName = roleName;

        // Load cached role-info
        loadCachedRoleInfo();

        // Request role-info using protocol
        refresh();
    }

    /**
     * Re-sends the basic-info request for the stored account and rebinds the online-state label;
     * the cache is not reread.
     */
    public void refresh() {
        requestBasicInfo();
        GameOnlineStateHelper.bindOnlineState(uin, mtgp_game_id.MTGP_GAME_ID_DNF.getValue(), onlineStateView);
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children, so the findViewById
        // calls below search them.
        inflate(getContext(), R.layout.layout_dnf_basic_info, this);

        headImageView = (AsyncRoundedImageView) findViewById(R.id.iv_head_image);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        onlineStateView = (TextView) findViewById(R.id.tv_online_state);
        gameAreaView = (TextView) findViewById(R.id.tv_game_area);
        gameLevelView = (TextView) findViewById(R.id.tv_game_level);
        careerTypeView = (TextView) findViewById(R.id.tv_career_type);
        gameCareerView = (TextView) findViewById(R.id.tv_game_career);
        awakeningView = (TextView) findViewById(R.id.tv_game_awakening);
        switchRoleView = findViewById(R.id.layout_switch_game_role);
        switchRoleView.setOnClickListener(new SwitchRoleClickListener(this));
    }

    /**
     * Each field updates only when it is present, so a null role_name, career or area leaves the
     * text from an earlier bind in place; level and awakening are always rewritten.
     */
    final void bindRoleInfo(DNFRoleBasicInfo roleInfo) {
        if (roleInfo.role_name != null) {
            nickNameView.setText(roleInfo.role_name);
            if (floatView != null) {
                TextView nickName = (TextView) floatView.findViewById(R.id.tv_nick_name);
                nickName.setText(roleInfo.role_name);
            }
        }
        if (roleInfo.career != null) {
            // The career label depends on advance: null or 0 shows "职业" with the base career name,
            // while career 5 with advance 2 shows "转职" with getDnfAdvancedName(5, 2).
            if (roleInfo.advance == null || roleInfo.advance == 0) {
                careerTypeView.setText("职业");
                gameCareerView.setText(GlobalConfig.getDnfCareerName(roleInfo.career));
            } else {
                careerTypeView.setText("转职");
                gameCareerView.setText(GlobalConfig.getDnfAdvancedName(roleInfo.career, roleInfo.advance));
            }
        }
        if (roleInfo.area_id != null) {
            String name = GlobalConfig.getDnfAreaName(roleInfo.area_id);
            // An area id with no configured name leaves the area text unchanged.
            if (name != null) {
                gameAreaView.setText(name);
                if (floatView != null) {
                    TextView areaView = (TextView) floatView.findViewById(R.id.tv_game_area_name);
                    areaView.setText(name);
                }
            }
        }
        if (roleInfo.career != null) {
            String url = GlobalConfig.getDnfCareerPortraitUrl(roleInfo.career);
            if (url != null) {
                TGPImageLoader.displayImage(url, headImageView, R.drawable.sns_default);
                if (floatView != null) {
                    ImageView imageView = (ImageView) floatView.findViewById(R.id.iv_head_image);
                    TGPImageLoader.displayImage(url, imageView, R.drawable.sns_default);
                }
            }
        }
        if (roleInfo.level != null) {
            // A missing level shows "0", the same default that resetViews uses.
            gameLevelView.setText(roleInfo.level + "");
        } else {
            gameLevelView.setText("0");
        }
        // A disillusion value of null or 0 counts as not awakened; any other value counts as
        // awakened.
        awakeningView.setText(roleInfo.disillusion == null || roleInfo.disillusion == 0 ? "未觉醒" : "已觉醒");
    }

    /**
     * Restores the defaults that bindRoleInfo would otherwise leave stale, including the float
     * view's name, area and portrait; CacheResultTask calls it when the cache has no entry.
     */
    final void resetViews() {
        nickNameView.setText("");
        careerTypeView.setText("职业");
        gameCareerView.setText("");
        gameAreaView.setText("");
        headImageView.setImageResource(R.drawable.sns_default);
        gameLevelView.setText("0");
        awakeningView.setText("未觉醒");

        if (floatView != null) {
            TextView nickName = (TextView) floatView.findViewById(R.id.tv_nick_name);
            nickName.setText("");
            TextView areaName = (TextView) floatView.findViewById(R.id.tv_game_area_name);
            areaName.setText("");
            ImageView imageView = (ImageView) floatView.findViewById(R.id.iv_head_image);
            imageView.setImageResource(R.drawable.sns_default);
        }
    }

    private void loadCachedRoleInfo() {
        // The task is wrapped by ThreadPoolJFactory before it runs on the pool; its result comes
        // back on the main looper, where views may be touched.
        ThreadPoolJFactory.getHolder().execute(ThreadPoolJFactory.wrap(new CacheLoadTask(this)));
    }

    private void requestBasicInfo() {
        // One protocol object is created on first use and reused for every later request.
        if (basicInfoProtocol == null) {
            basicInfoProtocol = new GetDNFBasicInfoProtocol();
        }
        DNFBattleParam params = DNFBattleParam.ofDnfRole(uin, areaId, roleName);
        // ofDnfRole can return null; in that case only an error is logged, no request is sent, and
        // the views keep what they show.
        if (params == null) {
            TLog.e("DNFBasicInfoView", "DNFBattleParam.create failed");
        } else {
            basicInfoProtocol.send(params, new DNFBasicInfoCallback(this));
        }
    }
}
