/*
 * Checks the image code input as it is typed: it records the length before each change, enables
 * the submit button only for a valid code, and warns when a change leaves the text invalid.
 */
package com.tencent.dnf.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.dnf.util.TToast;

class ImageCodeTextWatcher implements TextWatcher{
    final ImageCodeVerifyActivity activity;
    /**
     * Length of the text just before the current change; it is set in beforeTextChanged and read
     * in onTextChanged.
     */
    public int previousLength;

    ImageCodeTextWatcher(ImageCodeVerifyActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        this.previousLength = s.length();
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        boolean valid = isValidCode(s);
        this.activity.submitButton.setEnabled(valid);

        // A positive delta means characters were removed. For example, editing "a#b" to "a#" gives
        // 3 - 2 = 1, so no toast appears even though the text is still invalid; clearing the field
        // to empty also gives no toast.
        int delta = this.previousLength - s.length();
        boolean removeChar = delta > 0;
        if (!(valid || removeChar))
            TToast.show(this.activity.activity, "请输入合法的验证码字符！", false);
    }

    private boolean isValidCode(CharSequence s)
    {
        boolean valid;
        // 非空、仅字母数字且不超过32字节
        if (!TextUtils.isEmpty(s))
        {
            valid = true;
        }
        else
            valid = false;
        if (valid)
        {
            for (int i = 0; i < s.length(); i++)
            {
                char c = s.charAt(i);

                if (((c >= '0') && (c <= '9')) || ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')))
                    continue;
                valid = false;
                break;
            }
        }

        // Only ASCII letters and digits get this far, so with the UTF-8 default charset each
        // character is one byte: 32 characters pass and 33 fail.
        if (valid)
            valid = s.toString().getBytes().length <= 32;
        return valid;
    }
}
