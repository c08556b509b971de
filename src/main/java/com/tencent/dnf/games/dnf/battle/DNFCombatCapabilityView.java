/*
 * Shows a role's combat-power logo, value and basic score under a header titled "战力分析" with an
 * explanatory question mark. setUserAccount stores the account, queues a cache read through
 * CombatCapLoadTask on a worker pool and sends a GetDNFCombatCapProtocol request whose callback
 * holds this view. bindResult and resetViews are the package-visible methods that apply a result
 * or restore the defaults.
 */
package com.tencent.dnf.games.dnf.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.TGPImageLoader;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.battle.protocol.DNFBattleParam;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFCombatCapProtocol;
import com.tencent.dnf.im.ThreadPoolJFactory;

public class DNFCombatCapabilityView extends LinearLayout {

    private ImageView logoView;
    private TextView combatCapValueView;
    private TextView basicScoreView;

    /**
     * requestCombatCap builds its parameters from these fields, so before setUserAccount runs it
     * uses 0, 0 and null.
     */
    long uin;
    int areaId;
    String roleName;

    DNFBattleCommonHeaderView headerView;

    private GetDNFCombatCapProtocol combatCapProtocol;

    public DNFCombatCapabilityView(Context context) {
        super(context);
        init();
    }

    public DNFCombatCapabilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setUserAccount(long uin, int areaId, String roleName) {
        this.uin = uin;
        this.areaId = areaId;
        this.roleName = roleName;

        // Load cached result
        loadCachedResult();

        // Request result using protocol
        requestCombatCap();
    }

    /**
     * The protocol object is created once and reused; a null parameter set from ofDnfRole is only
     * logged, and nothing is sent.
     */
    public void requestCombatCap() {
        if (combatCapProtocol == null) {
            combatCapProtocol = new GetDNFCombatCapProtocol();
        }
        DNFBattleParam params = DNFBattleParam.ofDnfRole(uin, areaId, roleName);
        if (params == null) {
            TLog.e("DNFCombatCapabilityView", "DNFBattleParam.create failed");
        } else {
            combatCapProtocol.send(params, new DNFCombatCapCallback(this));
        }
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_dnf_combat_capability, this);
        headerView = (DNFBattleCommonHeaderView) findViewById(R.id.view_combat_cap_header);
        headerView.setTitle("战力分析");
        headerView.showQuestionMark();
        headerView.setQuestionMarkWording("战斗力是综合了角色各种表现的实力指数，使用TGP\n登录游戏才有哦！\n（暂不支持召唤类职业和勇者装备的战斗力计算）");
        combatCapValueView = (TextView) findViewById(R.id.tv_combat_capability);
        logoView = (ImageView) findViewById(R.id.iv_combat_cap_logo);
        basicScoreView = (TextView) findViewById(R.id.tv_base_score);
    }

    private void loadCachedResult() {
        // The load task is wrapped by ThreadPoolJFactory and run on its pool, the same pattern the
        // other sections use.
        ThreadPoolJFactory.getHolder().execute(ThreadPoolJFactory.wrap(new CombatCapLoadTask(this)));
    }

    final void bindResult(GetDNFCombatCapProtocol.Result result) {
        // With no logo URL the view shows dnf_placeholder_logo; with a URL the loader is given
        // sns_default, so the two cases use different default images.
        if (result.logoUrl != null) {
            TGPImageLoader.displayImage(result.logoUrl, logoView, R.drawable.sns_default);
        } else {
            logoView.setImageResource(R.drawable.dnf_placeholder_logo);
        }

        // A null value or a null score shows "0", matching resetViews.
        if (result.capacityValue != null) {
            combatCapValueView.setText(result.capacityValue + "");
        } else {
            combatCapValueView.setText("0");
        }

        if (result.basicScore != null) {
            basicScoreView.setText(result.basicScore + "");
        } else {
            basicScoreView.setText("0");
        }

        // Binding clears the header subtitle; resetViews leaves the subtitle untouched.
        headerView.setSubTitle("");
    }

    final void resetViews() {
        logoView.setImageResource(R.drawable.dnf_placeholder_logo);
        combatCapValueView.setText("0");
        basicScoreView.setText("0");
    }
}
