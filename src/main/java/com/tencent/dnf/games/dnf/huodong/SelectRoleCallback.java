package com.tencent.dnf.games.dnf.huodong;

import com.tencent.dnf.games.common.helpers.SelectRoleDialogHelper;

/**
 * Passes a role chosen in the dialog to SelectRoleDialogHelper.switchRole with the fragment's
 * context.
 */
class SelectRoleCallback implements SelectRoleDialogHelper.SelectRoleListener {
	final SelectRoleClickListener parent;
	
	SelectRoleCallback(SelectRoleClickListener parent) {
		this.parent = parent;
	}
	@Override
	public void onRoleSelected(int zoneId, int areaId, String roleId, String roleName, String rolePic) {
		// The zone, area, name and picture are forwarded with 0 as the fourth argument; roleId is
		// not used.
		SelectRoleDialogHelper.switchRole(parent.fragment.getContext(), zoneId, areaId, 0, roleName, rolePic);
	}
}
