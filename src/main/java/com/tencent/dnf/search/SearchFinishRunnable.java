/*
 * Runs after every search download, on the UI thread, to dismiss the progress indicator and show
 * the result view.
 */
package com.tencent.dnf.search;

class SearchFinishRunnable implements Runnable {

    final SearchDownloadCallback parent;

    SearchFinishRunnable(SearchDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.dismissProgress();
        this.parent.activity.showResultView();
    }
}
