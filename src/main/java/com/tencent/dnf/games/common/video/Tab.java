/*
 * Pairs a page title with the Fragment shown for it; VideoTabAdapter reads both to build its pages
 * and titles. The no-argument constructor leaves both null.
 */
package com.tencent.dnf.games.common.video;

import android.support.v4.app.Fragment;

public class Tab {
    private String title;
    private Fragment fragment;

    public Tab() {

    }

    public Tab(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
