package com.tencent.dnf.components.image_gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.imageloader.cache.memory.MemoryCacheAware;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.qt.alg.util.FileUtils;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.io.File;

public class ImgGalleryActivity extends NavigationBarActivity
{
	/**
	 * Resolved once when the class loads; every saved file and the success toast use this same
	 * folder.
	 */
	private static final String picturesDir = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_PICTURES).getAbsolutePath();

    ImageTouchViewPager pager;
	ImgGalleryData galleryData;
	private TextView pageIndicator;
	private GalleryPagerAdapter adapter;
	private FooterToggleListener tapListener;



	public static void launch(Context context, ImgGalleryData data, String pageTitle) {
        launch(context, data, pageTitle, true);    // 默认支持下载
    }

	public static void launch(Context context, ImgGalleryData data, String pageTitle, boolean enableDownload) {

        // data.urls must be non-null here, since the loop reads its length before anything else.
        for(int i = 0; i < data.urls.length; i++)
            TLog.log("ImgGalleryActivity",data.urls[i]);
        TLog.log("ImgGalleryActivity", "index = " + data.index);
		Intent intent = new Intent(context, ImgGalleryActivity.class);
		intent.putExtra("ImgGalleryData", data);
		intent.putExtra("title", pageTitle);
		intent.putExtra("enable_download", enableDownload);
		// A Context that is not an Activity cannot start an activity without
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		initViews();

		loadIntentData();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replace the stored intent so loadIntentData reads the new extras, not the ones from the
		// first launch.
		setIntent(intent);

		loadIntentData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		pager = null;
		pageIndicator = null;
		tapListener = null;

		// 清理缓存
		if (galleryData != null) {
			MemoryCacheAware<String, Bitmap> cache = ImageLoader.getInstance().getMemoryCache();

			for (String url : galleryData.urls)
				cache.remove(url);

			galleryData = null;
		}
	}

	private void initViews() {
		// Created before the pager because its footerView field calls findViewById, which needs
		// the content view already set.
		tapListener = new FooterToggleListener();

		pager = (ImageTouchViewPager) findViewById(R.id.gallery);
		adapter = new GalleryPagerAdapter();
        pager.setAdapter(adapter);
		pager.setOnPageSelectedListener(new PageSelectedForwarder(this));

		pageIndicator = (TextView) findViewById(R.id.focus);

		View downloadButton = findViewById(R.id.download);
		// Missing extra means download is shown, matching the three-argument launch.
		downloadButton.setVisibility(
            getIntent().getBooleanExtra("enable_download", true) ? View.VISIBLE : View.GONE
        );
		downloadButton.setOnClickListener(new DownloadClickListener(this));

		setGameBackground();
	}

	/**
	 * Saving does file I/O, so it runs off the UI thread; the toast is posted back by
	 * SaveImageTask.
	 */
	static void saveImageInBackground(Context context, String url) {
		ThreadManager.runInBackground(new SaveImageTask(context, url));
	}

	static boolean saveImageToGallery(Context context, String url) {
		File file = new File(picturesDir, String.valueOf(System.currentTimeMillis()) + ".jpg");
		return copyImageToFile(context, url, file);
	}

	/**
	 * Prefers copying the disk-cached file as is; otherwise re-encodes the in-memory bitmap as
	 * JPEG at quality 100. On success the media scanner is told, so the file shows up in the
	 * system gallery.
	 */
	private static boolean copyImageToFile(Context context, String url, File dst) {
		boolean ret;
		ImageLoader loader = ImageLoader.getInstance();
		File file = loader.getDiskCache().get(url);

		if (file != null && file.exists()) {
			ret = FileUtils.copyFile(file, dst);
		} else {
			Bitmap bmp = (Bitmap) loader.getMemoryCache().get(url);
			ret = FileUtils.saveBitmap(bmp, dst, Bitmap.CompressFormat.JPEG, 100);
		}

		if (ret) {
			Uri uri = Uri.parse("file://" + dst.getAbsolutePath());
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		}

		return ret;
	}

	static void showSaveResult(Context context, boolean ret) {
		int resId;
		String message;

		if (ret) {
			resId = R.drawable.icon_success;
			message = "图片已保存到：" + picturesDir;
		} else {
			resId = R.drawable.notice;
			message = "图片保存失败 !";
		}
		UIUtil.showToast(resId, context, message, false);
	}

	/**
	 * Identical data (same index and urls) is ignored, so a repeated intent keeps the current page
	 * and zoom. A missing or wrong extra closes the screen.
	 */
	private void loadIntentData() {
		Intent intent = getIntent();
		String intentTitle = intent.getStringExtra("title");
		Parcelable parcelable = intent.getParcelableExtra("ImgGalleryData");

		if (parcelable != null && parcelable instanceof ImgGalleryData) {
            if (parcelable.equals(galleryData)) {
                Log.w(logTag, "Same gallery data !");
            } else {
                if (TextUtils.isEmpty(intentTitle))
                    intentTitle = "图片浏览";
                setTitle(intentTitle);

				galleryData = (ImgGalleryData) parcelable;
				// Refresh the count before setCurrentItem so the pager knows the new number of
				// pages when moving to index.
				adapter.notifyDataSetChanged();
				pager.setCurrentItem(galleryData.index);

                updateIndicator(galleryData.index);
                tapListener.showChrome();
            }
        } else {
            Log.e(logTag, "ImgGalleryData ERROR");
			finish();
        }
    }

	/**
	 * index is 0-based; index 0 of 5 urls shows "1/5".
	 */
	final void updateIndicator(int index) {
		String format = "%d/%d";
		int total = galleryData.urls.length;
		pageIndicator.setText(String.format(format, index + 1, total));
	}

	/**
	 * Each page is keyed by its url string, which is also set as the page view's tag;
	 * isViewFromObject and destroyItem rely on that match.
	 */
	class GalleryPagerAdapter extends PagerAdapter
	{
		// Outer activity, used by the image loading callbacks
		final ImgGalleryActivity activity = ImgGalleryActivity.this;

		private GalleryPagerAdapter() {}

		@Override
		public int getCount() {
			return (galleryData == null) ? 0 : galleryData.urls.length;
		}

		@Override
		public int getItemPosition(Object o) {
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return o != null && o.equals(view.getTag());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final String imgUrl = galleryData.urls[position];

			// Inflating with the container as parent attaches the page, so it is the container's
			// last child.
			LayoutInflater.from(ImgGalleryActivity.this)
					.inflate(R.layout.news_img_gallery_item, container);

			View pageView = container.getChildAt(container.getChildCount() - 1);
			pageView.setTag(imgUrl);

			ImageLoader.getInstance()
					.loadImage(imgUrl, new GalleryImageLoadingListener(this, pageView, position));

			return imgUrl;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object o) {
			final int count = container.getChildCount();
			for (int i = 0; i < count; ++i) {
				View childView = container.getChildAt(i);
				if (isViewFromObject(childView, o)) {
					container.removeView(childView);
					break;
				}
			}
		}
	}

	void showPageImage(Bitmap bitmap, View pageView, int position) {
		// Image loads can finish after the screen starts closing; their results are dropped then.
		if (isFinishing())
			return;

		ImageViewTouch imgView = (ImageViewTouch) pageView.findViewById(R.id.img);
		pageView.findViewById(R.id.progress).setVisibility(View.GONE);
		if (bitmap != null) {
			// GalleryPageListener finds this view by the tag "img#" plus position to reset its
			// zoom; both must use the same format.
			imgView.setTag("img#" + position);
			imgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
			imgView.setImageBitmap(bitmap);
			imgView.setSingleTapListener(tapListener);
		}
	}

	@Override
	protected void onNavigationBarCreated() {
		super.onNavigationBarCreated();

		enableBackBarButton();
		showStatusBar();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.news_img_gallery;
	}

	@Override
	protected int getLayoutMode() {
		return 1;
	}

    @Override
    protected boolean useFitSystemLayout() {
        return false;
	}

	class FooterToggleListener implements ImageViewTouch.OnImageViewTouchSingleTapListener
	{
        private boolean chromeHidden;
        private long lastTapTime;
		/**
		 * Looked up when the listener is built, so the content view must exist by then.
		 */
		final View footerView = findViewById(R.id.footer);

		private FooterToggleListener() {}

        @Override
        public void onSingleTapConfirmed() {
            if (!isTapThrottled()) {
                if (chromeHidden) {
                    showChrome();
                } else {
                    hideChrome();
                }
            }
        }

        private boolean isTapThrottled() {
            final long now = System.currentTimeMillis();
            // Taps within 600 ms of the last accepted tap are ignored, so one hide or show
            // animation is not restarted mid-way.
            if (now - lastTapTime < 600) {
                Log.w(logTag, "switch ignored !");
                return true;
            }

            lastTapTime = now;
            return false;
		}

		private void hideChrome() {
			chromeHidden = true;
			hideNavigationBar(true);

			Animation animation = AnimationUtils.loadAnimation(ImgGalleryActivity.this, R.anim.move_down_bottom);
			animation.setAnimationListener(new FooterAnimationListener(this));
			footerView.startAnimation(animation);
        }

		private void showChrome() {
			chromeHidden = false;
			showNavigationBar(true);

            // Hiding leaves the footer INVISIBLE after its animation, so it has to be made visible
            // before sliding back up.
            footerView.setVisibility(View.VISIBLE);
			footerView.startAnimation(AnimationUtils.loadAnimation(ImgGalleryActivity.this, R.anim.move_up));
        }
	}
}
