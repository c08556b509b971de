/*
 * Runs on the UI thread after a successful detail load: it hides the loading view, then builds the
 * pager from the data the load listener stored.
 */
package com.tencent.dnf.games.dnf.info;

class ImageNewsDetailShowRunnable implements Runnable {
        final ImageNewsDetailLoadListener listener;

        ImageNewsDetailShowRunnable(ImageNewsDetailLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            this.listener.activity.hideLoading();
            this.listener.activity.setupPager();
        }
    }
