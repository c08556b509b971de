/*
 * Base for view holders whose layout is declared for InjectUtil. The constructor looks up the
 * layout id, inflates the layout with no parent, and then injects fields against the resulting
 * root view. detachRootView hands the view out once and clears the holder's reference.
 */
package com.tencent.dnf.components.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.util.inject.InjectUtil;

public abstract class BaseViewHolder {

    private View rootView;

    /**
     * 注意:这里inject得到的 rootview的 parent 是null
     */
    public BaseViewHolder() {
        // Passing a null context makes the other constructor inflate with the application context.
        this((Context) null);
    }

    protected BaseViewHolder(Context context) {
        int layoutId = InjectUtil.getContentViewLayoutId(this);
        // A layout id of 0 is treated as having no layout, so rootView stays null.
        if (layoutId != 0) {
            if (context == null)
                rootView = ((LayoutInflater) TApplication.getInstance().getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null, false);
            else
                rootView = ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null, false);

        }

        // Runs even when nothing was inflated, in which case injection receives a null root view.
        InjectUtil.inject(this, rootView);
    }

    public View detachRootView() {
        View v = rootView;
        // Clearing the field means any later call returns null.
        rootView = null;
        return v;
    }
}
