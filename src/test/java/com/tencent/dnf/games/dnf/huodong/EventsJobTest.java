package com.tencent.dnf.games.dnf.huodong;

import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.login.LoginActivity;
import com.tencent.dnf.login.QuickLoginActivity;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.welcome.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.StandIns;

/**
 * The events job: the regular events list shows the web feed's events by weekday; an event subscribed
 * there shows in "my subscriptions".
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventsJobTest {

	@Test
	public void eventListShowsAndSubscribedEventShowsInMySubscriptions() throws Exception {
		StandIns.start();
		// the launcher leads through sign-in, or straight on when an account is remembered from before
		Activity main = follow(Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
		for (int step = 0; step < 5 && !(main instanceof MainExActivity); step++) {
			if (main instanceof QuickLoginActivity) {
				findByText(main.getWindow().getDecorView(), "其他帐号登录").performClick();
			} else if (main instanceof LoginActivity) {
				((EditText) main.findViewById(R.id.username)).setText("30003");
				((EditText) main.findViewById(R.id.password)).setText("secret");
				shadowOf((View) main.findViewById(R.id.btn_login)).checkedPerformClick();
			} else if (main instanceof WelcomeActivity) {
				((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(WelcomeActivity.WELCOME_IMAGES.length - 1);
				run(2);
				shadowOf(findShown(main.getWindow().getDecorView(), R.id.bn_launch_main)).checkedPerformClick();
			}
			main = follow(main);
		}
		assertTrue(main instanceof MainExActivity);
		for (int i = 0; i < 100 && ConnectorService.getInstance().getState() != ConnectorService.ConnectorState.proxy_success; i++) {
			run(1);
		}

		DNFNormalHuoDActivity.launch(main);
		DNFNormalHuoDActivity events = (DNFNormalHuoDActivity) follow(main);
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
		DNFMySubscribeActivity mine = (DNFMySubscribeActivity) follow(events);
		ListView subscribed = (ListView) mine.findViewById(R.id.listview_my_subscribe_contrainer).findViewById(android.R.id.list);
		for (int i = 0; i < 100 && findByText(subscribed, "Weekend boss rush") == null; i++) {
			run(1);
		}
		assertNotNull(findByText(subscribed, "Weekend boss rush"));
		assertEquals("Epic box", ((TextView) ((View) findByText(subscribed, "Weekend boss rush").getParent()).findViewById(R.id.tv_huodong_gift)).getText().toString());
		assertFalse(findByText(subscribed, "Guild dungeon night") != null);
	}

	private static Activity follow(Activity from) throws Exception {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("no screen asked for from " + from.getClass().getSimpleName(), next);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static View findByText(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findByText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
