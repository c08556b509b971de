package com.tencent.dnf.web;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.newsFragment;
import static com.tencent.dnf.JobTests.read;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.dnf.R;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.oneshare.OneShare;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in person with QQ on the phone opens a news item whose page allows sharing: the share button
 * shows, it opens the share panel with the page's channels, and picking QQ hands the article's title,
 * summary, url and thumb to the QQ share.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareJobTest {

	@Test
	public void sharingAnArticleHandsItToThePickedService() throws Exception {
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
		MainExActivity main = signIn("10001");
		ListView newsList = ((PullToRefreshListView) newsFragment(main).getView().findViewById(R.id.recommend_list)).getRefreshableView();
		for (int i = 0; i < 70 && newsList.getAdapter().getCount() < newsList.getHeaderViewsCount() + 2; i++) {
			run(1);
		}
		newsList.performItemClick(null, newsList.getHeaderViewsCount() + 1, 1);
		InfoDetailActivity page = follow(main, InfoDetailActivity.class);
		run(5);
		View shareButton = ((ViewGroup) page.findViewById(R.id.nav_right_buttons)).getChildAt(0);
		assertFalse(shareButton.isShown());

		// the loaded page answers the app's config call, allowing WeChat and QQ shares (the WebView runs
		// the page's script; here the test does what that script does)
		WebView web = (WebView) page.findViewById(R.id.webview);
		String pageUrl = shadowOf(web).getLastLoadedUrl();
		String script = read(pageUrl);
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, pageUrl);
		Matcher config = Pattern.compile("location\\.href=\"(qtconfig://[^\"]+)\"").matcher(script);
		assertTrue(config.find());
		client.shouldOverrideUrlLoading(web, config.group(1));
		run(2);
		assertTrue(shareButton.isShown());

		// the share panel offers what this phone can share to
		shareButton.performClick();
		run(2);
		Dialog panel = ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		View grid = panel.findViewById(R.id.bottom_grid_view);
		assertNotNull(findByText(grid, "QQ好友"));
		assertNotNull(findByText(grid, "QQ空间"));
		assertNotNull(findByText(grid, "复制链接"));
		((View) findByText(grid, "QQ好友").getParent()).performClick();
		run(1);
		assertFalse(panel.isShowing());

		// the app asks the page for its share; the page's script answers with the article
		Matcher asked = Pattern.compile("javascript:qtshare\\(\"(\\w+)\"\\)").matcher(shadowOf(web).getLastLoadedUrl());
		assertTrue(asked.matches());
		Matcher share = Pattern.compile("location\\.href=\"qtshare://\"\\+target\\+\"([^\"]+)\"").matcher(script);
		assertTrue(share.find());
		assertTrue(client.shouldOverrideUrlLoading(web, "qtshare://" + asked.group(1) + share.group(1)));

		List<OneShare.ShareRecord> shared = OneShare.getInstance(page).getShareRecords();
		assertEquals(1, shared.size());
		assertEquals(1, shared.get(0).platform);
		assertEquals("New dungeon opens", shared.get(0).title);
		assertEquals("A new dungeon for levels 80 and up.", shared.get(0).summary);
		assertEquals("http://news.example/news/102.html", shared.get(0).url);
		assertEquals("http://img.example/share/thumb.png", shared.get(0).imageUrl);
	}

}
