/*
 * Static helpers that find title-bar views by id under a given root and change them: title text
 * and colour, background, centre content, left button, and a title click that scrolls a list to
 * the top. Each lookup searches the root and its descendants, so the root can be a TitleView or
 * any container holding one. Most helpers do nothing when the target view is missing.
 */
package com.tencent.common.base.title;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.common.R;

/**
 * @Description 标题栏控制器
 */
public class NavigationBarController {

    public static void setTitleResId(View view, int titleId) {
        TextView titleView = (TextView) view.findViewById(R.id.nav_title);
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

    public static void setTitleTextColor(View view, int color) {
        TextView navTitle = (TextView) view.findViewById(R.id.nav_title);
        if (navTitle != null) {
            navTitle.setTextColor(color);
        }
    }

    public static void setTitleText(View view, String title) {
        TextView navTitle = (TextView) view.findViewById(R.id.nav_title);
        if (navTitle != null) {
            navTitle.setText(title);
        }
    }

    public static void setNavigationBarBackgroundColor(View view, int color) {
        // findViewById also matches the root itself, so when view is a TitleView, whose own id is
        // nav_bar, its own background is the one set.
        view.findViewById(R.id.nav_bar).setBackgroundColor(color);
    }

    public static void setTitleContent(View view, View content_view) {
        LinearLayout titleContent = (LinearLayout) view.findViewById(R.id.nav_content_container);
        if (titleContent != null) {
            // Earlier content is cleared first, so the container holds only the new view.
            titleContent.removeAllViews();
            titleContent.addView(content_view);
        }
    }

    /**
     * 设置点击标题栏后列表滚动到顶部
     */
    public static void enableTitleClickScrollToTop(View view) {
        // Needs both a nav_title TextView and an android.R.id.list ListView under the same root.
        // If either is missing, the title's click handling is left unchanged.
        TextView navTitle = (TextView) view.findViewById(R.id.nav_title);
        if (navTitle == null)
            return;
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        if (listView != null) {
            navTitle.setOnClickListener(new ScrollToTopListener(listView));
        }
    }

    public static void setLeftBarButton(View view, int id, View.OnClickListener listener) {
        QTImageButton leftButton = (QTImageButton) view.findViewById(R.id.nav_left_button);
        if (leftButton != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImage(id);
            leftButton.setMode(QTImageButton.Mode.left);
            leftButton.setOnClickListener(listener);
        }
    }

}
