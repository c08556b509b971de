package com.tencent.dnf.login;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.next;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static com.tencent.dnf.JobTests.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/**
 * The sign-in job: from the launcher through the guide pages (the first start) to the account/password screen; a QQ
 * number and password sign in, the main screen is asked for, and the app logs in to its own servers; a
 * wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// drawn as the start draws it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobTest {

	@Test
	public void passwordSignInReachesMainScreenAndLogsInToServers() throws Exception {
		StandIns standIns = StandIns.start();
		Activity launcher = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// the first start (no account ever signed in) shows the guide pages; a page opens the sign-in
		Activity guide = follow(launcher, GuideActivity.class);
		((ViewGroup) guide.findViewById(R.id.pager)).getChildAt(0).performClick();
		Activity login = follow(guide, LoginActivity.class);

		((EditText) login.findViewById(R.id.username)).setText("12345678");
		((EditText) login.findViewById(R.id.password)).setText("secret");
		shadowOf((View) login.findViewById(R.id.btn_login)).checkedPerformClick();

		// an account's first sign-in shows the welcome pages; the last one enters the main screen
		Activity welcome = follow(login, WelcomeActivity.class);
		((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(WelcomeActivity.WELCOME_IMAGES.length - 1);
		run(2);
		shadowOf(findShown(welcome.getWindow().getDecorView(), R.id.bn_launch_main)).checkedPerformClick();
		MainExActivity main = follow(welcome, MainExActivity.class);

		Session session = TApplication.getSession(login);
		assertEquals(12345678L, session.getSessionId());
		for (int i = 0; i < 100 && ConnectorService.getInstance().getState() != ConnectorService.ConnectorState.proxy_success; i++) {
			run(1);
		}
		assertEquals(ConnectorService.ConnectorState.proxy_success, ConnectorService.getInstance().getState());
		assertEquals(12345678L, standIns.backend.written().get("login:" + session.getUuid()));

		// signed out from the settings, another account signs in in the same run, then the first one again (its profile
		// cached now): each logs in to the servers and the drawer shows its nick
		String[][] accounts = {{"12345678", "10001", "Slayer"}, {"10001", "12345678", "12345678"}};
		for (String[] signOutAndIn : accounts) {
			main = signIn(signOut(main, signOutAndIn[0]), signOutAndIn[1]);
			assertEquals(ConnectorService.ConnectorState.proxy_success, ConnectorService.getInstance().getState());
			run(10);
			assertEquals(signOutAndIn[2], ((TextView) main.findViewById(R.id.TextView_name)).getText().toString());
		}
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		StandIns.start();
		if (ConnectorService.getInstance() != null) {
			ConnectorService.getInstance().logout(); // start with no account remembered by an earlier test
		}
		// the guide pages, or the quick-login screen once an account has signed in before, open the sign-in
		Activity first = next(Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
		if (first instanceof GuideActivity) {
			((ViewGroup) first.findViewById(R.id.pager)).getChildAt(0).performClick();
		} else {
			findByText(first.getWindow().getDecorView(), "其他帐号登录").performClick();
		}
		Activity login = follow(first, LoginActivity.class);

		((EditText) login.findViewById(R.id.username)).setText("10001");
		((EditText) login.findViewById(R.id.password)).setText("not the password");
		shadowOf((View) login.findViewById(R.id.btn_login)).checkedPerformClick();
		run(5);
		assertNotNull(findByText(ShadowToast.getLatestToast().getView(), "密码错误"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyPasswordCannotSignIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText password = (EditText) login.findViewById(R.id.password);
		password.setText("secret");
		// an account typed after the password clears it
		((EditText) login.findViewById(R.id.username)).setText("12345678");
		assertEquals("", password.getText().toString());
		assertFalse(login.findViewById(R.id.btn_login).isEnabled());
	}

}
