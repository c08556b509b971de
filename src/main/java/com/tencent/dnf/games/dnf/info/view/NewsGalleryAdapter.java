/*
 * Serves news entries to a ViewPager as pages that each show an image and a title. With more than
 * one entry the pages loop: getCount reports Integer.MAX_VALUE and each position maps to its entry
 * by position modulo the real count. Each page's key object is its position. The position is also
 * stored as the view's tag and as the key in itemViews, which lets destroyItem find the view
 * again.
 */
package com.tencent.dnf.games.dnf.info.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.model.NonProguard;
import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsGalleryAdapter extends PagerAdapter
		implements
		NonProguard {

	private List<InfoData> newsEntries;
	private SparseArray<View> itemViews;
	Context mContext;

	public NewsGalleryAdapter(Context context) {
		newsEntries = new ArrayList<InfoData>();
		itemViews = new SparseArray<View>();
		mContext = context;
	}

	/**
	 * 更新资讯
	 */
	public void update(List<InfoData> news) {
		// Only replaces the list; the caller must call notifyDataSetChanged before the pages
		// refresh.
		newsEntries.clear();
		if (news != null) {
			newsEntries.addAll(news);
		}

	}

	@Override
	public int getCount() {
		int realCount = getRealCount();
		// With one entry or none the true count is reported, so a single page cannot be swiped;
		// two or more give an effectively endless range.
		return realCount > 1 ? Integer.MAX_VALUE : realCount;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg1 != null && arg1.equals(arg0.getTag());
	}

	/**
	 * Every page is made again after notifyDataSetChanged, so that it shows the entry its tap opens.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		int count = getRealCount();

		// position%count 应用于使 pointIndex依次递增
		int pointIndex = count == 0 ? 0 : position % count;
		InfoData topData = newsEntries.get(pointIndex);

		// Inflating with the container as root attaches the page to it, so the new view is the
		// container's last child.
		LayoutInflater.from(mContext).inflate(R.layout.listitem_dnf_info_top_gallery, container);
		View item = container.getChildAt(container.getChildCount() - 1);
		ImageView img = (ImageView) item.findViewById(R.id.img);
		TextView title = (TextView) item.findViewById(R.id.title);
		// The placeholder shows until the image loader fills in the picture.
		img.setImageResource(R.drawable.image_default_icon);
		if (topData != null) {
			title.setText(topData.title);
			ImageLoader.getInstance().displayImage(topData.image_url, img);

		}

		item.setTag(position);

		// Kept by position because destroyItem receives only the position key and must remove this
		// exact view.
		itemViews.put(position, item);

		return position;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = itemViews.get(position);
		if (view != null) {
			container.removeView(view);
		}
		itemViews.remove(position);

	}

	/**
	 * 获得有效的图片数量，这个值可能不等于 getCount() 的结果
	 */
	public int getRealCount() {
		return newsEntries.size();
	}

	public InfoData getData(int pos) {
		// An index at or past the end returns null instead of throwing.
		if (newsEntries.size() > pos) {
			return newsEntries.get(pos);
		}

		return null;
	}
}
