/*
 * Title bar whose game background is applied only on request: callers must invoke
 * setGameBackground, which picks a drawable based on status bar support.
 */
package com.tencent.dnf.components;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.common.base.title.TitleView;
import com.tencent.common.base.title.statusbar.StatusBarHelper;
import com.tencent.dnf.R;

public class TGPTitleView extends TitleView {

    public TGPTitleView(Context context) {
        super(context);
    }

    public TGPTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameBackground(){
        applyBackground();
    }

    private void applyBackground() {
        // When StatusBarHelper reports support, the background variant with a status bar is used
        // and the status bar is shown. Otherwise the plain nav background is set and showStatusBar
        // is not called.
        if(StatusBarHelper.isSupported()){
            setBackgroundResource(R.drawable.dnf_nav_bkg_with_statusbar);
            showStatusBar();
        }else{
            setBackgroundResource(R.drawable.dnf_nav_bkg);
        }
    }
}
