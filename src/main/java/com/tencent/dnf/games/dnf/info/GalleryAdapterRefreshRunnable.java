/*
 * Re-attaches GalleryImagesFragment's pager adapter to its view pager and tells it the data
 * changed.
 */
package com.tencent.dnf.games.dnf.info;

class GalleryAdapterRefreshRunnable implements Runnable {
        final GalleryImagesFragment fragment;

        GalleryAdapterRefreshRunnable(GalleryImagesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // When the fragment has no view pager the runnable does nothing, so running it early
            // or late cannot throw here.
            if (this.fragment.viewPager != null) {
                this.fragment.viewPager.setAdapter(this.fragment.pagerAdapter);
                this.fragment.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
