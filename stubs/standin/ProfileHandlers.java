/*
 * Stand-in for the user center server (package standin: the stand-in servers), outside code: the
 * backend's handlers of usercentersvr's GetUserProfile, SetUserProfile, BtGetUserProfileByType and
 * GetUserGameOnlineState.
 *   A user is asked for by its uuid (its TGP id, a number) or its openid, as the account server issued
 *   them (the seed's "accounts", or those made up and kept by LoginHandlers); the QQ number is the uin.
 *   A user's profile starts from the seed's "profiles" entry of its uin ({"nick", "gender", "picurl"}),
 *   or, for a uin the seed does not list, with the QQ number as nick; it is kept in memory as
 *   "profile:" + uin once read or written.
 *   GetUserProfile: the profile, or result 1 for an unknown user.
 *   SetUserProfile: the fields the request carries replace the kept ones; only the signed-in user
 *   may change its own profile (else result 1).
 *   BtGetUserProfileByType: the profiles of the listed TGP ids (type USER_ID_TYPE_TGPID, the one type
 *   the app asks by) that are known users, in the order asked.
 *   GetUserGameOnlineState: for a uin, the highest "online" state (0 when absent) of its seeded roles
 *   in the game (BattleHandlers' roles of the zone game_id).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.protocol.usercentersvr.BtGetUserProfileByTypeReq;
import com.tencent.protocol.usercentersvr.BtGetUserProfileByTypeRsp;
import com.tencent.protocol.usercentersvr.GetUserGameOnlineStateReq;
import com.tencent.protocol.usercentersvr.GetUserGameOnlineStateRsp;
import com.tencent.protocol.usercentersvr.GetUserProfileReq;
import com.tencent.protocol.usercentersvr.GetUserProfileRsp;
import com.tencent.protocol.usercentersvr.SetUserProfileReq;
import com.tencent.protocol.usercentersvr.SetUserProfileRsp;
import com.tencent.protocol.usercentersvr.USER_ID_TYPE;
import com.tencent.protocol.usercentersvr.UserProfile;
import com.tencent.protocol.usercentersvr.usercentersvr_cmd_types;
import com.tencent.protocol.usercentersvr.usercentersvr_subcmd_types;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.ByteString;

final class ProfileHandlers {

	/** One user's profile as the server keeps it. */
	static final class Profile {
		final String uuid;
		final long uin;
		String nick;
		String picurl;
		int gender;

		Profile(String uuid, long uin) {
			this.uuid = uuid;
			this.uin = uin;
		}
	}

	private ProfileHandlers() {
	}

	static void register(final BackendServer server) {
		final int cmd = usercentersvr_cmd_types.CMD_USERCENTERSVR.getValue();

		server.handle(cmd, usercentersvr_subcmd_types.SUBCMD_GET_USER_PROFILE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetUserProfileReq req = call.parse(GetUserProfileReq.class);
				Profile p = profileOf(server, req.uuid);
				if (p == null) {
					return new GetUserProfileRsp.Builder().result(1).errmsg(ByteString.encodeUtf8("no such user"))
							.build().toByteArray();
				}
				return new GetUserProfileRsp.Builder().result(0).info(info(p)).build().toByteArray();
			}
		});

		server.handle(cmd, usercentersvr_subcmd_types.SUBCMD_SET_USER_PROFILE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				SetUserProfileReq req = call.parse(SetUserProfileReq.class);
				Profile p = profileOf(server, req.uuid);
				if (p == null || p.uin != call.uin) {
					return new SetUserProfileRsp.Builder().result(1).errmsg(ByteString.encodeUtf8("not your profile"))
							.build().toByteArray();
				}
				synchronized (p) {
					if (req.nick != null) {
						p.nick = req.nick.utf8();
					}
					if (req.picurl != null) {
						p.picurl = req.picurl.utf8();
					}
					if (req.gender != null) {
						p.gender = req.gender;
					}
				}
				return new SetUserProfileRsp.Builder().result(0).build().toByteArray();
			}
		});

		server.handle(cmd, usercentersvr_subcmd_types.SUBCMD_BT_GET_USER_PROFILE_BY_TYPE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				BtGetUserProfileByTypeReq req = call.parse(BtGetUserProfileByTypeReq.class);
				List<UserProfile> infos = new ArrayList<UserProfile>();
				for (Long id : req.user_id_list) {
					Profile p = req.type == USER_ID_TYPE.USER_ID_TYPE_TGPID.getValue() ? profileOf(server, String.valueOf(id)) : null;
					if (p != null) {
						infos.add(info(p));
					}
				}
				return new BtGetUserProfileByTypeRsp.Builder().result(0).info(infos).build().toByteArray();
			}
		});

		server.handle(cmd, usercentersvr_subcmd_types.SUBCMD_GET_USER_GAME_ONLINE_STATE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetUserGameOnlineStateReq req = call.parse(GetUserGameOnlineStateReq.class);
				int state = 0;
				for (JsonObject role : BattleHandlers.roles(server, req.user_id, req.game_id)) {
					state = Math.max(state, role.has("online") ? role.get("online").getAsInt() : 0);
				}
				return new GetUserGameOnlineStateRsp.Builder().result(0).id_type(req.id_type).user_id(req.user_id)
						.game_id(req.game_id).game_online_sta(state).build().toByteArray();
			}
		});
	}

	/** The profile as the user center sends it. */
	private static UserProfile info(Profile p) {
		UserProfile.Builder info = new UserProfile.Builder().uuid(p.uuid).uin(p.uin).tgpid(Long.parseLong(p.uuid))
				.gender(p.gender).nick(ByteString.encodeUtf8(p.nick));
		if (p.picurl != null) {
			info.picurl(ByteString.encodeUtf8(p.picurl));
		}
		return info.build();
	}

	/** The kept profile of the user whose uuid or openid id is, or null for an unknown user. */
	static Profile profileOf(BackendServer server, String id) {
		String[] account = accountOf(server, id);
		if (account == null) {
			return null;
		}
		long uin = Long.parseLong(account[0]);
		synchronized (server.written()) {
			Profile p = (Profile) server.written().get("profile:" + uin);
			if (p == null) {
				p = new Profile(account[1], uin);
				p.nick = account[0];
				JsonObject seeded = seededProfile(server, uin);
				if (seeded != null) {
					p.nick = seeded.has("nick") ? seeded.get("nick").getAsString() : p.nick;
					p.picurl = seeded.has("picurl") ? seeded.get("picurl").getAsString() : null;
					p.gender = seeded.has("gender") ? seeded.get("gender").getAsInt() : 0;
				}
				server.written().put("profile:" + uin, p);
			}
			return p;
		}
	}

	/** The seed's "profiles" entry of uin, or null. */
	static JsonObject seededProfile(BackendServer server, long uin) {
		JsonElement profiles = server.seed().get("profiles");
		if (profiles == null || !profiles.getAsJsonObject().has(String.valueOf(uin))) {
			return null;
		}
		return profiles.getAsJsonObject().get(String.valueOf(uin)).getAsJsonObject();
	}

	/** {account, uuid, openid} of the account whose uuid or openid id is, or null. */
	static String[] accountOf(BackendServer server, String id) {
		if (id == null || id.length() == 0) {
			return null;
		}
		JsonElement accounts = server.seed().get("accounts");
		if (accounts != null) {
			for (JsonElement e : accounts.getAsJsonArray()) {
				JsonObject a = e.getAsJsonObject();
				if (id.equals(a.get("uuid").getAsString()) || id.equals(a.get("openid").getAsString())) {
					return new String[] { a.get("account").getAsString(), a.get("uuid").getAsString(), a.get("openid").getAsString() };
				}
			}
		}
		for (Map.Entry<String, Object> e : server.written().entrySet()) {
			if (e.getKey().startsWith("account:")) {
				String[] known = (String[]) e.getValue();
				if (id.equals(known[0]) || id.equals(known[1])) {
					return new String[] { e.getKey().substring("account:".length()), known[0], known[1] };
				}
			}
		}
		return null;
	}
}
