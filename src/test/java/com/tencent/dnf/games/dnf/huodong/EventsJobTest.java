package com.tencent.dnf.games.dnf.huodong;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.pull;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.dnf.R;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.web.InfoDetailActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The events job, from the main screen's events tab: the regular events list shows the web feed's
 * events by weekday; an event subscribed there shows in "my subscriptions", where "manage" unsubscribes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsJobTest {

	@Test
	public void subscribedEventShowsInMySubscriptionsAndIsUnsubscribed() throws Exception {
		MainExActivity main = signIn("30003");
		((ViewGroup) main.findViewById(R.id.ll_tab_container)).getChildAt(2).performClick();
		View tab = main.findViewById(R.id.content);
		for (int i = 0; i < 100 && findShown(tab, R.id.ll_right) == null; i++) {
			run(1);
		}
		// a row whose time line is a date range shows its 电脑 mark whole, on one line
		View hot = (View) findByText(tab, "Anniversary carnival").getParent().getParent();
		TextView computer = (TextView) ((ViewGroup) hot.findViewById(R.id.ll_computer_type)).getChildAt(0);
		assertTrue(computer.isShown());
		assertEquals(1, computer.getLineCount());
		assertTrue(computer.getWidth() >= computer.getPaint().measureText("电脑"));

		// the regular events group's "more" opens the regular events list
		findShown(tab, R.id.ll_right).performClick();
		DNFNormalHuoDActivity events = follow(main, DNFNormalHuoDActivity.class);
		ListView list = (ListView) events.findViewById(R.id.elv_dnf_normal_huodong);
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
		for (int i = 0; i < 100 && !"订阅成功".equals(toast()); i++) {
			run(1);
		}
		assertEquals("订阅成功", toast());

		// a pull reloads the list, where the feed marks the event subscribed
		TextView hint = (TextView) list.findViewById(R.id.xlistview_header_hint_textview);
		pull(list, true);
		assertEquals(events.getString(R.string.xlistview_header_hint_loading), hint.getText().toString());
		for (int i = 0; i < 100 && !events.getString(R.string.xlistview_header_hint_normal).equals(hint.getText().toString()); i++) {
			run(1);
		}
		list.setSelection(list.getCount() - 1);
		run(1);
		row = (View) findByText(list, "Weekend boss rush").getParent();
		assertTrue(row.findViewById(R.id.btn_subscribed).isShown());

		// an event opens its page
		((View) findByText(list, "Guild dungeon night").getParent()).performClick();
		InfoDetailActivity page = follow(events, InfoDetailActivity.class);
		assertNotNull(findByText(page.getWindow().getDecorView(), "Guild dungeon night"));

		// the event's link, as a push notification opens it, goes through the launcher to the battle tab, under
		// that tab's title, and opens the event
		String link = "qtpage://main?action=dnf_huodong_sub&uri_huodong_name=Guild&uri_huodong_comment_id=3002&uri_huodong_url="
				+ URLEncoder.encode(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl(), "UTF-8");
		MainExActivity linked = follow(Robolectric.buildActivity(LaunchActivity.class, LaunchActivity.createPendingIntent(main, link)).setup().get(),
				MainExActivity.class);
		assertTrue(((ViewGroup) linked.findViewById(R.id.ll_tab_container)).getChildAt(1).isSelected());
		View title = findByText(linked.findViewById(R.id.nav_bar), "我的战绩");
		assertTrue(title != null && title.isShown());
		follow(linked, InfoDetailActivity.class);

		main.findViewById(R.id.ll_my_subscribe).performClick();
		DNFMySubscribeActivity mine = follow(main, DNFMySubscribeActivity.class);
		ListView subscribed = (ListView) mine.findViewById(R.id.listview_my_subscribe_contrainer).findViewById(android.R.id.list);
		for (int i = 0; i < 100 && findByText(subscribed, "Weekend boss rush") == null; i++) {
			run(1);
		}
		row = (View) findByText(subscribed, "Weekend boss rush").getParent().getParent();
		assertEquals("Epic box", ((TextView) row.findViewById(R.id.tv_huodong_gift)).getText().toString());
		assertFalse(row.findViewById(R.id.btn_entersubscribe).isShown()); // the row's own tap opens the event
		assertFalse(findByText(subscribed, "Guild dungeon night") != null);

		// "manage" shows the unsubscribe button; the picked event goes
		((View) findByText(mine.getWindow().getDecorView(), "管理").getParent()).performClick();
		View unsubscribe = mine.findViewById(R.id.btn_unSub);
		assertTrue(unsubscribe.isShown());
		row.performClick();
		unsubscribe.performClick();
		for (int i = 0; i < 100 && !"取消订阅成功".equals(toast()); i++) {
			run(1);
		}
		assertEquals("取消订阅成功", toast());
		assertNull(findByText(subscribed, "Weekend boss rush"));
	}

	/** The text of the last toast shown (the app's toasts carry their text in their own view). */
	private static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString();
	}

}
