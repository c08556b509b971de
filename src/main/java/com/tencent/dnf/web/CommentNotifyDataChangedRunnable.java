/*
 * Main-looper task that tells the like listener's adapter to redraw every row after a like changes
 * state.
 */
package com.tencent.dnf.web;

class CommentNotifyDataChangedRunnable implements Runnable {
    final CommentLikeClickListener parent;

    CommentNotifyDataChangedRunnable(CommentLikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.adapter.notifyDataSetChanged();
    }
}
