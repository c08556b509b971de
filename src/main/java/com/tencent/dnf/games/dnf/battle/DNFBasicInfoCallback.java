package com.tencent.dnf.games.dnf.battle;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFBasicInfoProtocol;
import com.tencent.dnf.im.ThreadPoolJFactory;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

/**
 * Handles the role basic-info reply. It binds the data to the view, caches it in the background,
 * and reports a timeout with a toast.
 */
class DNFBasicInfoCallback implements ProtocolCallback<GetDNFBasicInfoProtocol.Result> {
    final DNFBasicInfoView basicInfoView;
    /** Taken when the request is sent, so a reply that comes after a role switch is cached under its own role. */
    final String cacheKey;

    DNFBasicInfoCallback(DNFBasicInfoView basicInfoView) {
        this.basicInfoView = basicInfoView;
        // Example key: uin 12345, area 3, role "Abc" gives
        // "DNFBasicInfoView_CacheKey_12345_3_Abc".
        this.cacheKey = String.format("DNFBasicInfoView_CacheKey_%d_%d_%s", basicInfoView.uin, basicInfoView.areaId, basicInfoView.roleName);
    }

    @Override
    public void onSuccess(GetDNFBasicInfoProtocol.Result result) {
        // The cache write runs on a pool thread while the view binds at once.
        ThreadPoolJFactory.getHolder().execute(ThreadPoolJFactory.wrap(new BasicInfoCacheTask(this, result)));
        basicInfoView.bindRoleInfo(result.basicInfo);
    }

    @Override
    public void onFailure(int i, String s) {
        TLog.e("DNFBasicInfoView","mGetBasicInfoProtocol.postReq onFail:errorCode=" + i + " errMsg=" + s);
    }

    @Override
    public void onTimeout() {
        TLog.e("DNFBasicInfoView","mGetBattleInfoProtocol.postReq onTimeout");
        // Only a timeout shows a toast. A failure is only logged.
        TToast.show(basicInfoView.getContext(), "拉取游戏资料失败！", false);
    }
}
