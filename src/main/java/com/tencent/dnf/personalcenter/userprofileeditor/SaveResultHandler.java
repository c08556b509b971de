/*
 * Turns a profile save outcome into UI. Success closes the dialog with success, marks the result
 * OK and leaves the screen; anything else dismisses it and shows a toast.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.dnf.base.OperationHandler;
import com.tencent.dnf.util.TToast;

class SaveResultHandler extends OperationHandler<Boolean> {

    final TGPUserProfileActivity activity;

    SaveResultHandler(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errcode, Boolean success) {
        // The Boolean is unboxed only when errcode is 0. A timeout reported as -2 with false lands
        // in the failure branch.
        if (errcode == 0 && success) {
            this.activity.progress.dismissWithSuccess();
            this.activity.setResultOk();
            this.activity.onBackPressed();
        } else {
            this.activity.progress.dismiss();
            TToast.show(this.activity.activity, "修改失败", false);
        }
    }

    @Override
    public void onError(int errcode, String errmsg) {
        this.activity.progress.dismiss();
        TToast.show(this.activity.activity, errmsg, false);
    }
}
