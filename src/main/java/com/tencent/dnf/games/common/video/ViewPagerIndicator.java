/*
 * Draws a row of tab titles with a sliding underline drawable beneath the selected one. setTitles
 * inflates one TextView per title, each with a click listener that reports its index;
 * setSelectedTab marks one as selected, and scrollToTab computes translationX, the underline's
 * left offset, then invalidates. dispatchDraw draws the children, sizes the drawable to a fixed
 * indicatorWidth or to the selected title's width plus padding on both sides, and draws it at
 * translationX along the bottom edge. Layout id, margin and width mode must be set before
 * setTitles, since tabs are built only there.
 */
package com.tencent.dnf.games.common.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    private static final TLog.TLogger logger = new TLog.TLogger(ViewPagerIndicator.class.getSimpleName());

    // config

    private int tabLayoutResId = R.layout.layout_video_indicator_textview;
    /**
     * Also sets the vertical placement: the drawable is drawn starting at getHeight() minus this
     * value.
     */
    private float indicatorHeight;
    private float indicatorWidth; // 最终下标线的宽度 = indicatorWidth > 0 ? indicatorWidth : 选中标题的宽度 + padding * 2
    private Drawable indicatorDrawable;
    /**
     * Held in pixels after dp conversion; it is applied as a left margin on every tab but the
     * first and is counted in scrollToTab.
     */
    private int tabMargin = 0; // 每个标签之间的间距
    private int titleWidthPadding = 0; // 指示标线比标题宽多少
    private boolean textViewAverage = false; // 每个TextView是否等分宽度
    private int tabCount;
    private String[] titles;// 标题数组

    // internal
    private float translationX; // 滑动的距离
    /**
     * -1 means no scroll has been done yet, which makes the next dispatchDraw call scrollToTab(0).
     */
    private int selectedIndex = -1;// 选中指示器索引位置
    /**
     * Holds the tab TextViews in the same order as the child views and titles.
     */
    private List<TextView> tabViews = new ArrayList();

    /**
     * 当前选中的tab
     */
    private TextView selectedTab = null;

    /**
     * Package-visible so that IndicatorClickListener can read it; while it is null, tab clicks do
     * nothing.
     */
    OnTabClickListener tabClickListener;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * 设置每个标签的布局ID
     */
    public void setTabTextViewLayoutResId(int layoutId) {
        this.tabLayoutResId = layoutId;
    }

    /**
     * 设置每个TabView 的 margin
     */
    public void setTabMargingWidth(int margin) {
        // Takes dp and converts it to pixels; it only affects tabs built by a later setTitles.
        this.tabMargin = DeviceUtils.dip2px(getContext(), margin);
    }

    /**
     * 获取title数组长度
     */
    public int getTabCount() {
        return tabCount;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Style attributes are read by index: 8 gives the drawable, 6 the height and 7 the width.
        // A missing dimension becomes 0, and a width of 0 makes the underline follow the title
        // width.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        Drawable drawable = a.getDrawable(8);
        if (drawable != null) {
            setIndicatorDrawable(drawable);
        }
        indicatorHeight = a.getDimension(6, 0);
        indicatorWidth = a.getDimension(7, 0);
        a.recycle();

    }

    /**
     * 指示器的宽度比字体宽的padding距离,默认是0
     */
    public void setIndicatorWidthThanTitle(int paddingInDp) {
        // The padding is added on both sides, so 4 px makes the underline 8 px wider than the
        // title.
        titleWidthPadding = DeviceUtils.dip2px(getContext(), paddingInDp);
    }

    /**
     * 每个TextView等分宽度,默认是false
     */
    public void setIsTextViewAverage(boolean isTextViewAverage) {
        this.textViewAverage = isTextViewAverage;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        this.tabCount = titles.length;

        // Rebuilds every tab view from the new titles, replacing any previous tabs; then the
        // layout is requested again because the children changed.
        populateTabs();

        requestLayout();
        invalidate();
    }

    /**
     * 自定义指示器颜色
     */
    public void setIndicatorColor(int color) {
        setIndicatorDrawable(new ColorDrawable(color));
    }

    /**
     * 自定义指示器Drawable
     */
    public void setIndicatorDrawable(Drawable drawable) {
        // Assigning the same drawable again does not trigger a redraw.
        if (indicatorDrawable != drawable) {
            indicatorDrawable = drawable;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the underline is painted over the tab views.
        super.dispatchDraw(canvas);
        canvas.save();
        float titlesWidthSum = 0;
        if (tabCount != 0 && selectedTab != null) {
            if (textViewAverage) {
                // In equal-width mode each TextView spans its whole cell, so the text itself is
                // measured; e.g. text of 60 px with padding 4 px gives 68.
                titlesWidthSum = selectedTab.getPaint().measureText(selectedTab.getText().toString()) + 2
                        * titleWidthPadding;
            } else {
                // With wrap-content tabs, the view width already matches the title.
                titlesWidthSum = selectedTab.getWidth() + 2 * titleWidthPadding;
            }
            if (indicatorDrawable != null) {
                if (indicatorWidth > 0) {
                    indicatorDrawable.setBounds(0, 0, (int) indicatorWidth, (int) indicatorHeight);
                } else {
                    indicatorDrawable.setBounds(0, 0, (int) titlesWidthSum, (int) indicatorHeight);
                }
            }

        }

        // This first scroll sets translationX before the translation below uses it.
        if (selectedIndex == -1) {
            // 第一次进入，做一次焦点滚动
            scrollToTab(0);
        }
        // A fixed width narrower than the title is centered under it; e.g. a title width of 100
        // and indicatorWidth of 40 shift the underline right by 30.
        if ((indicatorWidth > 0 && indicatorWidth < titlesWidthSum)) {
            float v = (float) (titlesWidthSum - indicatorWidth) / 2;
            float transX = translationX + v;
            logger.debug("canvas width start:" + transX);
            canvas.translate(transX, getHeight() - indicatorHeight);
        } else {
            canvas.translate(translationX, getHeight() - indicatorHeight); // 滑动距离
        }

        if (indicatorDrawable != null) {
            indicatorDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * In text-width mode the underline offset comes from summing the widths of the earlier tabs;
     * in equal-width mode it centers the selected title within its equal cell.
     */
    public void scrollToTab(int index) {
        selectedIndex = index;
        // Adds all tab widths plus the margins between them; e.g. widths 80, 100 and 60 with
        // margin 10 give 260.
        int tabWidthSum = 0;
        if (!textViewAverage) {
            // 计算所有字的宽度
            for (int i = 0; i < tabViews.size(); i++) {
                tabWidthSum += tabViews.get(i).getWidth();
                if (i > 0) {
                    tabWidthSum += tabMargin;
                }
            }

            // 应该偏移的距离
            int offsetX = (getWidth() - tabWidthSum) / 2;
            int preFixWidth = 0;
            // Adds the width and margin of each tab before index; e.g. index 2 gives 80+10+100+10
            // = 200, so translationX = 270 minus the padding. An index past the end lands on the
            // last tab.
            for (int i = 0; i < tabViews.size(); i++) {
                if (i > 0) {
                    preFixWidth += tabViews.get(i - 1).getWidth() + tabMargin;
                }
                if (i == index) {
                    break;
                }
            }

            translationX = preFixWidth + offsetX - titleWidthPadding;
        } else {
            // 等分长度
            float averageWidth = DeviceUtils.getScreenWidth(getContext()) * 1f / tabViews.size();
            if (tabViews.size() > 5) {
                averageWidth = DeviceUtils.getScreenWidth(getContext()) / 5;
            }
            // Uses selectedTab, so setSelectedTab must be called before scrollToTab, as selectTab
            // does.
            float titleWidth = selectedTab.getPaint().measureText(selectedTab.getText().toString());
            // E.g. index 1, a cell of 360, a title of 60 and padding 0 give 360 + (360 − 60)/2 =
            // 510.
            translationX = selectedIndex * averageWidth + (averageWidth - titleWidth - 2 * titleWidthPadding) / 2;
        }

        logger.debug("scroll mTranslationX start:" + translationX);
        invalidate();
    }

    public void setSelectedTab(int index) {
        // An index equal to or above the tab count is ignored, leaving the selection unchanged.
        if (index < tabViews.size()) {
            for (int i = 0; i < tabViews.size(); i++) {
                tabViews.get(i).setSelected(false);
            }
            tabViews.get(index).setSelected(true);
            selectedTab = tabViews.get(index);
        }

    }

    private void populateTabs() {
        // Old children and their list entries are dropped together so that tabViews keeps matching
        // the children.
        if (getChildCount() > 0) {
            removeAllViews();
            tabViews.clear();
        }
        int count = titles.length;
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) View.inflate(getContext(), tabLayoutResId, null);
            tab.setText(titles[i]);
            LinearLayout.LayoutParams lp;
            if (textViewAverage) {
                // 等分宽度
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                // Up to five tabs share the width by weight. With more tabs, each gets a fixed
                // width of DeviceUtils.getScreenWidth divided by five.
                if (count <= 5) {
                    lp.weight = 1;
                } else {
                    lp.width = DeviceUtils.getScreenWidth(getContext()) / 5;
                }
            } else {
                // 宽度由文字决定
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // Puts the margin before every tab but the first, matching the sum computed in
                // scrollToTab.
                if (i > 0) {
                    lp.setMargins(tabMargin, 0, 0, 0);
                }

            }
            tab.setLayoutParams(lp);
            // 添加点击事件
            tab.setOnClickListener(new IndicatorClickListener(this, i));
            addView(tab);
            tabViews.add(tab);
        }
        // Defaults the selected tab to the first one, so dispatchDraw and equal-width scrolling
        // have a title to measure.
        if (tabViews.size() > 0) {
            selectedTab = tabViews.get(0);
        }

    }


    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
