/*
 * Full-screen pager for one honor item or a list of them, with a download or send button, a share
 * or selection button, and a footer that taps toggle. bindIntent runs on create and on each new
 * intent: it reads the extras, picks the media type and cap, builds one image URL per page and
 * syncs the buttons to the current page. Local pictures load from file URLs; other images load
 * through ImageLoader with a listener. Back hands the list and pick count to the caller with
 * result code 2.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.R;
import com.tencent.dnf.components.image_gallery.ImageTouchViewPager;
import com.tencent.dnf.components.image_gallery.ImageViewTouch;
import com.tencent.dnf.components.image_gallery.ImageViewTouchBase;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.imageloader.cache.memory.MemoryCacheAware;
import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.assist.ImageScaleType;
import com.tencent.qt.alg.util.FileUtils;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

public class ShowPhotoActivity extends NavigationBarActivity {

	/**
	 * Resolved once when the class loads; both saved images and the success toast use this
	 * directory.
	 */
	private static final String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
	public static final String PIC_OR_VIDEO = "picorvideo";
	public static final int TYPE_SEND_LOC_PIC = 3;
	/**
	 * Static and rewritten by updateMediaType, so the most recently opened list sets the cap: 9
	 * for pictures, 3 for videos.
	 */
	public static int MAX_SELECT_NUM = 9;
	int currentIndex;
	ImageTouchViewPager viewPager;
	private GalleryPagerAdapter pagerAdapter;
	private TapListener tapListener;
	ImgGalleryData galleryData;
	ArrayList<HonoPicAndVideo> videos;
	private Button downloadButton;
	/**
	 * Counted from isSelect in buildImageUrls and returned as "selectNum" by finishWithResult.
	 */
	int selectCount;
	private String sessionId;
	private QTImageButton rightButton;
	private View videoIcon;
	HonoPicAndVideo singleVideo;
	private DisplayImageOptions displayOptions;
	/**
	 * 1 for remote pictures, 2 for videos, TYPE_SEND_LOC_PIC for local pictures, as chosen in
	 * updateMediaType.
	 */
	int mediaType = 1;

	/**
	 * 显示荣耀时刻
	 *
	 * @param enableShare        是否显示分享按钮
	 * @param enableDownload     是否显示下载按钮
	 */
	public static void launch(Context applicationContext,
							  HonoPicAndVideo firstVideo, String title, boolean enableShare, boolean enableDownload) {
		Intent intent = new Intent(applicationContext, ShowPhotoActivity.class);
		intent.putExtra("honoPicAndVideo", firstVideo);
		intent.putExtra("title", title);
		intent.putExtra("enable_share", enableShare);
		intent.putExtra("enable_download", enableDownload);
		// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
		// Activity, so the flag is added only in that case.
		if (!(applicationContext instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		applicationContext.startActivity(intent);
	}

	/**
	 * 显示荣耀时刻
	 */
	public static void launch(Context applicationContext,
							  HonoPicAndVideo firstVideo, String title) {
		launch(applicationContext, firstVideo, title, true, true);
	}

	/**
	 * 显示荣耀时刻列表
	 */
	public static void launch(Activity activity, ArrayList<HonoPicAndVideo> videos,
	                          int selectedPos, String title, String sessionId) {
		launch(activity, videos, selectedPos, title, sessionId, true);
	}

	/**
	 * 显示荣耀时刻列表
	 */
	public static void launch(Activity activity, ArrayList<HonoPicAndVideo> videos,
	                          int selectedPos, String title) {
		launch(activity, videos, selectedPos, title, "", true);
	}

	/**
	 * 显示荣耀时刻列表
	 */
	public static void launch(Activity activity, ArrayList<HonoPicAndVideo> videos,
	                          int selectedPos, String title, String sessionId, boolean enableDownload) {
		Intent intent = new Intent(activity, ShowPhotoActivity.class);
		// These keys, including the "curpositon" spelling, must match what bindIntent reads;
		// request code 1 routes finishWithResult's data to the caller.
		intent.putExtra("ImgGalleryData", videos);
		intent.putExtra("curpositon", selectedPos);
		intent.putExtra("title", title);
		intent.putExtra("sessionId", sessionId);
		intent.putExtra("enable_download", enableDownload);
		activity.startActivityForResult(intent, 1);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		initViews();
		bindIntent();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes bindIntent and the later getIntent reads in updateSelectionState see the
		// new extras instead of the first intent.
		this.setIntent(intent);
		bindIntent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		viewPager = null;
		tapListener = null;
		if (galleryData != null) {
			MemoryCacheAware<String, Bitmap> cache = ImageLoader.getInstance().getMemoryCache();
			// Removes each gallery URL as a key from ImageLoader's shared memory cache before the
			// gallery data is dropped.
			for (String key : galleryData.urls) {
				cache.remove(key);
			}
			galleryData = null;
		}
	}

	private void initViews() {
		setGameBackground();
		enableBackBarButton(new ShowPhotoBackClickListener(this));
		tapListener = new TapListener();
		viewPager = (ImageTouchViewPager) findViewById(R.id.gallery);
		pagerAdapter = new GalleryPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageSelectedListener(new ShowPhotoPageSelectedListener(this));
		downloadButton = (Button) findViewById(R.id.download);
		boolean enable_download = getIntent().getBooleanExtra("enable_download", true);
		downloadButton.setVisibility(enable_download ? View.VISIBLE : View.GONE);
		this.downloadButton.setOnClickListener(new ShowPhotoConfirmClickListener(this));
	}

	private boolean isLocalPic = false;

	private void loadImage(ImageView imageView, String url) {
		String newUrl = localFilePath2FileUrl(url);
		ImageLoader.getInstance().displayImage(newUrl, imageView, getDisplayOptions());
	}

	public static String localFilePath2FileUrl(String url) {
		return url == null ? null : String.format("%s%s", "file://", url);
	}

	private DisplayImageOptions getDisplayOptions() {
		// Built once and reused: RGB_565 takes 2 bytes per pixel instead of 4, power-of-two
		// sampling decodes large images at reduced size, and images are cached in memory but not
		// on disk.
		if (displayOptions == null) {
			displayOptions = new DisplayImageOptions.Builder()
					.bitmapConfig(Bitmap.Config.RGB_565)
					.cacheInMemory(true).cacheOnDisc(false).resetViewBeforeLoading(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.showImageOnLoading(R.drawable.mgc_default_pic)
					.showImageOnFail(R.drawable.mgc_default_pic)
					.showImageForEmptyUri(R.drawable.mgc_default_pic)
					.build();
		}
		return displayOptions;
	}

	private void updateMediaType() {
		// Only the first item decides the type and cap for the whole list; a null or empty list
		// keeps the previous values.
		if (videos == null || videos.size() <= 0) {
			return;
		}
		if (videos.get(0).isPic) {
			if (videos.get(0).isLocaPic) {
				mediaType = TYPE_SEND_LOC_PIC;
			} else {
				mediaType = 1;
			}
			MAX_SELECT_NUM = 9;
		} else {
			MAX_SELECT_NUM = 3;
			mediaType = 2;
		}
	}

	private void updateDownloadButton(boolean enable) {
		if (downloadButton != null) {
			if (enable) {
				downloadButton.setBackgroundResource(R.drawable.hono_pic_send_bg_selector);
			} else {
				downloadButton.setBackgroundColor(0xffB2B2B2);
			}
		}
	}

	static void saveInBackground(Context context, String url) {
		ThreadManager.execute(new ImageFileCheckTask(context, url));
	}

	static boolean saveImage(final Context context, String picUrl) {
		File file = new File(picturesDir,
				String.valueOf(System.currentTimeMillis()) + ".jpg");
		return saveToFile(context, picUrl, file);
	}

	private static boolean saveToFile(Context context, String url, File target) {
		boolean result = false;
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Copies the file from ImageLoader's disk cache when it exists; otherwise it re-encodes
		// the memory-cached bitmap as JPEG at quality 100.
		File tmp = imageLoader.getDiskCache().get(url);
		if (tmp != null && tmp.exists()) {
			result = FileUtils.copyFile(tmp, target);
		} else {
			Bitmap bitmap = (Bitmap) imageLoader.getMemoryCache().get(url);
			result = FileUtils.saveBitmap(bitmap, target, Bitmap.CompressFormat.JPEG, 100);
		}
		if (result) {
			// The media scanner broadcast lets the system gallery index the new file.
			Uri data = Uri.parse("file://" + target.getAbsolutePath());
			context.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
		}
		return result;
	}

	static void showSaveResult(Context context, boolean result) {
		UIUtil.showToast(result ? R.drawable.icon_success : R.drawable.notice,
				context, result ? ("图片已保存到：" + picturesDir) : "图片保存失败 !",
				false);
	}

	private void bindIntent() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		sessionId = intent.getStringExtra("sessionId");
		// Absent when started through a single-item launch, so videos is null in that mode.
		videos = (ArrayList<HonoPicAndVideo>) intent
				.getSerializableExtra("ImgGalleryData");

		currentIndex = intent.getIntExtra("curpositon", 0);
		// Runs before the buttons are synced, so MAX_SELECT_NUM is already set when the label is
		// built.
		updateMediaType();
		singleVideo = (HonoPicAndVideo) intent
				.getSerializableExtra("honoPicAndVideo");
		// buildImageUrls also counts selectCount, so the count is ready before onPageChanged draws
		// the label.
		galleryData = new ImgGalleryData(currentIndex, buildImageUrls());

		setTitle(TextUtils.isEmpty(title) ? "图片浏览" : title);

		ShowPhotoShareClickListener clickListener = new ShowPhotoShareClickListener(this);
		boolean enable_share = getIntent().getBooleanExtra("enable_share", true);
		// Share shows only when sharing is enabled and either a single item was passed or the
		// current list item is not marked isSend; otherwise an image button is added but kept
		// hidden.
		if (!enable_share || (singleVideo == null && (videos == null || videos
				.get(currentIndex).isSend))) {
			rightButton = addRightBarButton(R.drawable.send_pic_andr_video_notselected, clickListener);
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton = addRightBarButton("分享", clickListener);
		}
		boolean enable_download = getIntent().getBooleanExtra("enable_download", true);
		downloadButton.setVisibility(enable_download ? View.VISIBLE : View.GONE);

		// Every page is rebuilt because getItemPosition returns POSITION_NONE; onPageChanged is
		// called directly so the buttons match the starting page.
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(galleryData.index);
		onPageChanged(galleryData.index);
		tapListener.showFooter();

	}

	private String[] buildImageUrls() {

		String[] urls = null;
		// URLs are indexed like videos, so page i shows item i; isLocalPic is taken from the first
		// item only.
		if (videos != null && videos.size() > 0) {
			isLocalPic = videos.get(0).isLocaPic;
			urls = new String[videos.size()];
			for (int i = 0; i < videos.size(); i++) {
				if (videos.get(i).isSelect) {
					selectCount++;
				}
				// pictures show the full image, videos their thumbnail
				if (videos.get(i).isPic) {
					urls[i] = videos.get(i).jumpUrl;
				} else {
					urls[i] = videos.get(i).thumbnailUrl;
				}
			}
		} else {
			// With no list, the single item's thumbnail is the only page, so this path needs
			// singleVideo to be set.
			urls = new String[1];
			urls[0] = singleVideo.thumbnailUrl;
		}
		return urls;
	}

	final void onPageChanged(int pageIndex) {
		currentIndex = pageIndex;
		updateSelectionState();
	}

	final void updateSelectionState() {
		if (videos != null) {
			// The button shows only on items marked isSend, and then only if the intent allows
			// downloads.
			if (!videos.get(currentIndex).isSend) {
				downloadButton.setVisibility(View.GONE);
			} else {
				downloadButton.setVisibility(getIntent().getBooleanExtra("enable_download", true) ? View.VISIBLE : View.GONE);
			}
			if (singleVideo == null && (videos == null || videos.get(currentIndex).isSend)) {
				if (videos.get(currentIndex).isSelect) {
					rightButton.setImage(R.drawable.location_selected);
				} else {
					rightButton.setImage(R.drawable.send_pic_andr_video_notselected);
				}
			}
			updateDownloadButton(selectCount > 0);
			// The label shows picks against the cap, for example two picked pictures read "2/9";
			// updateDownloadButton greys the button when nothing is picked.
			downloadButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn),
					selectCount + "/" + MAX_SELECT_NUM));
		} else {
			downloadButton.setText("下载");
		}
	}

	class TapListener implements ImageViewTouch.OnImageViewTouchSingleTapListener {

		private long lastTapTime;
		private boolean footerHidden;
		/**
		 * Looked up once, when the listener is constructed in initViews.
		 */
		final View footerView = findViewById(R.id.footer);

		@Override
		public void onSingleTapConfirmed() {
			if (isTapIgnored()) {
				return;
			}
			if (footerHidden) {
				showFooter();
			} else {
				hideFooter();
			}
		}

		// taps within 600 ms of the last accepted one are ignored
		private boolean isTapIgnored() {
			boolean ignored = false;
			long currentTime = System.currentTimeMillis();
			// For example: a tap at 1000 ms is accepted; a tap at 1400 is ignored and leaves
			// lastTapTime at 1000; a tap at 1700 is accepted because 700 is at least 600.
			if (currentTime - lastTapTime < 600) {
				Log.w(logTag, "switch ignored !");
				ignored = true;
			} else {
				lastTapTime = currentTime;
			}
			return ignored;
		}

		private void hideFooter() {
			footerHidden = true;
			hideNavigationBar(true);
			Animation animation = AnimationUtils.loadAnimation(
                    ShowPhotoActivity.this, R.anim.move_down_bottom);
			// The navigation bar hides at once, and ShowPhotoAnimationEndListener handles the end
			// of the slide-down animation.
			animation.setAnimationListener(new ShowPhotoAnimationEndListener(this));
			footerView.startAnimation(animation);
		}

		private void showFooter() {
			footerHidden = false;
			showNavigationBar(true);
			// Made visible before the slide-up animation starts, so the animation can be seen
			// after a hide.
			footerView.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(
					ShowPhotoActivity.this, R.anim.move_up);
			footerView.startAnimation(animation);
		}
	}

	class GalleryPagerAdapter extends PagerAdapter {
		final ShowPhotoActivity activity = ShowPhotoActivity.this;

		@Override
		public int getCount() {
			return galleryData == null ? 0 : galleryData.urls.length;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
			// which bindIntent relies on after a new intent.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key is the URL string returned by instantiateItem and stored as the view's
			// tag.
			return object != null && object.equals(view.getTag());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String url = galleryData.urls[position];
			LayoutInflater.from(ShowPhotoActivity.this).inflate(
					R.layout.show_pic_gallery_item, container);
			// Inflating with the container as parent attaches the view, so the new page is the
			// container's last child.
			View view = container.getChildAt(container.getChildCount() - 1);
			view.setTag(url);
			// Local files hide the progress view and load through loadImage as file URLs; other
			// URLs load asynchronously through ShowPhotoImageLoadListener with this view and
			// position.
			if (isLocalPic) {
				ImageViewTouch img = (ImageViewTouch) view.findViewById(R.id.img);
				view.findViewById(R.id.progress).setVisibility(View.GONE);
				loadImage(img, url);
				return url;
			}
			ImageLoader.getInstance().loadImage(url,
					new ShowPhotoImageLoadListener(this, view, position));
			return url;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			int childCount = container.getChildCount();
			// Only the first child whose tag equals the key URL is removed.
			for (int i = 0; i < childCount; i++) {
				View view = container.getChildAt(i);
				if (isViewFromObject(view, object)) {
					container.removeView(view);
					return;
				}
			}
		}


	}

	void showPage(Bitmap bmp, View view, int index) {

		// Views are left untouched once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		ImageViewTouch imageView = (ImageViewTouch) view.findViewById(R.id.img);
		view.findViewById(R.id.progress).setVisibility(View.GONE);
		videoIcon = view.findViewById(R.id.is_video);
		// The index is checked against the list size first; video items get a visible icon wired
		// to ShowPhotoJumpClickListener for that index.
		if (videos != null && videos.size() > index && !videos.get(index).isPic) {
			videoIcon.setVisibility(View.VISIBLE);
			videoIcon
					.setOnClickListener(new ShowPhotoJumpClickListener(this, index));
		}
		// Without a bitmap no tap listener is attached, so taps on that page do not toggle the
		// footer.
		if (bmp != null) {
			imageView.setTag("img#" + index);
			imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
			imageView.setImageBitmap(bmp);
			imageView.setSingleTapListener(tapListener);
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
		return R.layout.activity_show_pic_img_gallery;
	}

	@Override
	protected int getLayoutMode() {
		return 1;
	}

	@Override
	protected boolean useFitSystemLayout() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled; returning true skips the default back handling, so
		// a back press closes the screen through finishWithResult.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finishWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	final void finishWithResult() {
		Intent intent = new Intent();
		// The list carries any isSelect changes made here; "data" and "selectNum" are the keys
		// LocalPicActivity.onActivityResult reads.
		intent.putExtra("data", videos);
		intent.putExtra("selectNum", selectCount);
		setResult(2, intent);
		finish();
	}

}
