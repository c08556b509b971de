/*
 * Shows a row of page dots in a LinearLayout, with the dot for the selected page drawn larger than
 * the rest. init reads the two dot sizes and the gap once at construction. addIndicators has to
 * create the dots before setCurrentPage can resize them, and setCurrentPage is called again each
 * time the selected page changes.
 */
package com.tencent.dnf.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;

/**
 * 可撑大的页面指示器
 * 
 */
public class EnlargeablePageIndicator extends LinearLayout {
	/**
	 * 指示点的间隔宽度
	 */
	private int gapWidth;
	/**
	 * 当前选页指示点的显示尺寸
	 */
	private int bigSize;
	/**
	 * 非选中页指示点的显示尺寸
	 */
	private int smallSize;

	public EnlargeablePageIndicator(Context context) {
		super(context);
		init();
	}

	public EnlargeablePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		smallSize = (int) getResources().getDimension(R.dimen.guide_indicator_small_size);
		bigSize = (int) getResources().getDimension(R.dimen.guide_indicator_big_size);
		gapWidth = DeviceUtils.dip2px(getContext(), 6f);
	}

	/**
	 * Walks every child, giving the one at index bigSize and all others smallSize: with 3 dots,
	 * setCurrentPage(1) gives small, big, small, and an index outside 0..count-1 leaves every dot
	 * small.
	 */
	public void setCurrentPage(int index) {
		for (int i = 0, cnt = getChildCount(); i < cnt; i++) {
			if (i == index) {
				View view = getChildAt(i);
				LayoutParams param = (LayoutParams) view.getLayoutParams();
				param.width = bigSize;
				param.height = bigSize;
				view.setLayoutParams(param);
			} else {
				View view = getChildAt(i);
				LayoutParams param = (LayoutParams) view.getLayoutParams();
				param.width = smallSize;
				param.height = smallSize;
				view.setLayoutParams(param);
			}
		}
	}

	/**
	 * Appends cnt gray dots without clearing existing children, so a second call lengthens the
	 * row; each new dot starts at the small size with gapWidth to its right.
	 */
	public void addIndicators(int cnt) {
		int smallSize = (int) getResources().getDimension(R.dimen.guide_indicator_small_size);
		for (int i = 0; i < cnt; i++) {
			View indicator = new View(getContext());
			indicator.setBackgroundResource(R.drawable.view_indicator_gray_bg);
			LayoutParams lp = new LayoutParams(smallSize, smallSize);
			lp.setMargins(0, 0, gapWidth, 0);
			addView(indicator, lp);
		}
	}
	
}
