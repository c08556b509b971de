/*
 * Holds the signed-in account's uin, login tickets and chosen game zone, area and role, and
 * mirrors them into the PoolHelper cache so a new instance can restore them. The uin, uuid and TGP
 * ticket use fixed SessionData_ keys. Game choices use keys formatted with the uin, zone and area,
 * so each account keeps its own. Switching to a different uin clears everything and reloads that
 * account's saved game data.
 */
package com.tencent.dnf.app;

import com.tencent.common.base.ISession;
import com.tencent.common.log.TLog;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.loginservice.ticket.QQTicket;
import com.tencent.dnf.loginservice.ticket.TGPTicket;
import com.tencent.dnf.loginservice.ticket.Ticket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oicq.wlogin_sdk.request.WtloginHelper;

/**
 * 保存当前登录用户帐号的信息
 * 提供读取这些信息的方法
 *
 */
public class Session implements ISession {

	/** 当前的ticket userSigInfo */
	private Ticket ticket;

	/**
	 * Persisted under SessionData_TGP_Ticket, so it survives a new Session; the plain ticket is
	 * not.
	 */
	private TGPTicket tgpTicket;

	private long uin;

	private String uuid; // 在setTgpTicket中从TGPTicket中提取

	private int zoneId;
	private int areaId;
	private int roleId;
	private String roleName;
	private String rolePic;

	public Session() {
		// The uin is restored before loadSavedData, because the game-data keys are built from it.
		Serializable tmp = PoolHelper.getCache("SessionData_Uin");
		if (tmp != null)
			uin = Long.parseLong(tmp.toString());
		loadSavedData();
		tmp = PoolHelper.getCache("SessionData_Uuid");
		if (tmp != null)
			uuid = tmp.toString();
		tmp = PoolHelper.getCache("SessionData_TGP_Ticket");
		if (tmp != null)
			tgpTicket = (TGPTicket) tmp;
		TLog.debug("Session", "Session init : uin = "+uin+" , uuid = "+uuid+" , ticket = "+tgpTicket);
	}

	/**
	 * 清空用户数据
	 */
	public void clear() {
		PoolHelper.evictCache("SessionData_");
		ticket = null;
		tgpTicket = null;
		uin =  0;
		uuid = null;
		zoneId = 0;
		areaId = 0;
		roleId = 0;
		roleName = null;
		rolePic = null;
	}

	/**
	 * The constructor never restores the ticket, so a fresh Session reports false until
	 * setUinAndTicket runs.
	 */
	public boolean isLoggedIn() {
		return uin != 0 && ticket != null;
	}

	public boolean hasValidTgpTicket() {
		if (tgpTicket != null) {
			TLog.debug("Login", "tgpTokenExpireSec = "+tgpTicket.tgpTokenExpireSec+" , timestamp = "+System.currentTimeMillis());
		} else {
			TLog.debug("Login", "hasExpireTGPTicket tgpTicket = null");
		}
		// A null ticket counts as invalid. The stored expiry is compared directly with the current
		// time in milliseconds.
		return tgpTicket != null && tgpTicket.tgpTokenExpireSec > System.currentTimeMillis();
    }

	public void setUin(long uin) {
		// Setting the same uin again keeps the current ticket and game data.
		if (this.uin != uin) {
			clear();

			this.uin = uin;
			loadSavedData();
		}
	}

	/**
	 * 设置UIN和ticket
	 */
	public void setUinAndTicket(long uin, Ticket ticket ) {
		if (this.uin != uin) {
			clear();

			this.uin = uin;
			loadSavedData();
		}
		// The ticket is replaced even when the uin is unchanged.
		this.ticket = ticket;

		PoolHelper.putCache("SessionData_Uin", uin);

		// 保存曾经登录过的UIN信息,历史记录只记录5个最新的
		try{
			// History is kept as strings, newest first. With [A,B,C,D,E], logging in F gives
			// [F,A,B,C,D,E], which is cut to [F,A,B,C,D]. Logging in B again with [A,B,C] gives
			// [B,A,C].
			String name = "" + uin;
			// If the cached value is not a list, the cast throws; the catch only logs it, and the
			// uin is still saved.
			List<String> accounts = (List)PoolHelper.getCache("login_account_history");
			if(accounts == null)
			{
				accounts = new ArrayList<String>();
			}
			if (accounts.contains(name)) {
				accounts.remove(name);
			}

			accounts.add(0, name);
			if (accounts.size() > 5) {
				List<String> tbaccounts = new ArrayList<String>();
				for (int i = 0; i < 5; i++)
				{
					tbaccounts.add(accounts.get(i));
				}
				accounts.clear();
				accounts.addAll(tbaccounts);
			}
			TLog.debug("Session", "缓存的uin列表",accounts);
			PoolHelper.putCache("login_account_history", (Serializable)accounts);
		}catch(Exception e)
		{
			TLog.printStackTrace(e);
		}
	}
	
	public void clearTgpTicket() {
		// The uuid taken from this ticket stays in the field and in the cache.
		tgpTicket = null;
		PoolHelper.removeCache("SessionData_TGP_Ticket");
	}

