/*
 * Keeps one map from key to subscriber list, where a key is an event class or a topic wrapped in
 * TopicKey, and all map access is synchronized on the center. Publishing copies the list for its
 * key under the lock, then calls each subscriber without holding it, in order of registration.
 */
package com.tencent.common.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app-wide event bus. Subscribers register for an event class or for a topic name, and each
 * publish reaches, on the publishing thread, every subscriber registered for exactly that class or
 * topic at the time of the call. A subscriber registered twice for the same key is called once.
 */
public class NotificationCenter {
    private static final NotificationCenter instance = new NotificationCenter();

    /**
     * Keyed by the event Class, or by a TopicKey for topics.
     */
    private final Map<Object, List<Proxy>> subscribers = new HashMap<Object, List<Proxy>>();

    public static NotificationCenter getInstance() {
        return instance;
    }

    public <E> void subscribe(Class<E> eventClass, Subscriber<? super E> subscriber) {
        add(eventClass, subscriber);
    }

    public <E> void unsubscribe(Class<E> eventClass, Subscriber<? super E> subscriber) {
        remove(eventClass, subscriber);
    }

    public void subscribe(String topic, TopicSubscriber<?> subscriber) {
        add(new TopicKey(topic), subscriber);
    }

    public void unsubscribe(String topic, TopicSubscriber<?> subscriber) {
        remove(new TopicKey(topic), subscriber);
    }

    @SuppressWarnings("unchecked")
    public void publish(Object event) {
        // Lookup uses the event's exact runtime class, so a subscriber for a superclass or
        // interface is not reached: one registered for Object.class gets no String events. A null
        // event throws here. The cast holds because subscribe files a Subscriber<? super E> only
        // under Class<E>.
        for (Proxy proxy : snapshot(event.getClass())) {
            ((Subscriber<Object>) proxy.getTarget()).onEvent(event);
        }
    }

    public void post(Object event) {
        publish(event);
    }

    @SuppressWarnings("unchecked")
    public void post(String topic, Object data) {
        // data reaches each subscriber as given, and nothing checks it against the subscriber's
        // type parameter.
        for (Proxy proxy : snapshot(new TopicKey(topic))) {
            ((TopicSubscriber<Object>) proxy.getTarget()).onEvent(topic, data);
        }
    }

    private synchronized void add(Object key, Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Proxy> list = subscribers.get(key);
        if (list == null) {
            list = new ArrayList<Proxy>();
            subscribers.put(key, list);
        }
        for (Proxy proxy : list) {
            // Identity, not equals, decides duplicates, so two equal but distinct subscribers are
            // both kept.
            if (proxy.getTarget() == subscriber) {
                return;
            }
        }
        list.add(new Proxy(key, subscriber));
    }

    private synchronized void remove(Object key, Object subscriber) {
        List<Proxy> list = subscribers.get(key);
        if (list == null) {
            return;
        }
        // Walks backwards so that removing an entry does not shift the next one past the index.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getTarget() == subscriber) {
                list.remove(i);
            }
        }
        // Empty lists are dropped so that keys with no subscribers don't stay in the map.
        if (list.isEmpty()) {
            subscribers.remove(key);
        }
    }

    /**
     * Copied under the lock, so subscribers may subscribe or unsubscribe while being called.
     */
    private synchronized List<Proxy> snapshot(Object key) {
        List<Proxy> list = subscribers.get(key);
        return list == null ? new ArrayList<Proxy>() : new ArrayList<Proxy>(list);
    }

    /**
     * Wraps topic names so they can share the map with Class keys. Null topics are allowed and
     * equal each other.
     */
    private static final class TopicKey {
        final String topic;

        TopicKey(String topic) {
            this.topic = topic;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TopicKey && (topic == null ? ((TopicKey) o).topic == null : topic.equals(((TopicKey) o).topic));
        }

        @Override
        public int hashCode() {
            return topic == null ? 0 : topic.hashCode();
        }
    }

    /**
     * An inner class, so that unregister can reach the center's remove for its own key and target.
     * The reference strength it reports is always STRONG.
     */
    private final class Proxy implements ProxySubscriber {
        final Object key;
        final Object target;

        Proxy(Object key, Object target) {
            this.key = key;
            this.target = target;
        }

        @Override
        public Object getTarget() {
            return target;
        }

        @Override
        public ReferenceStrength getReferenceStrength() {
            return ReferenceStrength.STRONG;
        }

        @Override
        public void unregister() {
            remove(key, target);
        }
    }
}
