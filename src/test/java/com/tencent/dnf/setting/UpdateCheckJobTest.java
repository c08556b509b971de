/*
 * Walks a signed-in user from the main screen through settings to the about screen, waits there
 * for the newer-version offer, then taps it and checks the downloaded package and the notification
 * left behind. Control passes between screens through the JobTests helpers. Each wait loop calls
 * run(1) up to a fixed count and rechecks its condition. The assertion after each loop is what
 * fails if the condition never comes true, so a missing result fails the test instead of hanging
 * it.
 */
package com.tencent.dnf.setting;

import static com.tencent.dnf.JobTests.clickRow;
import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.appupdate.AppUpdateManager;
import com.tencent.common.downloadservice.impl.LocalDownloadService;
import com.tencent.dnf.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The update check: opening "about us" from the settings asks the update server; when it serves a newer
 * version the screen offers to download it, and a tap downloads the package the server names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateCheckJobTest {

	@Test
	public void aboutScreenOffersTheNewerVersionAndDownloadsIt() throws Exception {
		Activity main = signIn("10001");
		main.findViewById(R.id.layout_setting).performClick();
		Activity settings = follow(main, SettingActivity.class);
		clickRow(settings, "关于我们");
		Activity about = follow(settings, AboutUsActivity.class);

		// download stays null until findShown returns the offer view, and the loop ends as soon as
		// it does, after at most 70 steps.
		View download = null;
		for (int i = 0; i < 70 && download == null; i++) {
			run(1);
			download = findShown(about.getWindow().getDecorView(), R.id.download_new_version);
		}
		assertNotNull("no new version offered", download);
		assertEquals("下载新版本", ((TextView) download).getText().toString());
		// The version label must not carry the up-to-date text, which shows the screen took the
		// newer-version branch and not the latest-version one.
		assertFalse(((TextView) about.findViewById(R.id.tv_aboutus_version)).getText().toString().contains("已是最新版本"));

		// the host's part: the storage is there and the app's download service binds
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Robolectric hands the created LocalDownloadService's binder to any bind to that
		// component name. This registration and the mounted storage state are both in place before
		// the tap that starts the download.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalDownloadService.class),
				Robolectric.buildService(LocalDownloadService.class).create().get().onBind(null));
		download.performClick();
		assertNotNull(findByText(ShadowToast.getLatestToast().getView(), "开始下载"));
		// The loop waits until the file at AppUpdateManager.apkPath exists with exactly the served
		// length, because a shorter file could still be partly written. Only then are the full
		// bytes compared.
		File apk = new File(AppUpdateManager.apkPath);
		byte[] served = Files.readAllBytes(new File("stubs/standin/web/downloads.example/app/Update.apk").toPath());
		for (int i = 0; i < 70 && !(apk.isFile() && apk.length() == served.length); i++) {
			run(1);
		}
		assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
		// the notification stays with the download's final text, for the user to clear
		NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The loop keeps running while the count is not 1 or the FLAG_ONGOING_EVENT bit is still
		// set. It stops once a single notification is left with that bit clear, meaning flags &
		// FLAG_ONGOING_EVENT == 0.
		for (int i = 0; i < 20 && (shadowOf(notices).size() != 1
				|| (shadowOf(notices).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0); i++) {
			run(1);
		}
		assertEquals(1, shadowOf(notices).size());
		assertEquals(0, shadowOf(notices).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT);
	}

}
