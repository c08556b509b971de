/*
 * Passes every ViewPager page-change event from GalleryImagesFragment on to the hosting activity,
 * if that activity implements ViewPager.OnPageChangeListener. The host is looked up again on each
 * event, so events follow the fragment's current activity. When the fragment is detached, or the
 * host does not implement the interface, events are dropped.
 */
package com.tencent.dnf.games.dnf.info;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

class GalleryPageChangeForwarder implements ViewPager.OnPageChangeListener {
        final GalleryImagesFragment fragment;

        GalleryPageChangeForwarder(GalleryImagesFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * When getActivity() returns null, instanceof is false, so this yields null instead of
         * throwing.
         */
        private ViewPager.OnPageChangeListener getActivityListener() {
            FragmentActivity activity = this.fragment.getActivity();
            return activity instanceof ViewPager.OnPageChangeListener ? (ViewPager.OnPageChangeListener) activity : null;
        }

        @Override
        public void onPageScrolled(int position, float percentOffset, int offsetPixels) {
            // The lookup runs twice per event, once for the null check and once for the call.
            if (getActivityListener() != null) {
                getActivityListener().onPageScrolled(position, percentOffset, offsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (getActivityListener() != null) {
                getActivityListener().onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (getActivityListener() != null) {
                getActivityListener().onPageScrollStateChanged(state);
            }
        }
    }
