package com.tencent.dnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.login.GuideActivity;
import com.tencent.dnf.components.preference.Preference;
import com.tencent.dnf.games.dnf.info.DNFInfoContentFragment;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.login.LoginActivity;
import com.tencent.dnf.login.QuickLoginActivity;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.setting.SettingActivity;
import com.tencent.dnf.welcome.WelcomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/** What the job tests share: signing in, following the screens the app asks for, finding what a screen shows. */
public final class JobTests {

	/** The controller of the screen that next or follow built last, for tests that pause or leave it. */
	public static ActivityController<? extends Activity> lastBuilt;

	private JobTests() {
	}

	/**
	 * Signs in from the launcher with a seeded account, as a person does, and returns the main screen once the
	 * app is logged in to its servers.
	 */
	public static MainExActivity signIn(String account) throws Exception {
		StandIns.start();
		if (ConnectorService.getInstance() != null) {
			ConnectorService.getInstance().logout(); // start with no account remembered by an earlier test
		}
		return signIn(Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get(), account);
	}

	/** Signs in from the screen that from asks for next (the launcher's guide, quick-login or sign-in screen). */
	public static MainExActivity signIn(Activity from, String account) throws Exception {
		Activity screen = next(from);
		for (int step = 0; step < 5 && !(screen instanceof MainExActivity); step++) {
			if (screen instanceof GuideActivity) {
				// the first start shows the guide pages; a page opens the sign-in
				((ViewGroup) screen.findViewById(R.id.pager)).getChildAt(0).performClick();
			} else if (screen instanceof QuickLoginActivity) {
				findByText(screen.getWindow().getDecorView(), "其他帐号登录").performClick();
			} else if (screen instanceof LoginActivity) {
				((EditText) screen.findViewById(R.id.username)).setText(account);
				((EditText) screen.findViewById(R.id.password)).setText("secret");
				shadowOf((View) screen.findViewById(R.id.btn_login)).checkedPerformClick();
			} else if (screen instanceof WelcomeActivity) {
				// an account's first sign-in shows the welcome pages; the last one enters the main screen
				((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(WelcomeActivity.WELCOME_IMAGES.length - 1);
				run(2);
				shadowOf(findShown(screen.getWindow().getDecorView(), R.id.bn_launch_main)).checkedPerformClick();
			}
			screen = next(screen);
		}
		assertTrue("signed in to " + screen.getClass().getSimpleName(), screen instanceof MainExActivity);
		for (int i = 0; i < 100 && ConnectorService.getInstance().getState() != ConnectorService.ConnectorState.proxy_success; i++) {
			run(1);
		}
		return (MainExActivity) screen;
	}

	/** Signs the account out from the settings (confirmed) and returns the launcher that this opens. */
	public static Activity signOut(MainExActivity main, String account) throws Exception {
		main.findViewById(R.id.layout_setting).performClick();
		Activity settings = follow(main, SettingActivity.class);
		ListView rows = (ListView) settings.findViewById(android.R.id.list);
		rows.setSelection(rows.getAdapter().getCount() - 1);
		run(2);
		findByText(rows, "退出登录(" + account + ")").performClick();
		findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		return follow(settings, LaunchActivity.class);
	}

	/** Waits for the screen that from asks for next. */
	public static Intent asked(Activity from) throws Exception {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("no screen asked for from " + from.getClass().getSimpleName(), next);
		return next;
	}

	/** Waits for the screen that from asks for next (by its class, or by a link that the manifest resolves) and builds it. */
	public static Activity next(Activity from) throws Exception {
		Intent next = asked(from);
		String screen = next.getComponent() != null ? next.getComponent().getClassName()
				: from.getPackageManager().resolveActivity(next, 0).activityInfo.name;
		lastBuilt = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), next).setup();
		return lastBuilt.get();
	}

	/** Waits for the screen that from asks for next, checks it is the one expected and builds it. */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
		Activity next = next(from);
		assertEquals(expected, next.getClass());
		return expected.cast(next);
	}

	/** Waits for the session's game area, which the default role's query sets (-1: no role), and returns it. */
	public static int areaOf(Activity screen) throws InterruptedException {
		Session session = TApplication.getSession(screen);
		for (int i = 0; i < 100 && session.getAreaId() == 0; i++) {
			run(1);
		}
		return session.getAreaId();
	}

	/** Whether the list shows a news row of that title. */
	public static boolean showsNews(ListView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView titleView = (TextView) list.getChildAt(i).findViewById(R.id.tv_info_title);
			if (titleView != null && titleView.isShown() && title.equals(titleView.getText().toString())) {
				return true;
			}
		}
		return false;
	}

	/** The news tab's page of news. */
	public static DNFInfoContentFragment newsFragment(MainExActivity main) {
		DNFInfoContentFragment news = null;
		for (Fragment info : main.getSupportFragmentManager().getFragments()) {
			if (info == null) continue; // a removed page leaves an empty slot
			for (Fragment f : info.getChildFragmentManager().getFragments()) {
				if (f instanceof DNFInfoContentFragment && DNFInfoContentFragment.CHANNEL_NEWS.equals(f.getArguments().getString("id"))) {
					news = (DNFInfoContentFragment) f;
				}
			}
		}
		assertNotNull(news);
		return news;
	}

	/** Taps the settings list's row of that title. */
	public static void clickRow(Activity activity, String title) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(String.valueOf(((Preference) list.getAdapter().getItem(i)).getTitle()))) {
				list.performItemClick(null, i, 0);
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	/** What the stand-in serves at the url. */
	public static String read(String url) throws Exception {
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	public static View findShown(View view, int id) {
		if (view.getId() == id && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findShown(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static View findByText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

	/** A finger's pull across the view, down from its top or up from its bottom. */
	public static void pull(View view, boolean down) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = down ? 10 : view.getHeight() - 10;
		float step = down ? 40 : -40;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
	}

	public static void run(int rounds) throws InterruptedException {
		for (int i = 0; i < rounds; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
