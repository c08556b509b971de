/*
 * Shows one image-news item as a two-page pager: page 0 holds the image gallery and page 1 its
 * comments. Callers open it through a dnfpage URI built by makeIntentString, which loadIntentData
 * parses back into the image id, comment id and title. The detail is then queried from
 * ImageNewsLoader. The listener objects built with this activity call back into setupPager,
 * onLastPageSelected, showChrome and the fields, so those members are package-visible. A single
 * tap toggles the navigation bar, description and footer, with taps closer than 600 ms ignored.
 * Comment-info events are published with openTime as their sequence, and the two subscribers added
 * in onCreate are removed in onDestroy.
 */
package com.tencent.dnf.games.dnf.info;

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
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.base.FragmentEx;
import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.base.title.statusbar.StatusBarHelper;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.common.thread.MainLooper;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.dnf.R;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.components.base.LimitHeightScrollView;
import com.tencent.dnf.components.image_gallery.ImageViewTouch;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.games.dnf.info.image.ImageNewsDetail;
import com.tencent.dnf.games.dnf.info.image.ImageNewsLoader;
import com.tencent.dnf.util.TToast;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;
import com.tencent.dnf.web.InfoDetailActivity;
import com.tencent.qt.alg.util.DeviceManager;

import java.util.List;

