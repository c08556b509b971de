/*
 * Base activity that styles the title bar for this app. It sets white buttons and a themed
 * background colour, adds back and share buttons, and offers background setters whose result
 * depends on whether status-bar tinting is supported and enabled. Whenever tinting is both
 * supported and enabled, onNavigationBarCreated and the background setters also call
 * showStatusBar. Every method here uses titleView from BaseNavigationBarActivity, so each assumes
 * the base class has already created it.
 */
package com.tencent.dnf.components.preference;

import android.graphics.Color;
import android.view.View;

import com.tencent.common.base.title.BaseNavigationBarActivity;
import com.tencent.common.base.title.NavigationBarController;
import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.base.title.statusbar.StatusBarHelper;
import com.tencent.dnf.R;

public abstract class NavigationBarActivity extends BaseNavigationBarActivity {

    /**
     * 子类可以覆盖这个，设置自己的导航bar
     */
    public void setNavigationBarBackgroundBlackGradient() {

    }

    @Override
    protected void onNavigationBarCreated() {
        titleView.setButtonColor(Color.WHITE);
        // The status bar is shown only when StatusBarHelper reports support and this activity has
        // tinting enabled.
        if (StatusBarHelper.isSupported() && isStatusBarTintEnabled()) {
            showStatusBar();
        }
    }

    public void enableBackBarButton(View.OnClickListener onClickListener) {
        NavigationBarController.setLeftBarButton(titleView, R.drawable.btn_nav_back, onClickListener);
    }

    public void enableBackBarButton() {
        // The default back action just finishes this activity.
        enableBackBarButton(new NavigationBackListener(this));
    }

    public void enableCloseBarButton() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void setTitle(int title) {
        super.setTitle(title);
    }

    public QTImageButton enableShareBarButton(View.OnClickListener onClickListener) {
        // Returns the created button so the caller can adjust it further.
        return addRightBarButton(R.drawable.btn_share_icon, onClickListener);
    }

    @Override
    protected boolean useFitSystemLayout() {
        return false;
    }


    /**
     * 导航栏背景颜色，子类可覆盖
     */
    @Override
    protected int getNavigationBarBackgroundColor() {
        return getResources().getColor(R.color.common_color_c20);
    }

    public void setGameBackground() {
        // Delegates to setDNFBackground, so the two give the same result.
        setDNFBackground();
    }

    public void setDNFBackground() {
        // When tinting is both supported and enabled, this uses the background variant drawn for
        // the status-bar area and shows the status bar. Otherwise it uses the plain background.
        if (StatusBarHelper.isSupported() && isStatusBarTintEnabled()) {
            titleView.setBackgroundResource(R.drawable.dnf_nav_bkg_with_statusbar);
            showStatusBar();
        } else {
            titleView.setBackgroundResource(R.drawable.dnf_nav_bkg);
        }
    }

    public void setTranparentBackground() {
        // Both branches set the same transparent background. They differ only in whether
        // showStatusBar is called.
        if (StatusBarHelper.isSupported() && isStatusBarTintEnabled()) {
            titleView.setBackgroundResource(R.color.transparent);
            showStatusBar();
        } else {
            titleView.setBackgroundResource(R.color.transparent);
        }
    }
}
