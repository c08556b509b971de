/*
 * Handles one batch fetch of users. Each returned user is merged into the shared profile cache
 * under its lock, stamped with the current time, and given the online description and flag at the
 * same index. Every outcome ends in the batch loader's deliverResults: true on failure or timeout,
 * false on success.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.dnf.db.User;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.personalcenter.TGPUserProfile;

import java.util.ArrayList;
import java.util.List;

class GetUsersCallback implements ProtocolCallback<GetUsersProtocol.Result> {

    final UserProfileManager.UserProfileBatchLoader batch;

    GetUsersCallback(UserProfileManager.UserProfileBatchLoader batch) {
        this.batch = batch;
    }

    @Override
    public void onSuccess(GetUsersProtocol.Result result) {
        List<User> userList = result.users;
        List<TGPUserProfile> profileList = new ArrayList<TGPUserProfile>();

        if (userList != null) {
            synchronized (batch.manager.profileCache) {

                for (int i = 0; i < userList.size(); i++) {
                    User user = userList.get(i);

                    TGPUserProfile aum = batch.manager.profileCache.get(user.uuid);
                    if (aum == null) {
                        aum = new TGPUserProfile();
                        aum.user = user;
                        batch.manager.profileCache.put(user.uuid, aum);
                    } else {
                        aum.user.update(user);
                    }
                    profileList.add(aum);

                    aum.user.lastModifyTimestamp = System.currentTimeMillis();
                    // Assumes onlineDescs and onlineStateFlags line up index by index with users
                    // and are at least as long. A shorter list throws IndexOutOfBoundsException.
                    aum.onlineDesc = result.onlineDescs.get(i);
                    aum.onlineStateFlag = result.onlineStateFlags.get(i);
                }
            }
        }

        batch.deliverResults(false);
        if (batch.handler != null) {
            // The handler gets this response's profiles only when loadedUids and pendingUids
            // differ in size. If users was null, the list sent is empty.
            if (batch.loadedUids.size() != batch.pendingUids.size()) {
                //有部分数据还没有返回，先发一次消息
                batch.handler.handleListData(profileList, false, batch.manager);
            }
        }
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        batch.deliverResults(true);
    }

    @Override
    public void onTimeout() {
        batch.deliverResults(true);
    }
}
