package com.tencent.dnf.components.drawerlayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * The main screen's drawer. Dragging, settling, the scrim and the listener are the support
 * library's DrawerLayout; its setChildInsets is what DrawerLayoutCompat hands the window insets to.
 */
public class MainDrawerLayout extends DrawerLayout implements ChildInsetsHandler {

    public MainDrawerLayout(Context context) {
        super(context);
    }

    public MainDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A drag callback whose delayed work (posted through DrawerSettleRunnable) runs in runDeferred.
     */
    interface DrawerCallback {
        void runDeferred();
    }

    /**
     * The drawer state as the support layout writes it; read back by SavedStateCreator.
     */
    public static class SavedState extends DrawerLayout.SavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public SavedState(Parcel in) {
            super(in, SavedState.class.getClassLoader());
        }
    }
}
