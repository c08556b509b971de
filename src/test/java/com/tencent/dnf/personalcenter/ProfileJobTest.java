package com.tencent.dnf.personalcenter;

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
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.login.LoginActivity;
import com.tencent.dnf.login.QuickLoginActivity;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.personalcenter.userprofileeditor.TGPUserProfileActivity;
import com.tencent.dnf.welcome.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.StandIns;

/**
 * The profile job: the drawer's head opens the profile, which shows the backend's profile of the person;
 * a changed nick is saved and shown again when the main screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileJobTest {

	@Test
	public void profileShowsAndNickChangeIsKept() throws Exception {
		ActivityController<MainExActivity> mainController = signIn("10001");
		MainExActivity main = mainController.get();
		TextView drawerName = (TextView) main.findViewById(R.id.TextView_name);
		for (int i = 0; i < 100 && !"Slayer".equals(drawerName.getText().toString()); i++) {
			run(1);
		}
		assertEquals("Slayer", drawerName.getText().toString());

		main.findViewById(R.id.ImageView_Person_head).performClick();
		TGPUserProfileActivity profile = (TGPUserProfileActivity) follow(main, TGPUserProfileActivity.class).get();
		run(10);
		EditText nick = (EditText) profile.findViewById(R.id.nick_edit_view);
		assertEquals("Slayer", nick.getText().toString());
		assertEquals("女", ((TextView) profile.findViewById(R.id.gender_view)).getText().toString());

		nick.setText("Berserker");
		// the title's save button holds the word
		shadowOf((View) findByText(profile.getWindow().getDecorView(), "保存").getParent()).checkedPerformClick();
		for (int i = 0; i < 100 && !profile.isFinishing(); i++) {
			run(1);
		}
		assertTrue(profile.isFinishing());

		// back on the main screen, the drawer shows the nick the backend now gives
		mainController.pause().resume();
		for (int i = 0; i < 100 && !"Berserker".equals(drawerName.getText().toString()); i++) {
			run(1);
		}
		assertEquals("Berserker", drawerName.getText().toString());
	}

	/** Signs in through the launcher with a seeded account and returns the main screen. */
	private static ActivityController<MainExActivity> signIn(String account) throws Exception {
		StandIns.start();
		if (ConnectorService.getInstance() != null) {
			ConnectorService.getInstance().logout(); // start with no account remembered by an earlier test
		}
		Activity launcher = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		Activity quickLogin = follow(launcher, QuickLoginActivity.class).get();
		findByText(quickLogin.getWindow().getDecorView(), "其他帐号登录").performClick();
		Activity login = follow(quickLogin, LoginActivity.class).get();
		((EditText) login.findViewById(R.id.username)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText("secret");
		shadowOf((View) login.findViewById(R.id.btn_login)).checkedPerformClick();
		Intent next = next(login);
		if (!next.getComponent().getClassName().equals(WelcomeActivity.class.getName())) {
			return Robolectric.buildActivity(MainExActivity.class, next).setup();
		}
		// an account's first sign-in shows the welcome pages; the last one enters the main screen
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
		((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(WelcomeActivity.WELCOME_IMAGES.length - 1);
		run(2);
		shadowOf(findShown(welcome.getWindow().getDecorView(), R.id.bn_launch_main)).checkedPerformClick();
		return follow(welcome, MainExActivity.class);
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

	private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) throws Exception {
		Intent next = next(from);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup();
	}
}
