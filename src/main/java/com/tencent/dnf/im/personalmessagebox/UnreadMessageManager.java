package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.im.ThreadPoolJFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the count of unread personal messages, fed by PersonalMsgManager, and tells the listeners
 * (the badges of the main screen) on the main thread whenever it changes.
 */
public class UnreadMessageManager {
    private static UnreadMessageManager instance;

    private final List<OnUnreadMessageChangedListener> listeners = new CopyOnWriteArrayList<OnUnreadMessageChangedListener>();
    private final UnreadMessageStat stat = new UnreadMessageStat();

    public static synchronized UnreadMessageManager getInstance() {
        if (instance == null) {
            instance = new UnreadMessageManager();
            PersonalMsgManager.getInstance().setUnreadNumListener(new PersonalUnreadNumListener(instance));
        }
        return instance;
    }

    /**
     * Drops the instance, its listeners and its link to PersonalMsgManager; the next getInstance
     * starts again from the manager's count.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.listeners.clear();
            PersonalMsgManager.getInstance().setUnreadNumListener(null);
            instance = null;
        }
    }

    /**
     * The listener is told the current count at once.
     */
    public void addListener(OnUnreadMessageChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            listener.onUnreadMessageChanged(getStat());
        }
    }

    public void removeListener(OnUnreadMessageChangedListener listener) {
        listeners.remove(listener);
    }

    final void setPersonalMsgCount(int count) {
        synchronized (stat) {
            stat.count = count;
        }
        ThreadPoolJFactory.mainHandler.post(new UnreadNotifyRunnable(this));
    }

    final void notifyListeners() {
        UnreadMessageStat current = getStat();
        for (OnUnreadMessageChangedListener listener : listeners) {
            listener.onUnreadMessageChanged(current);
        }
    }

    private UnreadMessageStat getStat() {
        synchronized (stat) {
            UnreadMessageStat copy = new UnreadMessageStat();
            copy.count = stat.count;
            return copy;
        }
    }

    public static class UnreadMessageStat {
        public int count;
    }

    public interface OnUnreadMessageChangedListener {
        void onUnreadMessageChanged(UnreadMessageStat stat);
    }
}
