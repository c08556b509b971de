/*
 * Shows a short text prompt in a full-screen PopupWindow, placed just below an anchor view. The
 * constructor inflates the text layout and puts the prompt in it. setup wraps that layout in a
 * RelativeLayout root, and a click on the root dismisses the popup. show() reads the anchor's
 * screen position and height each time it runs, so call it only after the anchor has been laid
 * out.
 */
package com.tencent.dnf.games.common.helpers;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;

/**
 * Popup提示
 *
 */
public class PopupPromptHelper {
    private Context context;
    private View anchorView;
    private View contentView;
    private PopupWindow popupWindow;
    private int offset;

    public PopupPromptHelper(Context context, View anchorView, String prompt, int offset) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_popup_prompt, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_prompt_text);
        textView.setText(prompt);

        setup(context, anchorView, view, offset);
    }

    /**
     * 初始化
     */
    private void setup(Context context, View anchorView, View contentView, int offset) {
        this.anchorView = anchorView;
        this.context = context;
        this.offset = offset;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The root is sized -1 by -1 (MATCH_PARENT) in the window below, so it covers the screen
        // and its click listener closes the popup.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.popup_prompt, null);
        root.setOnClickListener(new PopupClickListener(this));

        // 添加自己的布局文件
        this.contentView = contentView;
        root.addView(this.contentView);
        this.popupWindow = new PopupWindow(root, -1, -1);

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);

    }

    /**
     * 显示
     */
    public void show() {
        int[] pos = new int[2];
        this.anchorView.getLocationOnScreen(pos);
        int height = this.anchorView.getHeight();
        // The cast holds because setup added contentView to the RelativeLayout root, which gives
        // it RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.contentView.getLayoutParams();
        // The prompt's top sits 2 dp below the anchor's bottom edge on screen, e.g. an anchor at
        // y=100 px with height 48 px puts it at 148 px plus the 2 dp gap; offset is taken as dp
        // for the right margin.
        lp.topMargin = pos[1] + height + DeviceUtils.dip2px(context, 2);
        lp.rightMargin = DeviceUtils.dip2px(this.context, this.offset);
        this.contentView.setLayoutParams(lp);
        this.popupWindow.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
