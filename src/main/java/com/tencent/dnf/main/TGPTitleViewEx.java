/*
 * Title bar that adds one switch for the right margin of its content container: STANDARD sets it
 * to 75dp and GONE sets it to 0, converted to pixels with the view's context.
 */
package com.tencent.dnf.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.components.TGPTitleView;

public class TGPTitleViewEx extends TGPTitleView {

    public TGPTitleViewEx(Context context) {
        super(context);
    }

    public TGPTitleViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum TITLE_MARGIN_TYPE {
        MARGIN_TYPE_STANDARD,
        MARGIN_TYPE_GONE
    }

    public void setTitleRightMarginType(TITLE_MARGIN_TYPE type) {
        if (type == TITLE_MARGIN_TYPE.MARGIN_TYPE_STANDARD) {
            setTitleRightMargin(75);
        } else {
            setTitleRightMargin(0);
        }
    }

    private void setTitleRightMargin(int margin) {
        LinearLayout titleContainer = (LinearLayout) findViewById(R.id.nav_content_container);
        if (titleContainer != null) {
            // The cast requires the container to sit inside a RelativeLayout. If no container with
            // that id is found, the margin is left unchanged.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            params.rightMargin = DeviceUtils.dip2px(getContext(), margin);
            titleContainer.setLayoutParams(params);
        }
    }
}
