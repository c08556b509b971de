/*
 * Receives the reason picked in the report dialog and submits a report for the comment whose
 * options menu was opened. When the submission is accepted, it removes that comment from the list.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.comment.Against;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.qtl.ui.util.UIUtil;

class CommentReportHandler implements Against.OnReportSelectionHandler {
    final CommentOptionItemClickListener parent;

    CommentReportHandler(CommentOptionItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onReasonSelected(int reason) {

        // The boolean from reportComment is taken as the outcome; false is shown as a network
        // error and leaves the comment in place.
        if (parent.parent.adapter.fragment.commentManager.reportComment(parent.parent.adapter.fragment.getActivity(), parent.parent.adapter.fragment.appId, "" + parent.parent.adapter.fragment.commentId, parent.parent.info, reason, null)) {
            //显示举报成功提示
            TToast.show(parent.parent.adapter.fragment.getActivity(), "举报已提交\n" +
                    "感谢你的支持！", false);
            // Setting deleted also stops the options menu from offering another report on this
            // comment object.
            parent.parent.info.deleted = true;
            parent.parent.adapter.fragment.adapter.removeComment(parent.parent.info);
        } else {
            UIUtil.showNetworkError(parent.parent.adapter.fragment.getActivity());

        }

    }
}
