/*
 * Stand-in for the game proxy's badges and gifts (package standin: the stand-in servers), outside code:
 * the backend's handlers of CMD_TGPDNFPROXY's honor requests, for the uin of the request's user context
 * (else the uin logged in). The seed's "badges_gifts" holds the badges, the gifts and each player's
 * points, rank, the badges the player has achieved in the game and those already got (a uin it does not
 * list has the "default" player's); badges exchanged
 * and gifts obtained here are kept per uin ("badges_got:" + uin, "gifts_got:" + uin).
 *   GetHonorBaseInfo: honor points (seeded plus those of badges exchanged here), active points (seeded
 *     less the cost of badges exchanged here), rank, and the count of badges got by honor type 1 to 4;
 *   GetHonorBadgeList: a page from start (0 when absent) of num badges (10 when absent), each got (1),
 *     achieved and not yet got (2) or not achieved (3), with its number of players who got it;
 *   ExchangeHonorBadge: result 1 for no such badge, 2 when not achieved, 3 when already got, 4 when the
 *     active points fall short of the cost; else the badge is got;
 *   GetHonorGiftList: a page of gifts, status 1 when obtained;
 *   ExchangeHonorGift: result 1 for no such gift, 2 when already obtained, 3 when the honor points fall
 *     short of the gift's first condition; else the gift is obtained, with a fresh cd key.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.protocol.mtgp_common.UserContext;
import com.tencent.protocol.tgp_dnf_proxy.DnfGiftInfo;
import com.tencent.protocol.tgp_dnf_proxy.DnfUserBadge;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorBadgeReq;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorBadgeRsp;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorGiftReq;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorGiftRsp;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBadgeListReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBadgeListRsp;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBaseInfoReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBaseInfoRsp;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorGiftListReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorGiftListRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.ByteString;

final class BadgeGiftHandlers {

	static final int PAGE_SIZE = 10;
	static final int HONOR_TYPES = 4;

	private static final SecureRandom random = new SecureRandom();

	private BadgeGiftHandlers() {
	}

	static void register(final BackendServer server) {
		final int cmd = _cmd_types.CMD_TGPDNFPROXY.getValue();

		server.handle(cmd, _subcmd_types.SUBCMD_GET_HONOR_BASE_INFO.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetHonorBaseInfoReq req = call.parse(GetHonorBaseInfoReq.class);
				long uin = uin(call, req.user_context);
				synchronized (server) {
					Integer[] stats = new Integer[HONOR_TYPES];
					Arrays.fill(stats, 0);
					for (JsonElement e : badges(server)) {
						JsonObject badge = e.getAsJsonObject();
						int type = badge.get("honor_type").getAsInt();
						if (got(server, uin).contains(badge.get("id").getAsInt()) && type >= 1 && type <= HONOR_TYPES) {
							stats[type - 1]++;
						}
					}
					return new GetHonorBaseInfoRsp.Builder().result(0)
							.game_context(req.game_context).user_context(req.user_context)
							.honor_point(honorPoints(server, uin))
							.active_point(activePoints(server, uin))
							.rank(player(server, uin).has("rank") ? player(server, uin).get("rank").getAsInt() : 0)
							.badge_stats(Arrays.asList(stats))
							.build().toByteArray();
				}
			}
		});

		server.handle(cmd, _subcmd_types.SUBCMD_GET_HONOR_BADGE_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetHonorBadgeListReq req = call.parse(GetHonorBadgeListReq.class);
				long uin = uin(call, req.user_context);
				synchronized (server) {
					JsonArray all = badges(server);
					int start = req.start == null ? 0 : req.start;
					int end = Math.min(all.size(), start + (req.num == null ? PAGE_SIZE : req.num));
					List<DnfUserBadge> page = new ArrayList<DnfUserBadge>();
					int canGet = 0;
					for (int i = 0; i < all.size(); i++) {
						JsonObject badge = all.get(i).getAsJsonObject();
						int id = badge.get("id").getAsInt();
						int gotType = got(server, uin).contains(id) ? 1 : achieved(server, uin).contains(id) ? 2 : 3;
						if (gotType == 2) {
							canGet++;
						}
						if (i < start || i >= end) {
							continue;
						}
						page.add(new DnfUserBadge.Builder()
								.id(id)
								.name(ByteString.encodeUtf8(badge.get("name").getAsString()))
								.url(badge.has("url") ? badge.get("url").getAsString() : null)
								.got_type(gotType)
								.stats(badge.get("stats").getAsInt() + exchangedBy(server, id))
								.honor_type(badge.get("honor_type").getAsInt())
								.cost_active_point(badge.get("cost_active_point").getAsInt())
								.honor_point(badge.get("honor_point").getAsInt())
								.build());
					}
					return new GetHonorBadgeListRsp.Builder().result(0)
							.game_context(req.game_context).user_context(req.user_context)
							.is_finish(end >= all.size() ? 1 : 0)
							.next_pos(end)
							.total_num(all.size())
							.can_get_num(canGet)
							.badge_lists(page)
							.build().toByteArray();
				}
			}
		});

		server.handle(cmd, _subcmd_types.SUBCMD_EXCHANGE_HONOR_BADGE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				ExchangeHonorBadgeReq req = call.parse(ExchangeHonorBadgeReq.class);
				long uin = uin(call, req.user_context);
				synchronized (server) {
					JsonObject badge = find(badges(server), "id", req.badge_id);
					int result = 0;
					String error = null;
					if (badge == null) {
						result = 1;
						error = "no such badge";
					} else if (!achieved(server, uin).contains(req.badge_id)) {
						result = 2;
						error = "badge not achieved";
					} else if (got(server, uin).contains(req.badge_id)) {
						result = 3;
						error = "badge already got";
					} else if (activePoints(server, uin) < badge.get("cost_active_point").getAsInt()) {
						result = 4;
						error = "not enough active points";
					} else {
						exchanged(server, uin).add(req.badge_id);
					}
					return new ExchangeHonorBadgeRsp.Builder().result(result)
							.errmsg(error == null ? null : ByteString.encodeUtf8(error))
							.game_context(req.game_context).user_context(req.user_context)
							.build().toByteArray();
				}
			}
		});

		server.handle(cmd, _subcmd_types.SUBCMD_GET_HONOR_GIFT_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetHonorGiftListReq req = call.parse(GetHonorGiftListReq.class);
				long uin = uin(call, req.user_context);
				synchronized (server) {
					JsonArray all = gifts(server);
					int start = req.start == null ? 0 : req.start;
					int end = Math.min(all.size(), start + (req.num == null ? PAGE_SIZE : req.num));
					List<DnfGiftInfo> page = new ArrayList<DnfGiftInfo>();
					for (int i = start; i < end; i++) {
						JsonObject gift = all.get(i).getAsJsonObject();
						int no = gift.get("gift_no").getAsInt();
						List<Integer> condition = new ArrayList<Integer>();
						for (JsonElement c : gift.getAsJsonArray("condition")) {
							condition.add(c.getAsInt());
						}
						page.add(new DnfGiftInfo.Builder()
								.gift_no(no)
								.name(ByteString.encodeUtf8(gift.get("name").getAsString()))
								.type(gift.get("type").getAsInt())
								.url(gift.has("url") ? gift.get("url").getAsString() : null)
								.status(obtained(server, uin).contains(no) ? 1 : 0)
								.condition(condition)
								.build());
					}
					return new GetHonorGiftListRsp.Builder().result(0)
							.game_context(req.game_context).user_context(req.user_context)
							.is_finish(end >= all.size() ? 1 : 0)
							.next_pos(end)
							.total_num(all.size())
							.gift_lists(page)
							.build().toByteArray();
				}
			}
		});

		server.handle(cmd, _subcmd_types.SUBCMD_EXCHANGE_HONOR_GIFT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				ExchangeHonorGiftReq req = call.parse(ExchangeHonorGiftReq.class);
				long uin = uin(call, req.user_context);
				synchronized (server) {
					JsonObject gift = find(gifts(server), "gift_no", req.gift_no);
					ExchangeHonorGiftRsp.Builder rsp = new ExchangeHonorGiftRsp.Builder()
							.game_context(req.game_context).user_context(req.user_context);
					JsonArray condition = gift == null ? null : gift.getAsJsonArray("condition");
					if (gift == null) {
						rsp.result(1).errmsg(ByteString.encodeUtf8("no such gift"));
					} else if (obtained(server, uin).contains(req.gift_no)) {
						rsp.result(2).errmsg(ByteString.encodeUtf8("gift already obtained"));
					} else if (condition.size() > 0 && honorPoints(server, uin) < condition.get(0).getAsInt()) {
						rsp.result(3).errmsg(ByteString.encodeUtf8("not enough honor points"));
					} else {
						obtained(server, uin).add(req.gift_no);
						byte[] key = new byte[8];
						random.nextBytes(key);
						rsp.result(0)
								.svr_time((int) (System.currentTimeMillis() / 1000))
								.status(1)
								.cd_key(ByteString.of(key).hex().toUpperCase())
								.gift_id(req.gift_no);
					}
					return rsp.build().toByteArray();
				}
			}
		});
	}

	/** The uin the request is for: its user context's, else the one logged in. */
	private static long uin(BackendServer.Call call, UserContext user) {
		return user != null && user.uin != null && user.uin != 0 ? user.uin : call.uin;
	}

	private static JsonObject seed(BackendServer server) {
		JsonElement e = server.seed().get("badges_gifts");
		return e == null ? new JsonObject() : e.getAsJsonObject();
	}

	private static JsonArray badges(BackendServer server) {
		JsonElement e = seed(server).get("badges");
		return e == null ? new JsonArray() : e.getAsJsonArray();
	}

	private static JsonArray gifts(BackendServer server) {
		JsonElement e = seed(server).get("gifts");
		return e == null ? new JsonArray() : e.getAsJsonArray();
	}

	/** The seed's player entry for uin, else its "default" one, else an empty one. */
	private static JsonObject player(BackendServer server, long uin) {
		JsonElement players = seed(server).get("players");
		JsonElement p = players == null ? null : players.getAsJsonObject().get(String.valueOf(uin));
		if (p == null && players != null) {
			p = players.getAsJsonObject().get("default");
		}
		return p == null ? new JsonObject() : p.getAsJsonObject();
	}

	private static Set<Integer> ids(JsonObject player, String key) {
		Set<Integer> ids = new HashSet<Integer>();
		if (player.has(key)) {
			for (JsonElement e : player.getAsJsonArray(key)) {
				ids.add(e.getAsInt());
			}
		}
		return ids;
	}

	private static Set<Integer> achieved(BackendServer server, long uin) {
		return ids(player(server, uin), "achieved");
	}

	/** Badges exchanged here by uin. */
	@SuppressWarnings("unchecked")
	private static Set<Integer> exchanged(BackendServer server, long uin) {
		Set<Integer> set = (Set<Integer>) server.written().get("badges_got:" + uin);
		if (set == null) {
			set = new HashSet<Integer>();
			server.written().put("badges_got:" + uin, set);
		}
		return set;
	}

	/** Badges uin has: those the seed says were got before and those exchanged here. */
	private static Set<Integer> got(BackendServer server, long uin) {
		Set<Integer> got = ids(player(server, uin), "got");
		got.addAll(exchanged(server, uin));
		return got;
	}

	@SuppressWarnings("unchecked")
	private static Set<Integer> obtained(BackendServer server, long uin) {
		Set<Integer> set = (Set<Integer>) server.written().get("gifts_got:" + uin);
		if (set == null) {
			set = new HashSet<Integer>();
			server.written().put("gifts_got:" + uin, set);
		}
		return set;
	}

	/** How many uins exchanged badge id here. */
	private static int exchangedBy(BackendServer server, int id) {
		int n = 0;
		for (String key : server.written().keySet()) {
			if (key.startsWith("badges_got:") && ((Set<?>) server.written().get(key)).contains(id)) {
				n++;
			}
		}
		return n;
	}

	private static int honorPoints(BackendServer server, long uin) {
		JsonObject player = player(server, uin);
		int points = player.has("honor_point") ? player.get("honor_point").getAsInt() : 0;
		for (int id : exchanged(server, uin)) {
			points += find(badges(server), "id", id).get("honor_point").getAsInt();
		}
		return points;
	}

	private static int activePoints(BackendServer server, long uin) {
		JsonObject player = player(server, uin);
		int points = player.has("active_point") ? player.get("active_point").getAsInt() : 0;
		for (int id : exchanged(server, uin)) {
			points -= find(badges(server), "id", id).get("cost_active_point").getAsInt();
		}
		return points;
	}

	private static JsonObject find(JsonArray items, String key, Integer value) {
		for (JsonElement e : items) {
			if (value != null && e.getAsJsonObject().get(key).getAsInt() == value) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
