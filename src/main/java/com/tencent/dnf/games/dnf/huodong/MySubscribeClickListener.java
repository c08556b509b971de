/*
 * Opens the user's subscriptions screen from the fragment, unless the fragment's host has been
 * destroyed.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

class MySubscribeClickListener implements View.OnClickListener {
	final DNFHuoDFragment fragment;

	MySubscribeClickListener(DNFHuoDFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (!fragment.isHostDestroyed()) {
			DNFMySubscribeActivity.launch(fragment.getContext());
		}
	}
}
