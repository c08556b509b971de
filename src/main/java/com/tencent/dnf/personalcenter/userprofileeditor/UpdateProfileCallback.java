/*
 * Applies a confirmed profile edit to the locally cached user, persists it, then reports to an
 * optional OperationHandler. Success calls onResult(0, true), a server failure forwards to
 * onError, and a timeout reports onResult(-2, false).
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.TextUtils;

import com.tencent.dnf.base.OperationHandler;
import com.tencent.dnf.db.User;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.dnf.personalcenter.TGPUserProfile;

class UpdateProfileCallback implements ProtocolCallback<ProtocolResult> {

    final UserProfileManager manager;

    final String uuid;

    final String nick;

    final String picUrl;

    final int gender;

    final OperationHandler handler;

    UpdateProfileCallback(
            UserProfileManager manager,
            String uuid,
            String nick,
            String picUrl,
            int gender,
            OperationHandler handler) {
        this.manager = manager;
        this.uuid = uuid;
        this.nick = nick;
        this.picUrl = picUrl;
        this.gender = gender;
        this.handler = handler;
    }

    @Override
    public void onSuccess(ProtocolResult res) {
        // If the uuid is not cached, the database is left untouched, but the handler is still told
        // the save succeeded.
        TGPUserProfile aum = manager.getCachedUserProfile(uuid);
        if (aum != null && aum.user != null) {
            User user = aum.user;
            // Only fields being changed overwrite the cache. An empty nick or picUrl, or a gender
            // of -1, leaves the stored value alone; for example, nick "" with gender 1 updates
            // only gender.
            if (!TextUtils.isEmpty(nick)) {
                user.nick = nick;
            }
            if (!TextUtils.isEmpty(picUrl)) {
                user.picurl = picUrl;
            }
            if (gender != -1) {
                user.gender = gender;
            }
            manager.userEntityManager.saveOrUpdate(user);
        }

        if (handler != null) {
            handler.onResult(0, true);
        }
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        if (handler != null) {
            handler.onError(errcode, errmsg);
        }
    }

    @Override
    public void onTimeout() {
        if (handler != null) {
            handler.onResult(-2, false);
        }
    }
}
