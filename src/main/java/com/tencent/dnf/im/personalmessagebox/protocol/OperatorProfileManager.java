/*
 * Returns user profiles from the shared profile cache and batches the requests for missing ones.
 * Each miss queues its uid, and the queue is sent as one request when it reaches ten uids, or one
 * second after the latest miss. The listener is told when a batch load reports changed data.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import android.os.Handler;

import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.personalcenter.userprofileeditor.UserProfileManager;

import java.util.HashSet;
import java.util.LinkedList;

public class OperatorProfileManager {
    private Handler handler = new Handler();

    public void setListener(OnProfileUpdateListener listener) {
        this.listener = listener;
    }

    OnProfileUpdateListener listener;

    public interface OnProfileUpdateListener{
        void onProfileUpdated();
    }

    public TGPUserProfile getProfile(final String uid) {
        TGPUserProfile profile = UserProfileManager.getInstance().getCachedUserProfile(uid);
        if (profile == null) {
            pendingUids.add(uid);
            // Each miss cancels the pending flush before rescheduling it, so three misses 200 ms
            // apart give one request for three uids, about a second after the third.
            handler.removeCallbacks(flushTask);
            // 攒够10个立即拉取，否则延迟1秒批量拉取
            if (pendingUids.size() >= 10) {
                fetchProfiles(pendingUids);
                pendingUids.clear();
            }
            else {
                handler.postDelayed(flushTask, 1000);
            }
        }
        return profile;
    }

    HashSet<String> pendingUids = new HashSet<>();
    private Runnable flushTask = new FlushTask(this);



    void fetchProfiles(HashSet<String> uids) {
        UserProfileManager.getInstance().getUserProfiles(new LinkedList<>(uids), false, new ProfileLoadHandler(this));
    }

}
