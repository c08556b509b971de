/*
 * Opens every activity that the manifest declares, each with the extras its launch helper builds.
 * Each helper is called once against a host activity. Robolectric records the started intents
 * instead of opening them, and they are collected by target class. Each declared screen is then
 * built with its recorded intent, or with a bare explicit intent if no helper launched it. The
 * main looper then runs briefly, so work the screen posted also happens inside the check.
 */
package com.tencent.dnf;

import static com.tencent.dnf.JobTests.run;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.tencent.dnf.components.image_gallery.ImgGalleryActivity;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.games.dnf.battle.DNFBattleActivity;
import com.tencent.dnf.games.dnf.honortime.HonoPicAndVideo;
import com.tencent.dnf.games.dnf.honortime.LocalPicActivity;
import com.tencent.dnf.games.dnf.honortime.ShowPhotoActivity;
import com.tencent.dnf.games.dnf.info.DNFImageNewsDetailActivity;
import com.tencent.dnf.login.ImageCodeVerifyActivity;
import com.tencent.dnf.web.CommentInputActivity;
import com.tencent.dnf.web.InfoCommentFullContentActivity;
import com.tencent.dnf.web.InfoDetailActivity;
import com.tencent.dnf.web.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.StandIns;

/**
 * Every screen that the manifest declares opens, with the extras that its launch method gives:
 * none stops on a resource that can't be found or a view that its layout lacks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AllScreensTest {

	@Test
	public void everyScreenOpens() throws Exception {
		StandIns.start();
		// GET_ACTIVITIES fills the activities array with the app's own declared screens.
		ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		// A plain host that only serves as the launch source; the intents started from it stay
		// queued on its shadow.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		String picture = "http://img.example/pic/301.png";
		String page = "http://news.example/news/101.html";
		InfoCommentFullContentActivity.launchActivity(host, "a comment", "Tom", "the comment it answers", 2);
		ImgGalleryActivity.launch(host, new ImgGalleryData(0, new String[] {picture}), "pictures");
		WebViewActivity.launch(host, page, "licence");
		InfoDetailActivity.launch(host, page, "news");
		CommentInputActivity.launchActivity(host, 1, 101L, "", "", "", "");
		DNFImageNewsDetailActivity.launch(host, "pictures", "301", "");
		ImageCodeVerifyActivity.launchForResult(host, "30003", 1);
		DNFBattleActivity.launch(host, 30003L, 1, "role");
		LocalPicActivity.launchSendLocaPic(host, "session");
		HonoPicAndVideo shot = new HonoPicAndVideo();
		shot.picUrl = shot.thumbnailUrl = picture;
		ShowPhotoActivity.launch(host, new ArrayList<>(Collections.singletonList(shot)), 0, "shots", "session");
		Map<String, Intent> launched = new HashMap<>();
		// Drains the host's queue until getNextStartedActivity returns null; two launches of one
		// class would keep only the later intent.
		for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
			// resolveActivity names the target class even when the intent was built by action
			// rather than component.
			launched.put(next.resolveActivity(host.getPackageManager()).getClassName(), next);
		}

		for (ActivityInfo screen : screens) {
			// A screen with no launch helper gets an empty explicit intent, so it opens with no
			// extras.
			Intent intent = launched.containsKey(screen.name) ? launched.get(screen.name) : new Intent().setClassName(host, screen.name);
			try {
				Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup();
				// Two rounds of a 50 ms sleep and 100 ms of looper time let posted layout and
				// loading run before the screen counts as opened.
				run(2);
			} catch (Throwable e) {
				throw new AssertionError(screen.name + " does not open", e);
			}
		}
	}
}
