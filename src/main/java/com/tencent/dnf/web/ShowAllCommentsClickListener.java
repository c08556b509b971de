/*
 * Expands the hot comment section by replacing the shown hotComments with the full allHotComments
 * list and then redrawing.
 */
package com.tencent.dnf.web;

import android.view.View;

class ShowAllCommentsClickListener implements View.OnClickListener {
    final CommentFragment.CommentAdapter adapter;

    ShowAllCommentsClickListener(CommentFragment.CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // An empty full list leaves the current rows untouched rather than clearing them.
        if (adapter.allHotComments.size() > 0) {
            adapter.hotComments.clear();
            adapter.hotComments.addAll(adapter.allHotComments);
            adapter.notifyDataSetChanged();
        }
    }
}
