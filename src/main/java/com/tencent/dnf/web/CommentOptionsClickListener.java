/*
 * Opens the options dialog for one comment and holds the data the chosen option needs. A fresh
 * item listener, created per tap, reads these fields back through its parent reference.
 */
package com.tencent.dnf.web;

import android.view.View;

import com.tencent.dnf.components.dialog.DialogHelper;

class CommentOptionsClickListener implements View.OnClickListener {
    final CommentInfo info;
    final String text;
    final CommentFragment.CommentNewItemViewHolder holder;
    final CommentFragment.CommentAdapter adapter;
    /**
     * Holds the constructor's shareURL argument, which the copy option places on the clipboard.
     */
    final String extra;
    /**
     * Decides which menu is shown and whether option 2 deletes or reports.
     */
    final boolean isSelf;
    final String sourceId;

    CommentOptionsClickListener(CommentFragment.CommentAdapter adapter, CommentInfo info, String text, CommentFragment.CommentNewItemViewHolder holder, String shareURL, boolean selfComment, String sourceId) {
        this.adapter = adapter;
        this.info = info;
        this.text = text;
        this.holder = holder;
        this.extra = shareURL;
        this.isSelf = selfComment;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // Created anew on each tap and tied to this instance's fields, so the callback always acts
        // on this row's comment.
        final CommentOptionItemClickListener onSelectedListener = new CommentOptionItemClickListener(this);
        //区分自己的评论和别人的评论
        if (isSelf) {
            DialogHelper.showListDialog(adapter.fragment.getActivity(), "请选择", CommentFragment.ownMenuItems, onSelectedListener);
        } else {
            DialogHelper.showListDialog(adapter.fragment.getActivity(), "请选择", CommentFragment.otherMenuItems, onSelectedListener);
        }
    }
}
