package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed nick and turns save on while anything differs from the loaded profile.
 */
class NickTextWatcher implements TextWatcher {
	final TGPUserProfileActivity activity;

	NickTextWatcher(TGPUserProfileActivity activity) {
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
		activity.nick = s.toString();
		activity.setSaveEnabled(activity.hasModifications());
	}
}
