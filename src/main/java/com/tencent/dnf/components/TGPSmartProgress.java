/*
 * Loading spinner that applies the app's shared loading drawable as soon as it is constructed.
 */
package com.tencent.dnf.components;

import android.content.Context;

import com.tencent.common.ui.SmartProgress;
import com.tencent.dnf.R;

/**
 * 转圈框
 **/
public class TGPSmartProgress extends SmartProgress {

    public TGPSmartProgress(Context context) {
        super(context);
        // Runs after super(context) returns, as Java requires, so every instance ends up with this
        // drawable.
        applyLoadingStyle();
    }

    /**
     * 加载统一的样式 资源文件
     */
    private void applyLoadingStyle() {
        setLoadingDrawable(R.drawable.tgp_common_loading);
    }
}
