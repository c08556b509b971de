/*
 * Opens a separate screen with the full text of one comment when it is tapped, using the page
 * title and url captured when the listener was built.
 */
package com.tencent.dnf.web;

import android.view.View;

class CommentFullContentClickListener implements View.OnClickListener {
    final CommentFragment.CommentAdapter adapter;
    final CommentInfo info;
    final String title;
    final String url;

    CommentFullContentClickListener(CommentFragment.CommentAdapter adapter, CommentInfo info, String title, String url) {
        this.adapter = adapter;
        this.info = info;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Passes the comment's content plus the stored title and url; the trailing 97 is forwarded
        // as given.
        InfoCommentFullContentActivity.launchActivity(adapter.fragment.getActivity(),
                info.content,
                title,
                url,
                97);

    }
}
