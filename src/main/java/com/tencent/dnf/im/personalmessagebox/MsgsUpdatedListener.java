package com.tencent.dnf.im.personalmessagebox;

/**
 * The manager reports from any thread; the list is reloaded on the activity's UI thread.
 */
class MsgsUpdatedListener implements PersonalMsgManager.OnPersonalMsgsUpdatedListener, Runnable {
    final PersonalMsgBoxActivity activity;

    MsgsUpdatedListener(PersonalMsgBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMsgsUpdated() {
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.loadMessages();
        }
    }
}
