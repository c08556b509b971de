/*
 * Builds an activity screen from a TitleView title bar and a content layout chosen by the
 * subclass, adding both to the inherited content container in onCreate and then calling the
 * subclass through onNavigationBarCreated. The layout mode sets the child order: mode 1 sets the
 * container layout itself and adds the content before the title, while any other value adds the
 * title first. Most public methods forward to the single titleView, so they need onCreate to have
 * run first. Subclasses supply the content layout id, one background colour for both the bar and
 * the container, and the hook that runs after creation.
 */
package com.tencent.common.base.title;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.tencent.common.R;
import com.tencent.common.base.QTActivity;

public abstract class BaseNavigationBarActivity extends QTActivity {
    /**
     * Copied from titleView at the end of onCreate and stays 0 until then.
     */
    protected int titleHeight;

    protected TitleView titleView;

    /**
     * Layout mode; 1 adds the title bar on top of the content instead of above it.
     */
    protected int getLayoutMode() {
        // The default of 16 is not 1, so onCreate takes the else branch by default and adds the
        // title before the content.
        return 16;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Mode 1 sets the container layout, using the fit-system variant when useFitSystemLayout
        // is true. It adds the content first and the title view last, and shows the status-bar
        // strip.
        if (getLayoutMode() == 1) {
            setContentViewWithContainer(useFitSystemLayout() ? R.layout.qt_activity_with_fitsystem : R.layout.qt_activity);
            // A layout id of 0 means no content layout, and the container then holds only the
            // title view.
            if (getContentLayoutId() != 0) {
                contentView = inflater.inflate(getContentLayoutId(), null);
                contentContainer.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            titleView = new TitleView(activity);
            titleView.setBackgroundColor(getNavigationBarBackgroundColor());
            titleView.showStatusBar();
            contentContainer.addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            titleView = new TitleView(activity);
            titleView.setBackgroundColor(getNavigationBarBackgroundColor());
            contentContainer.addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (getContentLayoutId() != 0) {
                contentView = inflater.inflate(getContentLayoutId(), null);
                contentContainer.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        }
        if (contentContainer != null) {
            // The container is painted the same colour as the title bar.
            contentContainer.setBackgroundColor(getNavigationBarBackgroundColor());
        }
        // The height comes from TitleView.getTitleHeight and depends on whether status-bar support
        // is reported.
        titleHeight = titleView.titleHeight;
        // This runs last, so subclasses can rely on titleView, contentView and titleHeight being
        // set.
        onNavigationBarCreated();
    }

    @Override
    public void setTitleColor(int color) {
        titleView.setTitleColor(color);
    }

    public void setTitleColorByResId(int colorResId) {
        setTitleColor(getResources().getColor(colorResId));
    }

    public void setButtonColor(int color) {
        titleView.setButtonColor(color);
    }

    /**
     * Replaces the current content view. The new view is appended as the container's last child
     * with default layout params, so it comes after the title view in child order.
     */
    public void setQtContentView(View view) {
        if (contentView != null) {
            contentContainer.removeView(contentView);
        }
        contentView = view;
        contentContainer.addView(contentView);
    }

    public void showNavigationBarOnly() {
        titleView.showNavigationBar();
    }

    /**
     * First makes the whole TitleView visible, which undoes an earlier hideNavigationBar, and then
     * hides only the inner bar, so the status-bar strip stays on screen.
     */
    public void hideNavigationBarOnly() {
        showNavigationBar(false);
        titleView.hideNavigationBar();
    }

    /**
     * Hides the whole TitleView, status strip included. When animated, the view becomes GONE only
     * once the slide-up animation ends.
     */
    public void hideNavigationBar(boolean isAnimated) {
        titleView.hideNavigationBarAnimated(isAnimated);
    }

    public void showNavigationBar(boolean isAnimated) {
        titleView.showNavigationBarAnimated(isAnimated);
    }

    public void showStatusBar() {
        titleView.showStatusBar();
    }

    public void hideStatusBar() {
        titleView.hideStatusBar();
    }

    /**
     * Sets the activity title and the bar text, then makes a title click scroll an
     * android.R.id.list ListView in the container to the top. Each call installs a new listener.
     * If the container has no such list, no listener is installed.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setTitle(title);
        NavigationBarController.enableTitleClickScrollToTop(contentContainer);
    }

    /**
     * Same as the CharSequence overload, but the text comes from a string resource.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        titleView.setTitle(titleId);
        NavigationBarController.enableTitleClickScrollToTop(contentContainer);
    }


    public void setNavigationBarBackgroundTransparent() {
        titleView.setNavigationBarBackgroundTransparent();
    }

    public void setTitleContent(View view) {
        titleView.setTitleContent(view);
    }

    public void setLeftBarButton(int id, View.OnClickListener listener) {
        titleView.setLeftBarButton(id, listener);
    }

    public void hideLeftButton() {
        titleView.hideLeftButton();
    }

    /**
     * Returns the created button so the caller can keep it. It uses buttonColor, or a gradient
     * when no colour has been set.
     */
    public QTImageButton addRightBarButton(String text, View.OnClickListener listener) {
        return titleView.addRightTextButton(text, listener);
    }


    public QTImageButton addRightBarButton(String text, int styleId, View.OnClickListener listener) {
        return titleView.addRightTextButtonWithStyle(text, styleId, listener);
    }

    /**
     * Add right bar button
     */
    public QTImageButton addRightBarButton(int backgroundDrawableId, View.OnClickListener l) {
        return titleView.addRightIconButton(backgroundDrawableId, l);
    }

    /**
     * Add right bar button
     */
    public void addCustomViewInRight(View view) {
        titleView.addRightCustomView(view);
    }

    /**
     * Layout id inflated into the container; return 0 to have no content view.
     */
    protected abstract int getContentLayoutId();

    /**
     * Used for the title bar background and also for the whole container.
     */
    protected abstract int getNavigationBarBackgroundColor();

    /**
     * Called once at the end of onCreate, after the bar and the content view exist.
     */
    protected abstract void onNavigationBarCreated();
}
