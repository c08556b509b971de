/*
 * Stand-in for the zone service and the DNF game-data proxy (package standin: the stand-in servers),
 * outside code: the backend's handlers of the zone_select_mgr role requests and the tgp_dnf_proxy
 * battle requests. The roles come from the seed's "battle"."roles" by the account's uin (an account
 * not listed has none; the request's uin is echoed); each role carries its battle data.
 *   zone_select_mgr GetRole: the role the account last chose in the zone (kept as
 *     "battle:selected:" + uin + ":" + zone by SetSelectedRole), else the zone's first seeded role;
 *     a zone with no role answers area 0;
 *   GetRoleList, GetGameRoleList: the seeded roles of the asked zone(s);
 *   SetSelectedRole: keeps the chosen role;
 *   tgp_dnf_proxy role info, fighting capacity, honor-time stats and list: the data of the role the
 *     request's game context names (game, area and role name) among the roles of its user context's
 *     uin, else result 1 "no such role".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;
import com.tencent.protocol.tgp_dnf_proxy.AdditionalEquip;
import com.tencent.protocol.tgp_dnf_proxy.AdditionalEquipType;
import com.tencent.protocol.tgp_dnf_proxy.EquipItem;
import com.tencent.protocol.tgp_dnf_proxy.FCCorePropertyItem;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeListReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeListRsp;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeStatsReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeStatsRsp;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerFightingCapacityReq;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerFightingCapacityRsp;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerRoleInfoReq;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerRoleInfoRsp;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeItem;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeReason;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeStatItem;
import com.tencent.protocol.tgp_dnf_proxy.RoleBasicInfo;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListReq;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListRsp;
import com.tencent.protocol.zone_select_mgr.GetRoleListReq;
import com.tencent.protocol.zone_select_mgr.GetRoleListRsp;
import com.tencent.protocol.zone_select_mgr.GetRoleReq;
import com.tencent.protocol.zone_select_mgr.GetRoleRsp;
import com.tencent.protocol.zone_select_mgr.SetSelectedRoleReq;
import com.tencent.protocol.zone_select_mgr.SetSelectedRoleRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

final class BattleHandlers {

	private BattleHandlers() {
	}

	static void register(final BackendServer server) {
		final int zoneCmd = _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
		final int dnfCmd = _cmd_types.CMD_TGPDNFPROXY.getValue();

		server.handle(zoneCmd, _subcmd_type.SUBCMD_GET_ROLE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetRoleReq req = call.parse(GetRoleReq.class);
				GetRoleRsp.Builder rsp = new GetRoleRsp.Builder().result(0).uin(req.uin).zone_id(req.zone_id);
				JsonObject role = selectedRole(server, req.uin, req.zone_id);
				if (role == null) {
					rsp.area(0);
				} else {
					rsp.area(role.get("area").getAsInt())
							.role_id(role.get("role_id").getAsInt())
							.role_name(ByteString.encodeUtf8(role.get("role_name").getAsString()))
							.logo_url(ByteString.encodeUtf8(role.get("role_pic").getAsString()));
				}
				return rsp.build().toByteArray();
			}
		});

		server.handle(zoneCmd, _subcmd_type.SUBCMD_GET_ROLE_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetRoleListReq req = call.parse(GetRoleListReq.class);
				List<GetRoleListRsp.TGPRole> list = new ArrayList<GetRoleListRsp.TGPRole>();
				for (Integer zone : req.zone_id) {
					JsonObject selected = selectedRole(server, req.uin, zone);
					for (JsonObject role : roles(server, req.uin, zone)) {
						list.add(new GetRoleListRsp.TGPRole.Builder().zone_id(zone)
								.area(role.get("area").getAsInt())
								.role_id(role.get("role_id").getAsInt())
								.role_name(ByteString.encodeUtf8(role.get("role_name").getAsString()))
								.logo_url(ByteString.encodeUtf8(role.get("role_pic").getAsString()))
								.is_selected(role == selected ? 1 : 0)
								.build());
					}
				}
				return new GetRoleListRsp.Builder().result(0).uin(req.uin).tgp_role_list(list).build().toByteArray();
			}
		});

		server.handle(zoneCmd, _subcmd_type.SUBCMD_GET_GAME_ROLE_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetGameRoleListReq req = call.parse(GetGameRoleListReq.class);
				List<GetGameRoleListRsp.TGPRole> list = new ArrayList<GetGameRoleListRsp.TGPRole>();
				for (JsonObject role : roles(server, req.uin, req.zone_id)) {
					list.add(new GetGameRoleListRsp.TGPRole.Builder().zone_id(req.zone_id)
							.area(role.get("area").getAsInt())
							.role_id(role.get("role_id").getAsInt())
							.role_name(ByteString.encodeUtf8(role.get("role_name").getAsString()))
							.role_pic(ByteString.encodeUtf8(role.get("role_pic").getAsString()))
							.build());
				}
				return new GetGameRoleListRsp.Builder().result(0).uin(req.uin).zone_id(req.zone_id)
						.tgp_role_list(list).build().toByteArray();
			}
		});

		server.handle(zoneCmd, _subcmd_type.SUBCMD_SET_SELECTED_ROLE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				SetSelectedRoleReq req = call.parse(SetSelectedRoleReq.class);
				SetSelectedRoleReq.TGPRole chosen = req.tgp_role;
				JsonObject role = chosen == null ? null
						: role(server, req.uin, chosen.zone_id, chosen.area, chosen.role_name == null ? null : chosen.role_name.utf8());
				if (role == null) {
					return new SetSelectedRoleRsp.Builder().result(1).error_info("no such role").build().toByteArray();
				}
				server.written().put("battle:selected:" + req.uin + ":" + chosen.zone_id, role);
				return new SetSelectedRoleRsp.Builder().result(0).build().toByteArray();
			}
		});

		server.handle(dnfCmd, _subcmd_types.SUBCMD_GET_PLAYER_ROLE_INFO.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetPlayerRoleInfoReq req = call.parse(GetPlayerRoleInfoReq.class);
				GetPlayerRoleInfoRsp.Builder rsp = new GetPlayerRoleInfoRsp.Builder()
						.game_context(req.game_context).user_context(req.user_context);
				JsonObject role = role(server, req.user_context, req.game_context);
				if (role == null) {
					return rsp.result(1).errmsg(ByteString.encodeUtf8("no such role")).build().toByteArray();
				}
				JsonObject info = role.getAsJsonObject("info");
				return rsp.result(0).role_info(new RoleBasicInfo.Builder()
						.uin(req.user_context.uin)
						.area_id(role.get("area").getAsInt())
						.role_id(role.get("role_id").getAsInt())
						.role_name(ByteString.encodeUtf8(role.get("role_name").getAsString()))
						.career(info.get("career").getAsInt())
						.advance(info.get("advance").getAsInt())
						.disillusion(info.get("disillusion").getAsInt())
						.level(info.get("level").getAsInt())
						.experience(info.get("experience").getAsInt())
						.lastplaytime(info.get("lastplaytime").getAsInt())
						.face_url(role.get("role_pic").getAsString())
						.build()).build().toByteArray();
			}
		});

		server.handle(dnfCmd, _subcmd_types.SUBCMD_GET_FIGHTING_CAPACITY.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetPlayerFightingCapacityReq req = call.parse(GetPlayerFightingCapacityReq.class);
				GetPlayerFightingCapacityRsp.Builder rsp = new GetPlayerFightingCapacityRsp.Builder()
						.game_context(req.game_context).user_context(req.user_context);
				JsonObject role = role(server, req.user_context, req.game_context);
				if (role == null) {
					return rsp.result(1).errmsg(ByteString.encodeUtf8("no such role")).build().toByteArray();
				}
				JsonObject cap = role.getAsJsonObject("capacity");
				List<AdditionalEquip> equips = new ArrayList<AdditionalEquip>();
				for (JsonElement e : cap.getAsJsonArray("equips")) {
					JsonObject group = e.getAsJsonObject();
					List<EquipItem> items = new ArrayList<EquipItem>();
					for (JsonElement i : group.getAsJsonArray("items")) {
						JsonObject item = i.getAsJsonObject();
						items.add(new EquipItem.Builder().id(item.get("id").getAsInt())
								.flag(item.get("flag").getAsInt())
								.additionalvalue(item.get("additional_value").getAsInt())
								.logo(item.get("logo").getAsString())
								.name(ByteString.encodeUtf8(item.get("name").getAsString()))
								.build());
					}
					AdditionalEquipType type = null;
					for (AdditionalEquipType t : AdditionalEquipType.values()) {
						if (t.getValue() == group.get("type").getAsInt()) {
							type = t;
						}
					}
					equips.add(new AdditionalEquip.Builder().additional(group.get("additional").getAsString())
							.type(type).equip_total(items.size()).equip_list(items).build());
				}
				List<FCCorePropertyItem> props = new ArrayList<FCCorePropertyItem>();
				for (JsonElement e : cap.getAsJsonArray("core_properties")) {
					JsonObject prop = e.getAsJsonObject();
					props.add(new FCCorePropertyItem.Builder().id(prop.get("id").getAsInt())
							.value(prop.get("value").getAsInt())
							.logo(prop.get("logo").getAsString())
							.name(ByteString.encodeUtf8(prop.get("name").getAsString()))
							.build());
				}
				return rsp.result(0)
						.capacity_value(cap.get("value").getAsInt())
						.basic_score(cap.get("basic_score").getAsInt())
						.capacity_logo(cap.get("logo").getAsString())
						.capacity_level(cap.get("level").getAsInt())
						.addtional_equip(equips)
						.core_properties(props)
						.build().toByteArray();
			}
		});

		server.handle(dnfCmd, _subcmd_types.SUBCMD_GET_HONOR_TIME_STATS.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetHonorTimeStatsReq req = call.parse(GetHonorTimeStatsReq.class);
				GetHonorTimeStatsRsp.Builder rsp = new GetHonorTimeStatsRsp.Builder()
						.game_context(req.game_context).user_context(req.user_context);
				JsonObject role = role(server, req.user_context, req.game_context);
				if (role == null) {
					return rsp.result(1).errmsg(ByteString.encodeUtf8("no such role")).build().toByteArray();
				}
				List<HonorTimeStatItem> stats = new ArrayList<HonorTimeStatItem>();
				JsonObject honorTimes = role.getAsJsonObject("honor_times");
				for (HonorTimeReason reason : HonorTimeReason.values()) {
					JsonArray shots = honorTimes.getAsJsonArray(String.valueOf(reason.getValue()));
					if (shots != null) {
						stats.add(new HonorTimeStatItem.Builder().reason(reason).num(shots.size()).build());
					}
				}
				return rsp.result(0).honor_stats(stats).build().toByteArray();
			}
		});

		server.handle(dnfCmd, _subcmd_types.SUBCMD_GET_HONOR_TIME_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetHonorTimeListReq req = call.parse(GetHonorTimeListReq.class);
				GetHonorTimeListRsp.Builder rsp = new GetHonorTimeListRsp.Builder()
						.game_context(req.game_context).user_context(req.user_context).reason(req.reason);
				JsonObject role = role(server, req.user_context, req.game_context);
				if (role == null) {
					return rsp.result(1).errmsg(ByteString.encodeUtf8("no such role")).build().toByteArray();
				}
				int pageSize = server.seed().getAsJsonObject("battle").get("honor_time_page_size").getAsInt();
				JsonArray shots = role.getAsJsonObject("honor_times").getAsJsonArray(String.valueOf(req.reason.getValue()));
				int total = shots == null ? 0 : shots.size();
				int start = req.start == null ? 0 : req.start;
				int end = Math.min(total, start + pageSize);
				List<HonorTimeItem> items = new ArrayList<HonorTimeItem>();
				for (int i = start; i < end; i++) {
					JsonObject shot = shots.get(i).getAsJsonObject();
					items.add(new HonorTimeItem.Builder().snap_time(shot.get("snap_time").getAsInt())
							.url(shot.get("url").getAsString()).build());
				}
				return rsp.result(0).is_finish(end >= total ? 1 : 0).next_pos(end).honor_times(items)
						.build().toByteArray();
			}
		});
	}

	/** The seeded roles of uin in zone, in seed order. */
	static List<JsonObject> roles(BackendServer server, long uin, int zone) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		JsonArray seeded = server.seed().getAsJsonObject("battle").getAsJsonObject("roles").getAsJsonArray(String.valueOf(uin));
		for (JsonElement e : seeded == null ? new JsonArray() : seeded) {
			JsonObject role = e.getAsJsonObject();
			if (role.get("zone_id").getAsInt() == zone) {
				list.add(role);
			}
		}
		return list;
	}

	/** The role the account chose in zone, else the zone's first role, else null. */
	private static JsonObject selectedRole(BackendServer server, long uin, int zone) {
		JsonObject chosen = (JsonObject) server.written().get("battle:selected:" + uin + ":" + zone);
		if (chosen != null) {
			return chosen;
		}
		List<JsonObject> roles = roles(server, uin, zone);
		return roles.isEmpty() ? null : roles.get(0);
	}

	/** The seeded role of the user context's uin that the game context names, or null. */
	private static JsonObject role(BackendServer server, UserContext user, GameContext context) {
		if (context == null) {
			return null;
		}
		return role(server, user.uin, context.game_id, context.area_id, context.role == null ? null : context.role.utf8());
	}

	/** The seeded role of uin in zone and area with roleName, or null. */
	private static JsonObject role(BackendServer server, long uin, Integer zone, Integer area, String roleName) {
		if (zone == null || area == null) {
			return null;
		}
		for (JsonObject role : roles(server, uin, zone)) {
			if (role.get("area").getAsInt() == area && role.get("role_name").getAsString().equals(roleName)) {
				return role;
			}
		}
		return null;
	}
}
