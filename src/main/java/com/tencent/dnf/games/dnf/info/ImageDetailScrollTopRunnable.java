/*
 * Scrolls DNFImageNewsDetailActivity's scroll view back to its top, packaged as a Runnable so it
 * can be posted to run later.
 */
package com.tencent.dnf.games.dnf.info;

class ImageDetailScrollTopRunnable implements Runnable {
        final DNFImageNewsDetailActivity activity;

        ImageDetailScrollTopRunnable(DNFImageNewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // 33 = View.FOCUS_UP
            this.activity.scrollView.fullScroll(33);
        }
    }
