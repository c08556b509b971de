package com.tencent.dnf.games.dnf.huodong;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The events job: the regular events list shows the web feed's events by weekday; an event subscribed
 * there shows in "my subscriptions".
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventsJobTest {

	@Test
	public void eventListShowsAndSubscribedEventShowsInMySubscriptions() throws Exception {
		Activity main = signIn("30003");

		DNFNormalHuoDActivity.launch(main);
		DNFNormalHuoDActivity events = follow(main, DNFNormalHuoDActivity.class);
		View list = events.findViewById(R.id.elv_dnf_normal_huodong);
		for (int i = 0; i < 100 && findByText(list, "Weekend boss rush") == null; i++) {
			run(1);
		}
		assertNotNull(findByText(list, "星期一"));
		assertNotNull(findByText(list, "Guild dungeon night"));
		View row = (View) findByText(list, "Weekend boss rush").getParent();
		View subscribe = row.findViewById(R.id.btn_tosubscribe);
		assertTrue(subscribe.isShown());
		subscribe.performClick();
		assertTrue(row.findViewById(R.id.btn_subscribed).isShown());
		run(10);

		DNFMySubscribeActivity.launch(events);
		DNFMySubscribeActivity mine = follow(events, DNFMySubscribeActivity.class);
		ListView subscribed = (ListView) mine.findViewById(R.id.listview_my_subscribe_contrainer).findViewById(android.R.id.list);
		for (int i = 0; i < 100 && findByText(subscribed, "Weekend boss rush") == null; i++) {
			run(1);
		}
		assertNotNull(findByText(subscribed, "Weekend boss rush"));
		assertEquals("Epic box", ((TextView) ((View) findByText(subscribed, "Weekend boss rush").getParent()).findViewById(R.id.tv_huodong_gift)).getText().toString());
		assertFalse(findByText(subscribed, "Guild dungeon night") != null);
	}

}
