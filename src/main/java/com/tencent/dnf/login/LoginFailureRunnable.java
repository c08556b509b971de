/*
 * Shows a failed password login on the UI thread once LoginSsoListener reports it.
 */
package com.tencent.dnf.login;

import android.text.TextUtils;

import com.tencent.dnf.util.TToast;

class LoginFailureRunnable implements  Runnable
{
    final LoginSsoListener outer;
    final int code;
    final String message;

    LoginFailureRunnable(LoginSsoListener outer, int code, String message)
    {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }


    public void run()
    {
        outer.runnable.activity.loadingProgress.dismiss();
        // Code 2 opens the image code screen for the typed account with request code 1. Otherwise
        // the server message is shown if there is one, or else a generic text with the code in
        // parentheses; for example, code 5 ends in "(5)".
        if (this.code == 2) {
            // 需要输入图片验证码
            ImageCodeVerifyActivity.launchForResult(this.outer.runnable.activity.activity, this.outer.runnable.activity.usernameInput.getText().toString(), 1);
        } else if (!TextUtils.isEmpty(this.message)) {
            TToast.show(this.outer.runnable.activity.activity, this.message, false);
        } else {
            TToast.show(this.outer.runnable.activity.activity, "登录失败(" + this.code + ")", false);
        }
    }
}
