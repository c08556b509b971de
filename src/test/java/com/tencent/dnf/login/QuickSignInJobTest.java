package com.tencent.dnf.login;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.signIn;
import static com.tencent.dnf.JobTests.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.ConnectorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Quick sign-in through the mobile QQ app, from the sign-in screen that the launcher opens after a sign-out. A class
 * of its own: the sign-in's proxy login runs on the process's ConnectorService, which the first test of a class
 * creates with its application.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickSignInJobTest {

	@Test
	public void quickSignInThroughTheQqApp() throws Exception {
		Activity quick = follow(signOut(signIn("12345678"), "12345678"), QuickLoginActivity.class);
		View button = findByText(quick.getWindow().getDecorView(), "QQ快速登录");
		button.performClick();
		assertNotNull(findByText(ShadowToast.getLatestToast().getView(), "请安装最新版手机QQ！"));

		// the device gets the mobile QQ app, whose quick sign-in screen answers first with no account, then with one
		shadowOf(quick.getPackageManager()).addActivityIfNotPresent(
				new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.QuickSignInActivity"));
		button.performClick();
		shadowOf(quick).receiveResult(shadowOf(quick).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		assertNotNull(findByText(ShadowToast.getLatestToast().getView(), "快速登录失败"));
		assertFalse(((QuickLoginActivity) quick).progress.isShowing());
		button.performClick();
		shadowOf(quick).receiveResult(shadowOf(quick).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("uin", "10001"));
		signIn(quick, "10001");
		assertEquals(ConnectorService.ConnectorState.proxy_success, ConnectorService.getInstance().getState());
		assertEquals(10001L, TApplication.getSession(quick).getSessionId());
	}
}
