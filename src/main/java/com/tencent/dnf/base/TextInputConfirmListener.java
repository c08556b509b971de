/*
 * Confirm-button handler for TextInputActivity. It trims the entered text, checks the length
 * against the activity's limits, and either shows a toast and leaves the screen open, or sets
 * RESULT_OK with the text and finishes.
 */
package com.tencent.dnf.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.dnf.util.TToast;

class TextInputConfirmListener implements View.OnClickListener {
    final TextInputActivity activity;

    TextInputConfirmListener(TextInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming happens before any check, so "  ab  " counts as length 2 and is returned as
        // "ab".
        String content = activity.contentEditText.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            // Empty input is accepted only when minLength is 0, in which case an empty string is
            // returned.
            if (activity.minLength > 0) {
                TToast.show(activity.activity, "不能为空或全空格哦", false);
            } else {
                Intent data = new Intent();
                data.putExtra(TextInputActivity.RESULT_CONTENT, content);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        } else {
            int cLength = content.length();
            // For example, with limits 2 and 16, "a" or a 17-character text shows a toast and
            // keeps the screen open, while "abc" is returned.
            if (cLength < activity.minLength) {
                TToast.show(activity.activity, "最小长度为" + activity.minLength, false);
            } else if (cLength > activity.maxLength) {
                TToast.show(activity.activity, "最大长度为" + activity.maxLength, false);
            } else {
                Intent data = new Intent();
                data.putExtra(TextInputActivity.RESULT_CONTENT, content);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }
}
