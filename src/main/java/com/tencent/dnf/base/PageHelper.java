/*
 * Static helpers that toggle a loading indicator and an empty-state view inside a page. Both are
 * found under the given root by the fixed ids load_loading and layout_empty. Each method does
 * nothing when the root is null or the view is missing, so pages without those layouts can still
 * call them without error.
 */
package com.tencent.dnf.base;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.dnf.R;

public class PageHelper {
    /**
     * The icon's drawable is cast to AnimationDrawable so its frames can be started. If the icon
     * is missing or uses another drawable type, the exception is printed and the indicator stays
     * visible without animating.
     */
    public static void showLoading(View v) {
        if (null != v) {
            View viewLoading = v.findViewById(R.id.load_loading);
            if (null != viewLoading) {
                viewLoading.setVisibility(View.VISIBLE);
                try {
                    ImageView imgIcon = (ImageView) viewLoading.findViewById(R.id.load_loading_icon);
                    AnimationDrawable anim = (AnimationDrawable) imgIcon.getDrawable();
                    anim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Mirrors showLoading: it hides the indicator first, then stops the frame animation so it does
     * not keep running while invisible.
     */
    public static void hideLoading(View v) {
        if (null != v) {
            View viewLoading = v.findViewById(R.id.load_loading);
            if (null != viewLoading) {
                viewLoading.setVisibility(View.GONE);
                try {
                    ImageView imgIcon = (ImageView) viewLoading.findViewById(R.id.load_loading_icon);
                    AnimationDrawable anim = (AnimationDrawable) imgIcon.getDrawable();
                    anim.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null or empty msg shows the view with whatever text it already holds. A missing
     * empty_content text view is skipped.
     */
    public static void showEmptyMessage(View v, String msg) {
        if (null != v) {
            View viewEmpty = v.findViewById(R.id.layout_empty);
            if (null != viewEmpty) {
                viewEmpty.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(msg)) {
                    TextView textMsg = (TextView) viewEmpty.findViewById(R.id.empty_content);
                    if (null != textMsg) {
                        textMsg.setText(msg);
                    }
                }
            }
        }
    }

    /**
     * Unlike showEmptyMessage, this leaves the message text unchanged.
     */
    public static void showEmptyView(View v) {
        if (null != v) {
            View emptyView = v.findViewById(R.id.layout_empty);
            if (null != emptyView) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void hideEmptyView(View v) {
        if (null != v) {
            View emptyView = v.findViewById(R.id.layout_empty);
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
