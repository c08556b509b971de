/*
 * Shows the result of a failed image code check on the UI thread: it dismisses the progress, then
 * shows a toast chosen by the result code.
 */
package com.tencent.dnf.login;

import com.tencent.dnf.util.TToast;

class ImageCodeErrorRunnable implements Runnable
{
    final ImageCodeVerifyActivity activity;
    final int verifyResult;

    ImageCodeErrorRunnable(ImageCodeVerifyActivity activity, int verifyResult)
    {
        this.activity = activity;
        this.verifyResult = verifyResult;
    }

    public void run()
    {
        this.activity.loadingProgress.dismiss();
        // Results 2 and 1 each get their own message; any other value only dismisses the progress
        // and shows no toast.
        if (verifyResult == 2)
            TToast.show(this.activity.activity, "验证失败", false);
        else if (verifyResult == 1)
            TToast.show(this.activity.activity, "密码错误", false);

    }
}
