/*
 * Toggles the subscriptions screen's edit mode, then refreshes its buttons and list.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

/**编辑模式切换监听器**/
class EditToggleClickListener implements View.OnClickListener {
	final DNFMySubscribeActivity activity;
	EditToggleClickListener(DNFMySubscribeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.editMode) {
			// When leaving edit mode, selected items are removed from the list first and then
			// unsubscribed, before the buttons and adapter are refreshed.
			activity.editMode = false;
			activity.removeSelectedFromList();
			activity.unsubscribeSelected();
		} else {
			activity.editMode = true;
		}
		activity.updateManageButton();
		activity.updateUnsubscribeButton();
		activity.adapter.notifyDataSetChanged();
	}
}
