package com.tencent.dnf.games.common.video;

import static com.tencent.dnf.JobTests.read;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.info.DNFInfoFragment;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.web.InfoDetailActivity;
import com.tencent.video.player.activity.PlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The news tab's video page lists the stand-in feed's videos; a picked video opens its page, whose
 * play link opens the player, which prepares the clip, plays it and plays it to its end.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoJobTest {

	@Test
	public void videoPageListsFeedAndPlaysPickedVideo() throws Exception {
		MainExActivity activity = signIn("10001");
		run(20);

		// the user turns the news screen to its video page
		DNFInfoFragment info = null;
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof DNFInfoFragment) {
				info = (DNFInfoFragment) f;
			}
		}
		assertNotNull(info);
		((ViewPager) info.getView().findViewById(R.id.pager)).setCurrentItem(3);
		run(20);

		VideoTabFragment videoPage = null;
		for (Fragment f : info.getChildFragmentManager().getFragments()) {
			if (f instanceof VideoTabFragment) {
				videoPage = (VideoTabFragment) f;
			}
		}
		assertNotNull(videoPage);
		// the cover gallery above the tabs shows the cover feed
		assertNotNull(find(videoPage.view, "New season trailer"));
		VideoFeedsFragment latest = (VideoFeedsFragment) videoPage.adapter.getItem(0);
		assertEquals(3, latest.adapter.items.size());
		assertEquals("Raid walkthrough: the final boss", latest.adapter.getEntity(0).title);
		ListView list = latest.listView.getRefreshableView();
		assertTrue(shows(list, "Raid walkthrough: the final boss"));
		assertTrue(shows(list, "Arena finals highlights"));

		// picking the second video opens its page, loaded from the web stand-in
		View row = rowShowing(list, "Patch notes in five minutes");
		// the right card, with its margin, ends within the row, as wide as the screen
		View right = row.findViewById(R.id.layout_hot_video_right);
		assertTrue(right.getRight() + ((ViewGroup.MarginLayoutParams) right.getLayoutParams()).rightMargin <= row.getWidth());
		right.findViewById(R.id.layout_video).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertNotNull(detail);
		InfoDetailActivity page = Robolectric.buildActivity(InfoDetailActivity.class, detail).setup().get();
		run(5);
		WebView web = (WebView) page.findViewById(R.id.webview);
		String pageUrl = shadowOf(web).getLastLoadedUrl();
		assertTrue(pageUrl, pageUrl.matches("http://127\\.0\\.0\\.1:\\d+/news\\.example/php_cgi/dnf_news/php/varcache_vod_spec\\.php\\?id=3102&app=dnfapp"));

		// the user taps the page's play link, and the web view hands it to its client
		Matcher link = Pattern.compile("href=\"(qtvideo://[^\"]+)\"").matcher(read(pageUrl));
		assertTrue(link.find());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
		run(2);
		// on mobile data the app asks first
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertNotNull(confirm);
		confirm.findViewById(R.id.confirm_dialog_ok_button).performClick();
		run(2);

		Intent play = shadowOf(page).getNextStartedActivity();
		assertNotNull(play);
		assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
		run(5);
		// prepared and playing: the clip's clock runs
		TextView[] times = timeViews(player.findViewById(R.id.player));
		assertNotNull(times);
		assertEquals("01:00", times[1].getText().toString());
		SeekBar seek = findSeekBar(player.findViewById(R.id.player));
		idle(Duration.ofSeconds(10));
		assertTrue(times[0].getText().toString(), seek.getProgress() >= 9000 && seek.getProgress() <= 11000);
		// and it plays to its end
		idle(Duration.ofSeconds(55));
		assertEquals("01:00", times[0].getText().toString());
		assertEquals(60000, seek.getProgress());

		// the 专栏 tab lists its own video, and is marked: its colour and the indicator's line under it
		ViewPagerIndicator tabs = (ViewPagerIndicator) videoPage.view.findViewById(R.id.vpi_tab);
		find(tabs, "专栏").performClick();
		run(20);
		int selected = ((TextView) find(tabs, "专栏")).getCurrentTextColor();
		assertNotEquals(((TextView) find(tabs, "最新")).getCurrentTextColor(), selected);
		List<Integer> lines = new ArrayList<Integer>();
		tabs.draw(new Canvas(Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawRect(Rect rect, Paint paint) {
				lines.add(rect.height() > 0 ? paint.getColor() : 0);
			}
		});
		assertTrue(lines.contains(activity.getResources().getColor(R.color.main_color)));
		ListView column = ((VideoFeedsFragment) videoPage.adapter.getItem(3)).listView.getRefreshableView();
		assertTrue(shows(column, "Column: a veteran's notes on the auction house"));
	}

	private static boolean shows(ListView list, String title) {
		return rowShowing(list, title) != null;
	}

	private static View rowShowing(ListView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (find(row, title) != null) {
				return row;
			}
		}
		return null;
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The controls' played time and length, the two texts beside the seek bar. */
	private static TextView[] timeViews(View view) {
		SeekBar seek = findSeekBar(view);
		if (seek == null) {
			return null;
		}
		ViewGroup bar = (ViewGroup) seek.getParent();
		int at = bar.indexOfChild(seek);
		return new TextView[] { (TextView) bar.getChildAt(at - 1), (TextView) bar.getChildAt(at + 1) };
	}

	private static SeekBar findSeekBar(View view) {
		if (view instanceof SeekBar) {
			return (SeekBar) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void idle(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}
}
