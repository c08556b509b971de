package com.tencent.dnf.web;

import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.newsFragment;
import static com.tencent.dnf.JobTests.read;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.dnf.R;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.protocol.commentsvr.commentsvr_app_id;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.WrapperView;

/**
 * A signed-in person opens a news item; its page tells the app the item's comment topic, the comment tab
 * shows the topic's hot and new comments from the comment server with their writers' nicks, a comment
 * written through the dnfpage://info_reply screen shows in the list, and the writer can delete it again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentJobTest {

	@Test
	public void newsCommentsShowAndAddedCommentAppearsAndCanBeDeleted() throws Exception {
		MainExActivity main = signIn("23456789");
		run(20);
		ListView newsList = ((PullToRefreshListView) newsFragment(main).getView().findViewById(R.id.recommend_list)).getRefreshableView();
		newsList.performItemClick(null, newsList.getHeaderViewsCount(), 0);
		InfoDetailActivity page = follow(main, InfoDetailActivity.class);
		run(5);
		// the 资讯/评论 tab labels show in the game's colours, the selected 资讯 readable on the tab strip
		int strip = ((ColorDrawable) page.findViewById(R.id.ll_tab_container).getBackground()).getColor();
		int selected = ((TextView) page.findViewById(R.id.tv_info_label)).getCurrentTextColor();
		assertTrue(ColorUtils.calculateContrast(selected, strip) >= 4.5);
		assertNotEquals(0, Color.alpha(((TextView) page.findViewById(R.id.tv_comment_label)).getCurrentTextColor()));
		TextView input = (TextView) page.findViewById(R.id.tv_comment_input);
		assertFalse(input.isEnabled());

		// the page, once loaded, answers the app's config call with its comment topic (the WebView runs
		// the page's script; here the test does what that script does)
		WebView web = (WebView) page.findViewById(R.id.webview);
		String pageUrl = shadowOf(web).getLastLoadedUrl();
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, pageUrl);
		assertEquals("javascript:qtconfig(\"config_info\")", shadowOf(web).getLastLoadedUrl());
		Matcher config = Pattern.compile("location\\.href=\"(qtconfig://[^\"]+)\"").matcher(read(pageUrl));
		assertTrue(config.find());
		assertTrue(client.shouldOverrideUrlLoading(web, config.group(1)));
		run(10);
		assertTrue(input.isEnabled());

		page.findViewById(R.id.ll_tab_comment).performClick();
		run(10);
		ListView comments = commentList(page);
		assertTrue(shows(comments, "Thanks for the early notice."));
		assertTrue(shows(comments, "Will the auction house stay open?"));
		// each comment shows its writer's nick, from the user center
		for (int i = 0; i < 50 && !"Rowan".equals(nick(comments, "Thanks for the early notice.")); i++) {
			run(1);
		}
		assertEquals("Rowan", nick(comments, "Thanks for the early notice."));
		// below the hot ones, the newest ones; a reply quotes the comment it answers
		comments.scrollListBy(1000);
		run(2);
		assertTrue(shows(comments, "It closed last time too. ||"));

		// write a comment; the list then shows it at the top of the newest ones
		input.performClick();
		Intent reply = shadowOf(page).getNextStartedActivityForResult().intent;
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(reply, 0);
		assertEquals(CommentInputActivity.class.getName(), target.activityInfo.name);
		assertEquals(String.valueOf(commentsvr_app_id.APP_ID_MOBILE_TGP_DNF.getValue()), reply.getData().getQueryParameter("appid"));
		CommentInputActivity writer = Robolectric.buildActivity(CommentInputActivity.class, new Intent(reply)).setup().get();
		((EditText) writer.findViewById(R.id.et_input_content)).setText("See you after maintenance");
		writer.findViewById(R.id.btn_send).performClick();
		for (int i = 0; i < 50 && !writer.isFinishing(); i++) {
			run(1);
		}
		assertTrue(writer.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
		shadowOf(page).receiveResult(reply, Activity.RESULT_OK, null);
		run(10);
		View mine = row(comments, "See you after maintenance");
		assertTrue(mine != null && mine.isShown());

		// the writer deletes it through the row's menu
		mine.performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView items = (ListView) menu.findViewById(R.id.dialog_items);
		run(1);
		assertEquals("删除", ((TextView) items.getChildAt(2).findViewById(R.id.dialog_item_text)).getText().toString());
		items.performItemClick(items.getChildAt(2), 2, 2);
		run(10);
		assertNull(row(comments, "See you after maintenance"));
		assertTrue(shows(comments, "It closed last time too. ||"));
	}

	private static ListView commentList(InfoDetailActivity page) {
		for (Fragment f : page.getSupportFragmentManager().getFragments()) {
			if (f instanceof CommentFragment) {
				return ((CommentFragment) f).commentListView.getRefreshableView().getWrappedList();
			}
		}
		throw new AssertionError("no comment tab");
	}

	private static boolean shows(ListView list, String content) {
		View row = row(list, content);
		return row != null && row.isShown();
	}

	private static String nick(ListView list, String content) {
		return ((TextView) row(list, content).findViewById(R.id.name)).getText().toString();
	}

	private static View row(ListView list, String content) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View item = ((WrapperView) list.getChildAt(i)).getItem();
			TextView text = (TextView) item.findViewById(R.id.trend_content);
			if (text != null && text.getText().toString().startsWith(content)) {
				return item;
			}
		}
		return null;
	}

}
