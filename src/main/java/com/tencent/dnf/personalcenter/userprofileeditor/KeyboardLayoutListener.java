/*
 * After each layout pass, judges whether the soft keyboard is shown by comparing the visible
 * window frame with the root view height. It records the result on the activity and shows the
 * nickname cursor only while the keyboard is up.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.tencent.common.log.TLog;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TGPUserProfileActivity activity;

	KeyboardLayoutListener(TGPUserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		activity.decorView.getWindowVisibleDisplayFrame(r);

		int visibleHeight = r.height();
		int contentHeight = activity.decorView.getRootView().getHeight();
		int heightDiff = contentHeight - visibleHeight;
		// Zero heights, or a visible frame taller than the root, are skipped and the previous
		// state stays.
		if (visibleHeight > 0 && contentHeight > 0 && contentHeight >= visibleHeight) {
			boolean lastShown = activity.keyboardShown;
			// More than 100 px hidden counts as a keyboard: a 1920 px root with a 1200 px visible
			// frame hides 720 px, so shown.
			activity.keyboardShown = (heightDiff > 100); // 软键盘显示
			// Acting only on a change avoids logging and toggling the cursor on every layout pass.
			if (lastShown != activity.keyboardShown) {
				TLog.info("jdoe|TGPUserProfileActivity", String.format("[hookGlobalLayout] keyboard %s", activity.keyboardShown ? "show" : "hide"));

				if (activity.nickEdit != null) {
					activity.nickEdit.setCursorVisible(activity.keyboardShown);
				}
			}
		}
	}
}
