/*
 * Ends DNFVideoFragment's loading state and reveals its loading header, but only if the fragment
 * is still loading.
 */
package com.tencent.dnf.games.dnf.info;

class VideoLoadDoneRunnable implements Runnable {
    final VideoDataParser parser;

    VideoLoadDoneRunnable(VideoDataParser parser) {
        this.parser = parser;
    }

    @Override
    public void run() {
        // When loading has already been cleared, the runnable does nothing, so a late run after
        // touch handling is harmless.
        if (this.parser.fragment.loading) {
            this.parser.fragment.loading = false;
            this.parser.fragment.revealLoadingHeader();
        }
    }
}
