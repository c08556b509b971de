/*
 * Acts on the row chosen in a comment's options dialog. Index 0 opens CommentInputActivity, 1
 * copies text to the clipboard, and 2 deletes the user's own comment or reports someone else's. It
 * reads everything from the CommentOptionsClickListener that opened the dialog, and it passes
 * itself to the delete and report callbacks so they can reach the same comment and fragment.
 */
package com.tencent.dnf.web;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.dnf.comment.Against;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.alg.util.Clipboard_Ex;

class CommentOptionItemClickListener implements AdapterView.OnItemClickListener {
    final CommentOptionsClickListener parent;

    CommentOptionItemClickListener(CommentOptionsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent1, View view, int position, long id) {
        // Disabled rows are ignored, and any position other than 0, 1 or 2 falls through the
        // switch with no effect.
        if (view.isEnabled()) {
            switch (position) {
                case 0:
                    FragmentActivity activity = parent.adapter.fragment.getActivity();
                    // getActivity returns null once the fragment is detached, so the launch is
                    // skipped then.
                    if (activity != null) {
                        CommentInputActivity.launchActivity(activity,
                                parent.adapter.fragment.appId,
                                parent.adapter.fragment.commentId,
                                parent.info.id,
                                parent.text,
                                parent.adapter.fragment.title,
                                parent.adapter.fragment.intent
                        );
                    }
                    break;
                case 1:
                    // The copy runs only when the row's displayed text is non-empty, but what is
                    // copied is the extra field, which holds the shareURL given to the options
                    // listener.
                    if (parent.holder.contentView.getText().length() > 0) {
                        //复制功能
                        String text = parent.extra;
                        Clipboard_Ex.copyText(parent.adapter.fragment.getActivity(), text);
                        TToast.show(parent.adapter.fragment.getActivity(), "已成功复制到粘贴板！", false);
                    }
                    break;
                case 2:
                    if (parent.isSelf) {
                        // The result arrives later in CommentDeleteHandler; nothing in the list
                        // changes at this point.
                        parent.adapter.fragment.commentManager.deleteComment(parent.adapter.fragment.getActivity(), parent.adapter.fragment.appId, "" + parent.adapter.fragment.commentId, parent.info, parent.sourceId, new CommentDeleteHandler(this));
                    } else {

                        if (!parent.info.deleted) {//是否已删除，如果是则不能举报
                            Against.showReportDialog(parent.adapter.fragment.getActivity(), new CommentReportHandler(this));
                        }
                    }
                    break;
            }
        }
    }
}
