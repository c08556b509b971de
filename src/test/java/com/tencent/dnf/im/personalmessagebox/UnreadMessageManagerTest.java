package com.tencent.dnf.im.personalmessagebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** New unread personal messages raise the count the main screen shows; reading them clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TApplication.class)
public class UnreadMessageManagerTest {

	private final List<Integer> counts = new ArrayList<Integer>();

	private final UnreadMessageManager.OnUnreadMessageChangedListener listener = new UnreadMessageManager.OnUnreadMessageChangedListener() {
		@Override
		public void onUnreadMessageChanged(UnreadMessageManager.UnreadMessageStat stat) {
			counts.add(stat.count);
		}
	};

	@After
	public void tearDown() {
		UnreadMessageManager.release();
		PersonalMsgManager.getInstance().stop();
	}

	@Test
	public void countAddsNewMessagesAndClearsWhenRead() throws Exception {
		UnreadMessageManager.getInstance().addListener(listener);
		PersonalMsgManager manager = PersonalMsgManager.getInstance();
		long deadline = System.currentTimeMillis() + 5000;
		while (!manager.sessionReady && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, last());

		manager.mergeMessages(Arrays.asList(msg("100_1"), msg("100_2")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, last());

		// A message already known is not counted again.
		manager.mergeMessages(Arrays.asList(msg("100_2"), msg("101_1")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, last());

		manager.markAllRead();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, last());
	}

	private int last() {
		return counts.get(counts.size() - 1);
	}

	private static PersonalMsgEntity msg(String key) {
		PersonalMsgEntity msg = new PersonalMsgEntity();
		msg.key = key;
		msg.msgType = PersonalMsgConstants.praiseMsgType;
		msg.msgTimeSec = Long.parseLong(key.substring(0, 3));
		msg.isUnread = true;
		return msg;
	}
}
