package com.tencent.dnf.im.personalmessagebox;

class UnreadNotifyRunnable implements Runnable {
    final UnreadMessageManager owner;

    UnreadNotifyRunnable(UnreadMessageManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        owner.notifyListeners();
    }
}
