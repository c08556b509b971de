/*
 * Handles a tap on a comment's like control. When online and logged in, it sends the like once,
 * marks the comment praised and mirrors the like into the other comment list. Rows whose position
 * is below the size of hotComments are treated as hot rows, so a like there is copied into
 * newComments, and a like on any later row is copied into hotComments; copies are matched with
 * equals. The adapter refresh is posted to the main looper after both lists are updated.
 */
package com.tencent.dnf.web;

import android.view.View;

import com.tencent.common.thread.MainLooper;
import com.tencent.common.util.NetUtil;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.util.List;

class CommentLikeClickListener implements View.OnClickListener {
    final CommentInfo info;
    final CommentFragment.CommentNewItemViewHolder holder;
    final CommentFragment.CommentAdapter adapter;
    final int position;

    CommentLikeClickListener(CommentFragment.CommentAdapter adapter, CommentInfo info, CommentFragment.CommentNewItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Proceeds when the network is available and the user is logged in; otherwise only a
        // network error is shown.
        if (NetUtil.getNetworkType(adapter.fragment.getContext()) != NetUtil.NetInfo.UNAVAILABLE &&
                adapter.fragment.isLoggedIn()) {
            if (!info.praised) {//已赞过则不再处理

                // The boolean from postComment, called with the page's commentId as a string and
                // this comment's id, decides the rest; on false nothing is marked, so the user can
                // tap again.
                if (adapter.fragment.postComment("" + adapter.fragment.commentId, info.id)) {
                    info.praised = true;
                    adapter.updatePraise(info, holder, true);
                    // Example: with 3 hot rows, position 5 is a new row, so its matching entry in
                    // hotComments is also praised and its count raised by one; position 1 updates
                    // the copy in newComments instead.
                    if (position >= adapter.hotComments.size()) {
                        List<CommentInfo> hotComments = adapter.hotComments;
                        for (CommentInfo newComment : hotComments) {
                            if (newComment.equals(info)) {
                                newComment.praised = true;
                                newComment.praiseCount += 1;
                            }
                        }
                    } else {
                        List<CommentInfo> newComments = adapter.newComments;
                        for (CommentInfo newComment : newComments) {
                            if (newComment.equals(info)) {
                                newComment.praised = true;
                                newComment.praiseCount += 1;
                            }
                        }
                    }
                    // Posting the refresh to the main looper redraws the list only after both the
                    // tapped item and its mirror have changed.
                    MainLooper.getInstance().post(new CommentNotifyDataChangedRunnable(this));
                }
            }
        } else {
            UIUtil.showNetworkError(adapter.fragment.getContext());
        }
    }
}
