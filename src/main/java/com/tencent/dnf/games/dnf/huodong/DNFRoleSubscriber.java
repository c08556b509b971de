/*
 * Listens for role-change events and, when a non-null role with the DNF game id arrives, makes the
 * fragment report a page exit followed by a page enter.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.common.notification.TopicSubscriber;
import com.tencent.dnf.zone.RoleDetail;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

/**
 * 登录角色变化时重新请求数据
 * @see com.tencent.dnf.games.dnf.huodong.DNFHuoDFragment
 */
class DNFRoleSubscriber implements TopicSubscriber<RoleDetail> {
	final DNFHuoDFragment fragment;
	DNFRoleSubscriber(DNFHuoDFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onEvent(String eventId, RoleDetail arg) {
		if (arg == null) {
			return;
		}
		
		// Compares the event's zoneId with the DNF game id value; roles for any other game are
		// ignored.
		if (mtgp_game_id.MTGP_GAME_ID_DNF.getValue() == arg.zoneId) {
			// 只处理DNF的角色变化
			fragment.reportPageExit();
			fragment.reportPageEnter();
		}
	}
	
}
