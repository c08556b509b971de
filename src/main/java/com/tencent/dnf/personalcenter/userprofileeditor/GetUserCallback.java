/*
 * Merges one fetched user into the manager's shared profile cache, writes the user to the
 * database, attaches online status and hands the cached profile to the optional handler. Failure
 * and timeout do nothing, so the handler hears nothing in those cases.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.personalcenter.TGPUserProfile;

class GetUserCallback implements ProtocolCallback<GetUserProtocol.Result> {

    final UserProfileManager manager;

    final String uuid;

    final DataHandler handler;

    GetUserCallback(UserProfileManager manager, String uuid, DataHandler handler) {
        this.manager = manager;
        this.uuid = uuid;
        this.handler = handler;
    }

    @Override
    public void onSuccess(GetUserProtocol.Result result) {
        TGPUserProfile aum = null;
        // Lookup and insert-or-merge happen in one block locked on the cache. A second response
        // for the same uuid therefore merges into the first profile instead of replacing it.
        synchronized (manager.profileCache) {
            aum = manager.profileCache.get(this.uuid);
            if (aum == null) {
                aum = new TGPUserProfile();
                aum.user = result.user;
                manager.profileCache.put(uuid, aum);
            } else {
                aum.user.update(result.user);
            }
            aum.user.lastModifyTimestamp = System.currentTimeMillis();
        }

        //更新到db
        manager.userEntityManager.saveOrUpdate(aum.user);

        aum.onlineDesc = result.onlineDesc;
        aum.onlineStateFlag = result.onlineStateFlag;
        if (this.handler != null) {
            this.handler.handleData(aum, false);
        }
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
    }

    @Override
    public void onTimeout() {
    }
}
