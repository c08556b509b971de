package com.tencent.dnf.web;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the draft in step with the input and enables sending only while the trimmed text is not
 * empty.
 */
class InputTextWatcher implements TextWatcher {
    final BaseCommentInputActivity activity;

    InputTextWatcher(BaseCommentInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.draft = s.toString();
        activity.setSendEnabled(activity.draft.trim().length() > 0);
    }
}
