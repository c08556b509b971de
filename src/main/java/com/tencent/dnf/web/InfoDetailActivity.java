package com.tencent.dnf.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.common.util.DeviceUtils;
import com.tencent.component.utils.StringUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.app.config.ZoneInfo;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;
import com.tencent.protocol.commentsvr.commentsvr_app_id;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InfoDetailActivity extends NavigationBarActivity {
	/**
	 * Navigation-bar share button, hidden on creation and handed to the web page fragment, which
	 * shows it once the page reports a share configuration.
	 */
	private QTImageButton shareButton;

	public static final void launch(Context context, String url) {
		launch(context, url, null, null);
	}

	public static final void launch(Context context, String url, String title) {
		launch(context, url, title, null);
	}

	/**
	 * Percent-encodes the address once with URLEncoder and passes it to buildDetailUri, which
	 * leaves it as is; onCreate gets it back decoded. The intent is implicit (ACTION_VIEW with no
	 * component), so it reaches whichever activity declares a filter for the resulting URI. No
	 * comment id is given, so showFlag is 0 and commentId is empty.
	 */
	public static final void launch(Context context, String url, String title, String tabTitle) {
		String encodeUrl = "";
		try {
			encodeUrl = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			TLog.printStackTrace(e);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String uri = buildDetailUri(encodeUrl, title, tabTitle, 0, null);
		intent.setData(Uri.parse(uri));
		context.startActivity(intent);

	}

	/**
	 * Like the four-argument launch, but a non-empty commentId selects showFlag 1 and is written
	 * into the URI; null or empty falls back to showFlag 0.
	 */
	public static final void launch(Context context, String url, String title, String tabTitle, String commentId) {
		String encodeUrl = "";
		try {
			encodeUrl = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			TLog.printStackTrace(e);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (commentId != null && !commentId.isEmpty()) {
			String uri = buildDetailUri(encodeUrl, title, tabTitle, 1, commentId);
			intent.setData(Uri.parse(uri));
		} else {
			String uri = buildDetailUri(encodeUrl, title, tabTitle, 0, commentId);
			intent.setData(Uri.parse(uri));
		}
		context.startActivity(intent);
	}

	static String buildDetailUri(String encodeUrl, String title, String tabTitle, int showFlag, String commentId) {
		String uri = String.format("dnfpage://info_detail?url=%s&title=%s&tab_title=%s&showFlag=%d&commentId=%s",
				encodeUrl,
				title == null ? "" : Uri.encode(title),
				tabTitle == null ? "" : Uri.encode(tabTitle),
				showFlag,
				commentId == null ? "" : Uri.encode(commentId));
		return uri;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_info_detail;
	}

	/**
	 * Comment id and text for the shown article, published by WebViewFragment under the seq it
	 * received from this activity's startTime.
	 */
	public static class OnInfoCommentInfoEvent {
		public long seq;
		public long commentId;
		public String text;
	}

	/**
	 * Comment and reply counts, keyed by the same seq value as OnInfoCommentInfoEvent.
	 */
	public static class OnCommentNumEvent {
		public long seq;
		public long commentCount;
		public long replyCount;
	}

	@Override
	protected void onNavigationBarCreated() {
		super.onNavigationBarCreated();
		setGameBackground();
		enableBackBarButton();
		// Stays hidden until WebViewFragment's onShareConfig makes it visible.
		shareButton = enableShareBarButton(null);
		shareButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Supplies the two pages: position 0 is the article and any other position is the comments.
	 * getItem reads url, title, tabTitle, startTime and commentId at call time, so they must be
	 * set before the adapter is attached. FragmentStatePagerAdapter can call getItem again after a
	 * page was destroyed, and each call builds the page from the same fields.
	 */
	class DetailPagerAdapter extends FragmentStatePagerAdapter {

		public DetailPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				WebViewFragment webViewFragment = new WebViewFragment();
				Bundle arguments = new Bundle();
				arguments.putString("url", url);
				arguments.putLong("seq", startTime);
				// The button is handed over directly, not through the arguments, because a view
				// cannot be stored in a Bundle.
				webViewFragment.setShareButton(shareButton);
				webViewFragment.setArguments(arguments);
				return webViewFragment;
			} else {
				CommentFragment commentFragment = new CommentFragment();
				Bundle arguments = new Bundle();
				arguments.putLong("seq", startTime);
				// A zero commentId becomes null, so the built URI carries an empty commentId; for
				// 42 it becomes "42".
				String commentIdString = commentId != 0 ? "" + commentId : null;
				arguments.putString("title", title);
				arguments.putLong("commentId", commentId);
				// A showFlag 1 URI for this same article, given to the comment page; url is
				// re-encoded here because the stored field holds the decoded address.
				arguments.putString("intent", buildDetailUri(URLEncoder.encode(url), title, tabTitle, 1, commentIdString));
				commentFragment.setArguments(arguments);
				return commentFragment;
			}
		}

		@Override
		public int getCount() {
			// Exactly two pages, matching the two tab views.
			return 2;
		}
	}

	/**
	 * Decoded article address from the URI, possibly with an imgmode parameter appended in
	 * onCreate.
	 */
	String url;

	/**
	 * Set once in onCreate and passed as seq to both pages, so the events they send can be tied to
	 * this activity instance.
	 */
	long startTime;
	/**
	 * Fields marked InjectView are filled by InjectUtil.inject in onCreate and are null before
	 * that call.
	 */
	@InjectView(id = R.id.ll_tab_container)
	LinearLayout tabContainer;
	@InjectView(id = R.id.ll_tab_info_detail)
	FrameLayout infoTab;
	@InjectView(id = R.id.tv_info_label)
	TextView infoLabel;
	@InjectView(id = R.id.view_tab_underline_info)
	ImageView infoUnderline;
	@InjectView(id = R.id.ll_tab_comment)
	FrameLayout commentTab;
	@InjectView(id = R.id.tv_comment_label)
	TextView commentLabel;
	@InjectView(id = R.id.view_tab_underline_comment)
	ImageView commentUnderline;
	@InjectView(id = R.id.viewpager)
	ViewPager viewPager;
	/**
	 * Selected and unselected tab label colors: infoLabelColor marks the current tab and
	 * commentLabelColor the other, and switching tabs swaps them. Both stay 0 when the session
	 * zone matches neither zone key.
	 */
	int infoLabelColor;
	int commentLabelColor;

	@InjectView(id = R.id.tv_comment_input)
	TextView commentInput;

	/**
	 * Created with the activity, subscribed in onCreate and unsubscribed in onDestroy, so events
	 * stop reaching a destroyed activity.
	 */
	public Subscriber<OnInfoCommentInfoEvent> mSubscriber = new InfoCommentInfoSubscriber(this);

	public Subscriber<OnCommentNumEvent> mNumSubscriber = new CommentNumSubscriber(this);

	String title = null;
	String tabTitle = null;
	/**
	 * Parsed from the URI; stays 0 when absent, and then the comment input stays closed.
	 */
	long commentId;
	String commentTitle;

	/**
	 * Comment service app id chosen by zone in onCreate; 0 when the zone matches neither key.
	 */
	int commentAppId;

	@Override
	protected void onCreate() {
		super.onCreate();
		// Subscribing happens before any early finish below, and onDestroy unsubscribes in every
		// case.
		NotificationCenter.getInstance().subscribe(OnInfoCommentInfoEvent.class, mSubscriber);
		NotificationCenter.getInstance().subscribe(OnCommentNumEvent.class, mNumSubscriber);
		startTime = System.currentTimeMillis();
		// Injection must come before the zone styling below, which uses the injected views.
		InjectUtil.inject(this, this);

		int zoneId = TApplication.getSession(activity).getZoneId();

		// The two zone checks are independent ifs; if both keys had the session's zone id, the
		// "dnf" block would run last and its settings would win.
		ZoneInfo investZone = GlobalConfig.findZoneByKey("lol");
		if (investZone != null && investZone.id == zoneId) {
			commentAppId = commentsvr_app_id.APP_ID_MOBILE_TGP_LOL.getValue();
			tabContainer.setBackgroundColor(getResources().getColor(R.color.common_color_c41));
			infoUnderline.setImageDrawable(null);
			commentUnderline.setImageDrawable(null);
			infoUnderline.setBackgroundColor(getResources().getColor(R.color.common_color_c2));
			commentUnderline.setBackgroundColor(getResources().getColor(R.color.common_color_c2));
			// In this zone the underlines are plain color bars, so they are sized explicitly to 24
			// by 2 dp; the "dnf" block sets them back to wrap_content around a drawable.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) infoUnderline.getLayoutParams();
			layoutParams.width = DeviceUtils.dip2px(activity, 24.0F);
			layoutParams.height = DeviceUtils.dip2px(activity, 2.0F);
			infoUnderline.setLayoutParams(layoutParams);
			layoutParams = (FrameLayout.LayoutParams) commentUnderline.getLayoutParams();
			layoutParams.width = DeviceUtils.dip2px(activity, 24.0F);
			layoutParams.height = DeviceUtils.dip2px(activity, 2.0F);
			commentUnderline.setLayoutParams(layoutParams);
			infoLabelColor = getResources().getColor(R.color.common_color_c2);
			commentLabelColor = getResources().getColor(R.color.common_color_c1);
		}
		ZoneInfo standardZone = GlobalConfig.findZoneByKey("dnf");
		if (standardZone != null && standardZone.id == zoneId) {
			commentAppId = commentsvr_app_id.APP_ID_MOBILE_TGP_DNF.getValue();
			tabContainer.setBackgroundColor(getResources().getColor(R.color.common_color_c53));
			infoUnderline.setImageResource(R.drawable.dnf_news_tab_indicator_white);
			commentUnderline.setImageResource(R.drawable.dnf_news_tab_indicator_white);
			infoUnderline.setBackgroundColor(Color.TRANSPARENT);
			commentUnderline.setBackgroundColor(Color.TRANSPARENT);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) infoUnderline.getLayoutParams();
			layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			infoUnderline.setLayoutParams(layoutParams);
			layoutParams = (FrameLayout.LayoutParams) commentUnderline.getLayoutParams();
			layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			commentUnderline.setLayoutParams(layoutParams);
			infoLabelColor = getResources().getColor(R.color.common_color_c0);
			commentLabelColor = Integer.MAX_VALUE;
		}

		Uri parse = getIntent().getData();
		// With no URI data there is nothing to show; the return matters because finish does not
		// stop this method.
		if (parse == null) {
			finish();
			return;
		}
		// getQueryParameter gives the address decoded once, as launch encoded it once
		url = parse.getQueryParameter("url");
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		if (!AppConfig.showPushNotice) {
			url += (url.contains("?") ? "&" : "?") + "imgmode=lazy";
		}
		// A failure here keeps the values already read and leaves commentId at 0, so the page
		// still opens with comments closed.
		try {
			title = parse.getQueryParameter("title");
			tabTitle = parse.getQueryParameter("tab_title");
			commentId = StringUtils.parseLong(parse.getQueryParameter("commentId"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Without a title, the bar shows a fixed default text.
		if (TextUtils.isEmpty(title)) {
			setTitle("资讯详情");
		} else {
			setTitle(title);
		}
		// Attached only after url, the titles and commentId are parsed, because the adapter reads
		// them when it builds each page.
		viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
		// The screen starts with the article tab selected: its label in the selected color and
		// only its underline visible.
		infoLabel.setTextColor(infoLabelColor);
		infoUnderline.setVisibility(View.VISIBLE);
		commentLabel.setTextColor(commentLabelColor);
		commentUnderline.setVisibility(View.INVISIBLE);
		infoTab.setOnClickListener(new FirstTabClickListener(this));
		commentTab.setOnClickListener(new SecondTabClickListener(this));
		viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
		// The comment input starts disabled with a closed notice and is enabled with a prompt only
		// when the URI gave a nonzero commentId.
		commentInput.setEnabled(false);
		commentInput.setText("评论已关闭");
		commentInput.setOnClickListener(new OpenCommentInputListener(this));
		if (commentId != 0) {
			commentTitle = title;
			commentInput.setEnabled(true);
			commentInput.setText("我也来说两句");
		}
		// A non-empty tab_title renames the article tab; otherwise the layout's label stays.
		if (!TextUtils.isEmpty(tabTitle)) {
			infoLabel.setText(tabTitle);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NotificationCenter.getInstance().unsubscribe(OnInfoCommentInfoEvent.class, mSubscriber);
		NotificationCenter.getInstance().unsubscribe(OnCommentNumEvent.class, mNumSubscriber);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 with RESULT_OK asks the comment list to refresh and scroll to the new entry.
		// It then selects the comment tab by swapping the two label colors and underlines and
		// moves the pager to page 1. Request 2 with RESULT_OK only asks for a refresh.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				NotificationCenter.getInstance().post("topic_refresh_comment", "Param_Refresh_Scroll_To_New");
				infoLabel.setTextColor(commentLabelColor);
				infoUnderline.setVisibility(View.INVISIBLE);
				commentLabel.setTextColor(infoLabelColor);
				commentUnderline.setVisibility(View.VISIBLE);
				viewPager.setCurrentItem(1);
			}
		} else if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				NotificationCenter.getInstance().post("topic_refresh_comment", null);
			}
		}
	}
}
