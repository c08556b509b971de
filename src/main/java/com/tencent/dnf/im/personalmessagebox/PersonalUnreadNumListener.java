package com.tencent.dnf.im.personalmessagebox;

class PersonalUnreadNumListener implements PersonalMsgManager.OnUnreadNumChangeListener {
    final UnreadMessageManager owner;

    PersonalUnreadNumListener(UnreadMessageManager manager) {
        this.owner = manager;
    }

    @Override
    public void onUnreadNumChanged(int unreadNum) {
        owner.setPersonalMsgCount(unreadNum);
    }
}
