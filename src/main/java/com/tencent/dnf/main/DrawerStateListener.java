package com.tencent.dnf.main;

import android.view.View;

import com.tencent.dnf.components.drawerlayout.MainDrawerLayout;

/**
 * Moves and shrinks the content with the drawer's slide, and tells the menu when the drawer comes
 * to rest.
 */
class DrawerStateListener implements MainDrawerLayout.DrawerListener {
    final MainMenuFragment fragment;

    DrawerStateListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        MainMenuFragment.applyDrawerOffset(fragment, slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (newState == MainDrawerLayout.STATE_IDLE) {
            fragment.onDrawerSettled();
        }
    }
}
