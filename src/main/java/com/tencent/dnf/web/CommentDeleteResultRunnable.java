/*
 * Applies a finished deletion in the UI. On success, it removes the comment from the fragment's
 * list adapter and shows a toast.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.util.TToast;

class CommentDeleteResultRunnable implements Runnable {
    final CommentDeleteHandler parent;
    final int errorCode;
    final Boolean success;

    CommentDeleteResultRunnable(CommentDeleteHandler parent, int errorCode, Boolean success) {
        this.parent = parent;
        this.errorCode = errorCode;
        this.success = success;
    }

    @Override
    public void run() {
        // Both conditions must hold; a nonzero error code or a false flag leaves the list
        // unchanged and shows nothing.
        if (errorCode == 0 && success) {
            // The three-step parent chain reaches the CommentOptionsClickListener whose info is
            // the comment the menu was opened for.
            parent.parent.parent.adapter.fragment.adapter.removeComment(parent.parent.parent.info);
            TToast.show(parent.parent.parent.adapter.fragment.getActivity(), "删除成功", true);
        }
    }
}
