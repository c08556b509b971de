/*
 * Clears the loading indicator of the detail activity after a detail load fails.
 */
package com.tencent.dnf.games.dnf.info;

class ImageNewsDetailErrorRunnable implements Runnable {
        final ImageNewsDetailLoadListener listener;

        ImageNewsDetailErrorRunnable(ImageNewsDetailLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // The activity is reached through the listener's field.
            this.listener.activity.hideLoading();
        }
    }
