/*
 * Receives the outcome of a comment deletion request and passes the error code and result flag to
 * a CommentDeleteResultRunnable through the fragment's postIfAlive.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.base.OperationHandler;

class CommentDeleteHandler extends OperationHandler<Boolean> {
    final CommentOptionItemClickListener parent;

    CommentDeleteHandler(CommentOptionItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(final int errorCode, final Boolean success) {
        parent.parent.adapter.fragment.postIfAlive(new CommentDeleteResultRunnable(this, errorCode, success));
    }


}
