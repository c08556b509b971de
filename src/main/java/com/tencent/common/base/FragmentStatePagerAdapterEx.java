package com.tencent.common.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The support library's FragmentStatePagerAdapter, as the app's pagers extend it.
 */
public abstract class FragmentStatePagerAdapterEx extends FragmentStatePagerAdapter {

    public FragmentStatePagerAdapterEx(FragmentManager fm) {
        super(fm);
    }
}