public class DNFImageNewsDetailActivity extends NavigationBarActivity implements
        ViewPager.OnPageChangeListener, ImageViewTouch.OnImageViewTouchSingleTapListener {

    public static class OnInfoShareInfoEvent {
    }

    /**
     * showFlag 0 marks a plain open; the comments page builds the same URI with showFlag 1.
     */
    public static final void launch(Context context, String title, String imgId, String commentId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(makeIntentString(title, imgId, commentId, 0)));
        context.startActivity(intent);
    }

    public static String makeIntentString(String title, String imegId,
                                          String commentId, int showFlag) {
        return String.format("dnfpage://info_pic_detail?title=%s&imgId=%s&commentId=%s&showFlag=%d",
                title == null ? "" : Uri.encode(title), imegId == null ? "" : Uri.encode(imegId),
                commentId == null ? "" : Uri.encode(commentId), showFlag);
    }

    ImgGalleryData galleryData;
    long infoId;
    /**
     * Parsed from commentIdText and left at 0 when that text is missing or not a number.
     */
    long commentId;
    /**
     * Per-image caption text, indexed by the position passed to onPageScrolled.
     */
    List<String> descriptions;
    String title;
    /**
     * Set once in onCreate and used as the seq of every published comment-info event and of the
     * comments page bundle.
     */
    long openTime;
    private QTImageButton shareButton;
    private boolean chromeHidden;
    String commentIdText;
    String imgId;
    private ImageNewsLoader imageLoader;
    ImageNewsDetail imageNewsDetail;
    private TGPSmartProgress progress;

    @InjectView(R.id.ll_tab_info_detail)
    FrameLayout tabInfoDetail;

    @InjectView(R.id.view_tab_underline_info)
    View tabInfoUnderline;

    @InjectView(R.id.tv_info_label)
    TextView infoLabel;

    @InjectView(R.id.ll_tab_comment)
    FrameLayout tabComment;

    @InjectView(R.id.tv_comment_label)
    TextView commentLabel;

    @InjectView(R.id.view_tab_underline_comment)
    View commentUnderline;

    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    @InjectView(R.id.tv_comment_input)
    TextView commentInput;

    @InjectView(R.id.footer)
    View footer;

    @InjectView(R.id.info_top)
    View infoTop;

    @InjectView(R.id.scrollview)
    LimitHeightScrollView scrollView;

    @InjectView(R.id.tv_desc)
    TextView descView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dnf_gallery_comment_detail;
    }

    @Override
    protected int getLayoutMode() {
        return 1;
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setDNFBackground();
        setTitle("图集详情");
        enableBackBarButton();
        // Kept hidden until setupPager finds a cover URL to share.
        shareButton = enableShareBarButton(null);
        shareButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Subscriptions are added before the first publishInfoEvent and removed in onDestroy.
        NotificationCenter.getInstance().subscribe(InfoDetailActivity.OnInfoCommentInfoEvent.class,mSubscriber);
        NotificationCenter.getInstance().subscribe(InfoDetailActivity.OnCommentNumEvent.class,mNumSubscriber);
        openTime = System.currentTimeMillis();
        // Must run before any of the injected views below are touched.
        InjectUtil.injectViews(this, this);
        footer.setClickable(true);
        scrollView.setMaxHeight(DeviceManager.dip2px(this, 120));
        // Fills commentId and title before publishInfoEvent reads them. With no URI data it calls
        // finish(), yet the rest of onCreate still runs.
        loadIntentData();
        publishInfoEvent();
        tabInfoDetail.setSelected(true);
        tabInfoUnderline.setVisibility(View.VISIBLE);
        tabComment.setSelected(false);
        commentUnderline.setVisibility(View.INVISIBLE);
        tabInfoDetail.setOnClickListener(new ImageDetailShowImagesTabListener(this));
        tabComment.setOnClickListener(new ImageDetailShowCommentsTabListener(this));
        viewPager.addOnPageChangeListener(new ImageDetailPageChangeListener(this));
        // The footer input starts disabled with a comments-closed label; its click listener is
        // attached all the same.
        commentInput.setEnabled(false);
        commentInput.setText("评论已关闭");
        commentInput.setOnClickListener(new ImageDetailCommentClickListener(this));
        // The cast needs infoTop's parent to be a RelativeLayout. The immersive case adds 25 dp,
        // 68 against 43.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoTop.getLayoutParams();
        if (StatusBarHelper.isSupportImmersive()) {
            layoutParams.topMargin = DeviceManager.dip2px(activity, 68);
        }else {
            layoutParams.topMargin = DeviceManager.dip2px(activity, 43);
        }
    }

    private void loadIntentData(){
        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return;
        }
        imgId = data.getQueryParameter("imgId");
        commentIdText = data.getQueryParameter("commentId");
        title = data.getQueryParameter("title");
        try {
            // Long.parseLong throws on null or non-numeric text; the catch only logs, so commentId
            // keeps its earlier value.
            commentId = Long.parseLong(commentIdText);
        }catch (Exception e) {
            LogUtil.e("DNFImageNewsDetailActivity",e.getMessage());
        }
        // Without an imgId no loader is made and no loading dialog is shown.
        if (imgId != null) {
            imageLoader = new ImageNewsLoader();
            showLoading();
            imageLoader.queryImageNewsDetail(imgId, detailListener,true);
        }
    }

    private void publishInfoEvent() {
        InfoDetailActivity.OnInfoCommentInfoEvent event = new InfoDetailActivity.OnInfoCommentInfoEvent();
        event.seq = openTime;
        event.commentId = commentId;
        event.text = title;
        NotificationCenter.getInstance().publish(event);
    }

    ImageNewsLoader.ImageNewsDetailListener detailListener = new ImageNewsDetailLoadListener(this);

    /**
     * The dialog is made on first use and reused afterwards.
     */
    protected void showLoading() {
        if (progress == null) {
            progress = new TGPSmartProgress(this);
        }
        progress.show("拼命加载中");
    }

    protected void hideLoading() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Reads galleryData.urls, so galleryData must be set first. With 5 urls the title becomes
     * "1/5".
     */
    final void setupPager() {
        int count = galleryData.urls.length;
        setTitle(String.format("%d/%d", 1, count));
        if (viewPager != null) {
            viewPager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager()));
        }
        // Sharing is enabled only when the loaded detail has a non-empty cover URL.
        if (imageNewsDetail != null && !TextUtils.isEmpty(imageNewsDetail.coverUrl)) {
            enableShareBarButton(new ImageDetailShareClickListener(this));
        }
    }

    final void onLastPageSelected(final int position) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            // The adapter has 2 pages when gallery data exists, so reaching position 1, the
            // comments page, always brings the chrome back.
            if (position == viewPager.getAdapter().getCount() - 1) {
                showChrome();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be open if the activity closes during loading.
        hideLoading();
        NotificationCenter.getInstance().unsubscribe(InfoDetailActivity.OnInfoCommentInfoEvent.class, mSubscriber);
        NotificationCenter.getInstance().unsubscribe(InfoDetailActivity.OnCommentNumEvent.class, mNumSubscriber);
    }

    @Override
    public void onSingleTapConfirmed() {
        if (isRapidSwitch()) {
            return;
        }
        // Toggles chrome; the guards in hideChrome and showChrome make repeated calls harmless.
        if (chromeHidden) {
            showChrome();
        } else {
            hideChrome();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = galleryData.urls.length;
        // Updated on every scroll callback, so the counter follows the position as it changes.
        // Position 2 of 5 urls shows "3/5".
        setTitle(String.format("%d/%d", position+1, count));
        if (null != descriptions) {
            // Positions outside the descriptions list leave the caption as it was.
            if (position >= 0 && position < descriptions.size()) {
                if (!TextUtils.isEmpty(descriptions.get(position))) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(descriptions.get(position));
                    // Posted to the main looper so the scroll happens after the new text is laid
                    // out.
                    MainLooper.getInstance().post(new ImageDetailScrollTopRunnable(this));
                } else {
                    descView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public Subscriber<InfoDetailActivity.OnInfoCommentInfoEvent> mSubscriber = new CommentInfoSubscriber(this);

    public Subscriber<InfoDetailActivity.OnCommentNumEvent> mNumSubscriber = new CommentCountListener(this);

    class GalleryPagerAdapter extends FragmentStatePagerAdapter {
        public GalleryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero pages until gallery data exists. After that there are two fixed pages, not one
            // per image.
            return galleryData == null ? 0 : 2;
        }

        @Override
        public Fragment getItem(int position) {
            FragmentEx itemFragment;
            if (position == 0) {
                itemFragment = new GalleryImagesFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ImgGalleryData", galleryData);
                itemFragment.setArguments(bundle);
            }else {
                itemFragment = new CommentImageFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("seq",openTime);
                bundle.putLong("commentId", commentId);
                bundle.putString("title",title);
                // showFlag 1 in the URI passed to the comments page marks the comments view,
                // unlike launch's 0.
                bundle.putString("intent",makeIntentString(title, imgId, commentIdText, 1));
                itemFragment.setArguments(bundle);
                // Republished each time the adapter builds the comments page, so subscribers get
                // the same seq, commentId and title again.
                publishInfoEvent();
            }
            return itemFragment;
        }
    }

    private long lastSwitchTime;

    // Ignores taps that come less than 600 ms after the last accepted one.
    private boolean isRapidSwitch() {
        long cur = System.currentTimeMillis();
        if (cur - lastSwitchTime < 600) {
            Log.w(logTag, "switch ignored !");
            return true;
        }

        // Only accepted taps move the reference time. Taps at 0, 500 and 1000 ms: 0 is accepted,
        // 500 is ignored (500 < 600), and 1000 is accepted (1000 - 0 ≥ 600).
        lastSwitchTime = cur;
        return false;
    }

    private void hideChrome() {
        if (chromeHidden) {
            return;
        }

        chromeHidden = true;
        hideNavigationBar(true);

        // The caption and top bar hide at once, while the footer slides down under the animation
        // listener.
        scrollView.setVisibility(View.INVISIBLE);
        infoTop.setVisibility(View.INVISIBLE);

        Animation displayAnimation = AnimationUtils.loadAnimation(this, R.anim.move_down_bottom);
        displayAnimation.setAnimationListener(new ImageDetailHideAnimationListener(this));
        footer.startAnimation(displayAnimation);
    }

    final void showChrome() {
        if (chromeHidden == false) {
            return;
        }

        chromeHidden = false;
        showNavigationBar(true);
        // Footer and caption are made visible before the slide-up animation starts so the
        // animation is seen; infoTop is not changed here.
        footer.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        Animation displayAnimation = AnimationUtils.loadAnimation(this, R.anim.move_up);
        displayAnimation.setAnimationListener(new ImageDetailShowAnimationListener(this));
        footer.startAnimation(displayAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 posts a refresh with the scroll-to-new parameter, restyles the tabs to mark
        // comments as selected and moves the pager to page 1. Request 2 posts a refresh with no
        // parameter and leaves the current page alone. Other results are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                NotificationCenter.getInstance().post("topic_refresh_comment", "Param_Refresh_Scroll_To_New");
                TToast.show(activity, "发表评论成功", true);
                // #88ffffff is white at partial alpha, so the unselected tab is dimmed while the
                // comment tab goes fully opaque.
                infoLabel.setTextColor(Color.parseColor("#88ffffff"));
                tabInfoUnderline.setVisibility(View.INVISIBLE);
                commentLabel.setTextColor(Color.parseColor("#ffffffff"));
                commentUnderline.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
            }
        }else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                NotificationCenter.getInstance().post("topic_refresh_comment", null);
                TToast.show(activity, "发表评论成功", true);
            }
        }
    }
}
