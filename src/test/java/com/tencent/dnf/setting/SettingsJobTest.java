package com.tencent.dnf.setting;

import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.findByText;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.Preference;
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
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * The settings job: from the drawer's settings, the game message switches load from the backend and a
 * change is kept there; logging out (confirmed) returns to the quick-login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsJobTest {

	@Test
	public void switchChangeIsKeptAndLogoutReturnsToQuickLogin() throws Exception {
		Activity main = signIn("10001");
		main.findViewById(R.id.layout_setting).performClick();
		Activity settings = follow(main, SettingActivity.class);

		clickRow(settings, "游戏动态消息");
		Activity switches = follow(settings, GameMessageActivity.class);
		run(10);
		// the backend keeps the person's screenshot switch off (1) and the video switch on
		CheckBox pic = checkBoxOf(switches, "荣誉截图");
		assertFalse(pic.isChecked());
		assertTrue(checkBoxOf(switches, "英雄时刻").isChecked());

		pic.performClick();
		run(10);
		switches.finish();
		clickRow(settings, "游戏动态消息");
		Activity again = follow(settings, GameMessageActivity.class);
		run(10);
		assertTrue(checkBoxOf(again, "荣誉截图").isChecked());

		ListView rows = (ListView) settings.findViewById(android.R.id.list);
		rows.setSelection(rows.getAdapter().getCount() - 1);
		run(2);
		findByText(rows, "退出登录(10001)").performClick();
		findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		Activity launcher = follow(settings, LaunchActivity.class);
		follow(launcher, QuickLoginActivity.class);
	}

	/** Signs in through the launcher with a seeded account and returns the main screen. */
	private static Activity signIn(String account) throws Exception {
		StandIns.start();
		if (ConnectorService.getInstance() != null) {
			ConnectorService.getInstance().logout(); // start with no account remembered by an earlier test
		}
		Activity launcher = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		Activity quickLogin = follow(launcher, QuickLoginActivity.class);
		findByText(quickLogin.getWindow().getDecorView(), "其他帐号登录").performClick();
		Activity login = follow(quickLogin, LoginActivity.class);
		((EditText) login.findViewById(R.id.username)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText("secret");
		shadowOf((View) login.findViewById(R.id.btn_login)).checkedPerformClick();
		Intent next = next(login);
		if (!next.getComponent().getClassName().equals(WelcomeActivity.class.getName())) {
			return build(next, MainExActivity.class);
		}
		// an account's first sign-in shows the welcome pages; the last one enters the main screen
		Activity welcome = build(next, WelcomeActivity.class);
		((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(WelcomeActivity.WELCOME_IMAGES.length - 1);
		run(2);
		shadowOf(findShown(welcome.getWindow().getDecorView(), R.id.bn_launch_main)).checkedPerformClick();
		return follow(welcome, MainExActivity.class);
	}

	private static void clickRow(Activity activity, String title) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(String.valueOf(((Preference) list.getAdapter().getItem(i)).getTitle()))) {
				list.performItemClick(null, i, 0);
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static CheckBox checkBoxOf(Activity activity, String title) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (findByText(list.getChildAt(i), title) != null) {
				return (CheckBox) list.getChildAt(i).findViewById(android.R.id.checkbox);
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static Intent next(Activity from) throws Exception {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("no screen asked for from " + from.getClass().getSimpleName(), next);
		return next;
	}

	private static Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
		return build(next(from), expected);
	}

	private static Activity build(Intent intent, Class<? extends Activity> expected) {
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}
