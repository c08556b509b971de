/*
 * Configures and starts the shared image loader. The memory cache is sized from the device's
 * per-app memory class, and the disk cache has a fixed cap in the image directory. `execute`
 * builds a loader configuration and a default display-options object, attaches the options to the
 * configuration, and passes the result to the loader singleton's `init`.
 */
package com.tencent.dnf.app;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.common.log.TLog;
import com.tencent.dnf.task.Task;
import com.tencent.dnf.util.DirManager;
import com.tencent.imageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.tencent.imageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.ImageLoaderConfiguration;
import com.tencent.imageloader.core.assist.QueueProcessingType;

import java.io.File;

/**
 * 
 * 图片加载缓存配置文件
 *
 */
class ImageLoaderInitTask extends Task {

	private Context context;
	
	public ImageLoaderInitTask(Context context) {
		this.context = context;
	}

	@Override
	protected void execute() {
		
		final int memoryClass = getMemoryClass2(this.context);
		final long deviceMaxMemory = Runtime.getRuntime().maxMemory();
		final ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				this.context);
		// Only one decoded size of each image is kept in memory, which keeps the budget below from
		// filling with duplicates.
		builder.denyCacheImageMultipleSizesInMemory();
								
		// One tenth of the memory class, in bytes; for example, a 64 MB class gives
		// 64*1024*1024/10 = 6710886 bytes.
		final int imgLoadMaxMemory = memoryClass * 1024 * 1024 / 10;
		// The same budget in whole megabytes, used only in the log line; 6710886 / 1048576 = 6.
		final int imgLoadMaxFactor = imgLoadMaxMemory / 1048576;
		builder.memoryCache(new LRULimitedMemoryCache(imgLoadMaxMemory));
		// The disk cache is capped at 50*1024*1024 bytes in total.
		builder.discCache(new TotalSizeLimitedDiscCache(new File(
				DirManager.getImageDir()), 50*1024*1024));
		// LIFO makes the most recently queued image requests load first.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		
		TLog.info("ImageLoaderInitializeTask", String.format("memory:%d,max:%d,img_load_max:%d",memoryClass,deviceMaxMemory,imgLoadMaxFactor) );

		final DisplayImageOptions.Builder builder2 = new DisplayImageOptions.Builder();
		builder2.cacheInMemory(true);
		builder2.cacheOnDisc(true);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel instead of four and has no alpha, so decoded bitmaps
		// use half the memory.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		builder2.decodingOptions(opts);

		builder.defaultDisplayImageOptions(builder2.build());
		ImageLoader.getInstance().init(builder.build());


	}
	/**
	 * Returns the per-app heap limit in megabytes reported by `ActivityManager`.
	 */
	private static int getMemoryClass2(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		return activityManager.getMemoryClass();
		
	}
}
