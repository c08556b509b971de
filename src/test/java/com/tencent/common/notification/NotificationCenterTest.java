/*
 * Checks routing in the shared NotificationCenter singleton: class events reach only the
 * subscribers of that class, and topic events reach only the subscribers of that topic name. Each
 * test subscribes recorders, publishes, and reads back what the recorders collected. The
 * assertions run straight after publish or post, so they expect delivery to have happened by the
 * time the call returns. Because the center is process-wide, the finally blocks unsubscribe every
 * recorder again, even one already removed, so a failed assertion leaves nothing attached for
 * later tests.
 */
package com.tencent.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Events reach the subscribers of their class, topics those of their name, and none after unsubscribe. */
public class NotificationCenterTest {

	static class Ping {
	}

	static class Pong {
	}

	static class Recorder<E> implements Subscriber<E> {
		/**
		 * Kept in arrival order, so index 0 and index 1 check the order in which events were
		 * published.
		 */
		final List<E> events = new ArrayList<E>();

		@Override
		public void onEvent(E event) {
			events.add(event);
		}
	}

	static class TopicRecorder implements TopicSubscriber<String> {
		final List<String> received = new ArrayList<String>();

		@Override
		public void onEvent(String topic, String data) {
			// Joining as topic=data makes the list's toString read "[test topic=a]" after one
			// post.
			received.add(topic + "=" + data);
		}
	}

	@Test
	public void deliversByEventClassUntilUnsubscribed() {
		NotificationCenter center = NotificationCenter.getInstance();
		Recorder<Ping> pings = new Recorder<Ping>();
		Recorder<Pong> pongs = new Recorder<Pong>();
		center.subscribe(Ping.class, pings);
		center.subscribe(Pong.class, pongs);
		try {
			Ping first = new Ping();
			Ping second = new Ping();
			center.publish(first);
			// Both publish and post are used, so both class-event entry points are checked against
			// the same recorder.
			center.post(second);
			assertEquals(2, pings.events.size());
			assertSame(first, pings.events.get(0));
			assertSame(second, pings.events.get(1));
			// The Pong recorder stays empty, so delivery goes by the event's class and not to
			// every subscriber.
			assertEquals(0, pongs.events.size());

			center.unsubscribe(Ping.class, pings);
			center.publish(new Ping());
			center.post(new Ping());
			// The count stays at 2, so neither publish nor post reaches the recorder after it
			// unsubscribes.
			assertEquals(2, pings.events.size());
			center.post(new Pong());
			// Pong's subscription survives Ping's removal: unsubscribing is per class.
			assertEquals(1, pongs.events.size());
		} finally {
			// On a passing run pings is already gone here, so this expects a second unsubscribe to
			// be harmless.
			center.unsubscribe(Ping.class, pings);
			center.unsubscribe(Pong.class, pongs);
		}
	}

	@Test
	public void deliversByTopicUntilUnsubscribed() {
		NotificationCenter center = NotificationCenter.getInstance();
		TopicRecorder viaSubscribe = new TopicRecorder();
		TopicRecorder other = new TopicRecorder();
		center.subscribe("test topic", viaSubscribe);
		center.subscribe("other topic", other);
		try {
			center.post("test topic", "a");
			assertEquals("[test topic=a]", viaSubscribe.received.toString());
			assertEquals(0, other.received.size());

			center.unsubscribe("test topic", viaSubscribe);
			center.post("test topic", "c");
			assertEquals(1, viaSubscribe.received.size());
		} finally {
			center.unsubscribe("test topic", viaSubscribe);
			center.unsubscribe("other topic", other);
		}
	}
}
