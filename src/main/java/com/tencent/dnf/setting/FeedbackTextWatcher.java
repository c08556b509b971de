/*
 * Updates FeedbackActivity's character counter on each text change.
 */
package com.tencent.dnf.setting;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity feedbackActivity;

    FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every character counts, spaces included, before any trimming, so 15 characters show
        // (15/200). Only the label shows 200; nothing here stops longer input.
        feedbackActivity.wordCountText.setText("(" + s.length() + "/200)");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
