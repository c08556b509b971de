/*
 * Deferred batch step that OperatorProfileManager posts: it requests every pending uid in one
 * call, then empties the pending set.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

class FlushTask implements Runnable {
    final OperatorProfileManager owner;

    FlushTask(OperatorProfileManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        this.owner.fetchProfiles(this.owner.pendingUids);
        this.owner.pendingUids.clear();
    }
}