	/**
	 * 设置TGP票据
	 */
	public void setTgpTicket(TGPTicket ticket) {
		tgpTicket = ticket;
		// A null ticket clears the field but leaves the cached ticket and uuid untouched.
		if (tgpTicket != null) {
			uuid = ticket.uuid;
			PoolHelper.putCache("SessionData_Uuid", uuid);
			PoolHelper.putCache("SessionData_TGP_Ticket", ticket);
		}
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
		// The zone is saved only when a uin is known, because the key includes it.
		if (uin != 0) {
			PoolHelper.putCache( String.format("SessionGameData_ZoneId_%d", uin), zoneId);
		}
	}

	public void setRoleInfo(int areaId, int roleId, String roleName, String rolePic) {
		this.areaId = areaId;
		this.roleId = roleId;
		this.roleName = roleName;
		this.rolePic = rolePic;
		// Persisted only with a nonzero uin and zone, under keys scoped by uin, zone and area.
		if (uin != 0 && zoneId != 0) {
			PoolHelper.putCache(String.format("SessionGameData__AreaId_%d_%d", uin, zoneId), areaId);

			PoolHelper.putCache(String.format("SessionData__RoleId_%d_%d_%d", uin, zoneId, areaId), roleId);
			PoolHelper.putCache(String.format("SessionGameData__RoleName_%d_%d_%d", uin, zoneId, areaId), roleName);
			PoolHelper.putCache(String.format("SessionGameData__RolePic_%d_%d_%d", uin, zoneId, areaId), rolePic);
		}
	}

	/**
	 * 加载保存的数据,若没有保存则是0
	 */
	private void loadSavedData() {
		// Values are reset first, so nothing from a previous account survives when this one has no
		// saved data.
		zoneId=0; areaId=0; roleId=0; roleName=null; rolePic=null;
		if (uin != 0) {

			// The AppConfig preferences are loaded under the uin's string form before the game
			// data is read.
			AppConfig.loadPrefs(TApplication.getInstance(), uin+"");

			Serializable tmp = PoolHelper.getCache(String.format("SessionGameData_ZoneId_%d", uin));
			if (tmp != null) zoneId = Integer.parseInt(tmp.toString());
			// Lookups chain: the area is read only under a nonzero zone, and role data only under
			// a nonzero area. For example, uin 1001 with zone 3 reads key
			// SessionGameData__AreaId_1001_3.
			if (zoneId != 0) {
				tmp = PoolHelper.getCache(String.format("SessionGameData__AreaId_%d_%d", uin, zoneId));
				if (tmp != null) areaId = Integer.parseInt(tmp.toString());
				if (areaId != 0) {
					tmp = PoolHelper.getCache(String.format("SessionData__RoleId_%d_%d_%d", uin, zoneId, areaId));
					if (tmp != null) roleId = Integer.parseInt(tmp.toString());
					tmp = PoolHelper.getCache(String.format("SessionGameData__RoleName_%d_%d_%d", uin, zoneId, areaId));
					if (tmp != null) roleName = tmp.toString();
					tmp = PoolHelper.getCache(String.format("SessionGameData__RolePic_%d_%d_%d", uin, zoneId, areaId));
					if (tmp != null) rolePic = tmp.toString();
				}
			}
		}
	}

	public String getUuid() {
		return uuid;
	}

	public String getTgpOpenid(){
		// Returns null when no TGP ticket is set.
		return tgpTicket != null && tgpTicket instanceof TGPTicket ? tgpTicket.tgpOpenid : null;
	}

	public byte[] getTgpToken(){
		return tgpTicket != null && tgpTicket instanceof TGPTicket ? tgpTicket.tgpToken : null;
	}

	public byte[] getTgpKey(){
		return tgpTicket != null && tgpTicket instanceof TGPTicket ? tgpTicket.tgpKey : null;
	}

	@Override
	public long getSessionId() {
		return uin;
	}

	public byte[] getQqKey() {
		if (ticket != null && ticket instanceof QQTicket) {
			// Only a QQTicket qualifies. Its user signature info is queried for ticket type 128,
			// and null is returned when the ticket is missing, another kind, or lacks the field.
			oicq.wlogin_sdk.request.Ticket dt = WtloginHelper.GetUserSigInfoTicket(((QQTicket) ticket).userSigInfo, 128);
			if (dt != null && dt.c != null)
				return dt.c;
		}

		return null;
	}
	public byte[] getQqSig() {
		if (ticket != null && ticket instanceof QQTicket) {
			oicq.wlogin_sdk.request.Ticket dt = WtloginHelper.GetUserSigInfoTicket(((QQTicket) ticket).userSigInfo, 128);
			// Same lookup as getQqKey, but it returns field b instead of c.
			if (dt != null && dt.b != null)
				return dt.b;
		}
		return null;
	}

	/** 获取当前的ticket */
	public Ticket getTicket() {
		return ticket;
	}

	public int getZoneId() {
		return zoneId;
	}

	public int getAreaId() {
		return areaId;
	}

	public int getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRolePic() {
		return rolePic;
	}
}
