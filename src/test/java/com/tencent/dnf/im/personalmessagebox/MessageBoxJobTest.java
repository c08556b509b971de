package com.tencent.dnf.im.personalmessagebox;

import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.run;
import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.StandIns;

/**
 * The personal message box: after sign-in the main screen's unread count shows the seeded replies and
 * praises of the person's comments, the box opened from the drawer lists them, and once the box has
 * been opened the count is 0.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageBoxJobTest {

	private static ActivityController<? extends Activity> lastBuilt;
	private ActivityController<? extends Activity> mainScreen;

	/** Leaves the app as a logout does, so the next test in this sandbox starts signed out. */
	@After
	public void signOut() {
		if (mainScreen != null) {
			mainScreen.pause().stop().destroy();
		}
		ConnectorService.getInstance().logout();
	}

	@Test
	public void unreadCountShowsMessagesAndOpeningTheBoxClearsIt() throws Exception {
		StandIns.start();
		Activity launcher = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		Activity quickLogin = follow(launcher, QuickLoginActivity.class);
		findByText(quickLogin.getWindow().getDecorView(), "其他帐号登录").performClick();
		Activity login = follow(quickLogin, LoginActivity.class);
		((EditText) login.findViewById(R.id.username)).setText("60006");
		((EditText) login.findViewById(R.id.password)).setText("secret");
		shadowOf((View) login.findViewById(R.id.btn_login)).checkedPerformClick();
		Activity welcome = follow(login, WelcomeActivity.class);
		((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(WelcomeActivity.WELCOME_IMAGES.length - 1);
		run(2);
		findShown(welcome.getWindow().getDecorView(), R.id.bn_launch_main).performClick();
		Activity main = follow(welcome, MainExActivity.class);
		mainScreen = lastBuilt;

		// the three seeded messages come in pages after the server login and are counted as new
		List<TextView> counts = unreadViews(main);
		for (int i = 0; i < 100 && !"3".equals(counts.get(0).getText().toString()); i++) {
			run(1);
		}
		for (TextView count : counts) {
			assertEquals(View.VISIBLE, count.getVisibility());
			assertEquals("3", count.getText().toString());
		}

		main.findViewById(R.id.layout_personal_msg_entry).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(PersonalMsgBoxActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<PersonalMsgBoxActivity> box = Robolectric.buildActivity(PersonalMsgBoxActivity.class, next).setup();
		run(2);
		ListView list = (ListView) box.get().findViewById(R.id.lv_personal_msg);
		assertEquals(3, list.getAdapter().getCount());
		// newest first: a reply, a praise, then the oldest reply
		View newest = list.getChildAt(0);
		assertEquals("回复了你的评论：See you on Thursday", ((TextView) newest.findViewById(R.id.tv_reply_content)).getText().toString());
		assertEquals("Maintenance again?", ((TextView) newest.findViewById(R.id.tv_comment_detail)).getText().toString());
		assertEquals("来自-《Server maintenance on Thursday》", ((TextView) newest.findViewById(R.id.tv_info_source)).getText().toString());
		assertTrue(shows(list, "赞了你的评论"));
		list.scrollListBy(1000);
		run(2);
		assertTrue(shows(list, "回复了你的评论：Agreed, the new dungeon is hard"));

		// the person leaves the box: the messages are read
		box.pause().stop().destroy();
		run(5);
		for (TextView count : counts) {
			assertEquals(View.GONE, count.getVisibility());
		}
	}

	private static List<TextView> unreadViews(Activity main) {
		List<TextView> found = new ArrayList<TextView>();
		collect(main.getWindow().getDecorView(), R.id.tv_unread_msg_num, found);
		assertTrue(found.size() > 0);
		return found;
	}

	private static void collect(View view, int id, List<TextView> found) {
		if (view.getId() == id) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
	}

	private static boolean shows(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (findByText(list.getChildAt(i), text) != null) {
				return true;
			}
		}
		return false;
	}

	/** Waits for the next screen from, checks it is the one expected and builds it. */
	private static Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("no screen asked for from " + from.getClass().getSimpleName(), next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		lastBuilt = Robolectric.buildActivity(expected, next).setup();
		return lastBuilt.get();
	}
}
