/*
 * Stand-in for the event subscription server (package standin: the stand-in servers), outside code:
 * the backend's handlers of cmd CMD_ACTIVE_SUBSCRIBE, holding each uin's subscriptions in memory
 * (newest first, each with the time it was made).
 *   SUBSCRIBE: adds the element for the request's uin (once);
 *   UNSUBSCRIBE_LIST: removes the listed element ids of the uin;
 *   GET_SUBSCRIBE_LIST: up to num subscriptions made before timestamp (0: from the newest), each with
 *     the event's entry from the web stand-in's activity list feeds as element_json, and the time of
 *     the last one given as last_timestamp.
 * And the web server's handler of the activity list feeds (GET /api.example/php_cgi/dnf_news/php/get_activity_list.php):
 *   the served feed file, with attention "1" on each event that the uin of the request's cookie (uin=o<uin>)
 *   has subscribed and "0" on the others (all "0" with no uin).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.tencent.protocol.subscribe.GetSubscribeReq;
import com.tencent.protocol.subscribe.GetSubscribeRsp;
import com.tencent.protocol.subscribe.SubscribeReq;
import com.tencent.protocol.subscribe.SubscribeRsp;
import com.tencent.protocol.subscribe.UnSubscribeReq;
import com.tencent.protocol.subscribe.UnSubscribeRsp;
import com.tencent.protocol.subscribe.mtgp_subscribe_cmd_types;
import com.tencent.protocol.subscribe.mtgp_subscribe_subcmd_types;
import com.tencent.protocol.subscribe.subscriptions;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SubscribeHandlers {

	/** One subscription of a uin. */
	static final class Subscription {
		final long elementId;
		final int followTime;

		Subscription(long elementId, int followTime) {
			this.elementId = elementId;
			this.followTime = followTime;
		}
	}

	/** Subscriptions by uin, newest first. */
	static final Map<Long, List<Subscription>> subscriptions = new ConcurrentHashMap<Long, List<Subscription>>();

	private SubscribeHandlers() {
	}

	static void register(BackendServer server) {
		final int cmd = mtgp_subscribe_cmd_types.CMD_ACTIVE_SUBSCRIBE.getValue();

		server.handle(cmd, mtgp_subscribe_subcmd_types.SUBCMD_SUBSCRIBE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				SubscribeReq req = call.parse(SubscribeReq.class);
				List<Subscription> list = of(req.uin);
				long id = req.element.element_id;
				synchronized (list) {
					boolean known = false;
					for (Subscription s : list) {
						known |= s.elementId == id;
					}
					if (!known) {
						int now = (int) (System.currentTimeMillis() / 1000);
						int newest = list.isEmpty() ? 0 : list.get(0).followTime;
						list.add(0, new Subscription(id, Math.max(now, newest + 1)));
					}
				}
				return new SubscribeRsp.Builder().result(0).uin(req.uin).element(req.element).build().toByteArray();
			}
		});

		server.handle(cmd, mtgp_subscribe_subcmd_types.SUBCMD_UNSUBSCRIBE_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				UnSubscribeReq req = call.parse(UnSubscribeReq.class);
				List<Subscription> list = of(req.uin);
				synchronized (list) {
					for (int i = list.size() - 1; i >= 0; i--) {
						if (req.elements_id.contains(list.get(i).elementId)) {
							list.remove(i);
						}
					}
				}
				return new UnSubscribeRsp.Builder().result(0).uin(req.uin).build().toByteArray();
			}
		});

		server.handle(cmd, mtgp_subscribe_subcmd_types.SUBCMD_GET_SUBSCRIBE_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetSubscribeReq req = call.parse(GetSubscribeReq.class);
				int before = req.timestamp == null || req.timestamp == 0 ? Integer.MAX_VALUE : req.timestamp;
				int num = req.num == null ? 10 : req.num;
				Map<Long, JsonObject> events = events();
				List<subscriptions> page = new ArrayList<subscriptions>();
				int last = 0;
				List<Subscription> list = of(req.uin);
				synchronized (list) {
					for (Subscription s : list) {
						if (page.size() < num && s.followTime < before) {
							JsonObject event = events.get(s.elementId);
							page.add(new subscriptions.Builder().elements_id(s.elementId).attention(true)
									.follow_time(s.followTime)
									.element_json(event == null ? "{\"id\":\"" + s.elementId + "\"}" : event.toString())
									.build());
							last = s.followTime;
						}
					}
				}
				return new GetSubscribeRsp.Builder().result(0).uin(req.uin).subscription(page).last_timestamp(last)
						.build().toByteArray();
			}
		});
	}

	static void register(WebServer web, final File webDir) {
		web.context("/api.example/php_cgi/dnf_news/php/get_activity_list.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					File feed = new File(webDir, exchange.getRequestURI().getPath() + "@" + exchange.getRequestURI().getRawQuery());
					if (!feed.isFile()) {
						WebServer.send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"), false);
						return;
					}
					String cookie = exchange.getRequestHeaders().getFirst("Cookie");
					Matcher uin = Pattern.compile("(?:^|; )uin=o(\\d+)").matcher(cookie == null ? "" : cookie);
					List<Long> subscribed = new ArrayList<Long>();
					if (uin.find()) {
						List<Subscription> list = of(Long.parseLong(uin.group(1)));
						synchronized (list) {
							for (Subscription s : list) {
								subscribed.add(s.elementId);
							}
						}
					}
					JsonObject body = read(feed);
					for (JsonElement e : body.getAsJsonArray("list")) {
						JsonObject event = e.getAsJsonObject();
						event.addProperty("attention", subscribed.contains(Long.parseLong(event.get("id").getAsString())) ? "1" : "0");
					}
					WebServer.send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes("UTF-8"), false);
				} finally {
					exchange.close();
				}
			}
		});
	}

	private static List<Subscription> of(Long uin) {
		long key = uin == null ? 0 : uin;
		List<Subscription> list = subscriptions.get(key);
		if (list == null) {
			subscriptions.putIfAbsent(key, new ArrayList<Subscription>());
			list = subscriptions.get(key);
		}
		return list;
	}

	/** The events of the web stand-in's activity list feeds, by id, each as subscribed. */
	private static Map<Long, JsonObject> events() throws Exception {
		Map<Long, JsonObject> events = new ConcurrentHashMap<Long, JsonObject>();
		File dir = new File(System.getProperty("standin.dir", "stubs/standin"), "web/api.example/php_cgi/dnf_news/php");
		File[] feeds = dir.listFiles();
		if (feeds == null) {
			return events;
		}
		for (File feed : feeds) {
			if (!feed.getName().startsWith("get_activity_list.php")) {
				continue;
			}
			JsonObject body = read(feed);
			if (body.has("list")) {
				for (JsonElement e : body.getAsJsonArray("list")) {
					JsonObject event = e.getAsJsonObject().deepCopy();
					event.addProperty("attention", "1");
					events.put(Long.parseLong(event.get("id").getAsString()), event);
				}
			}
		}
		return events;
	}

	/** A served feed file's JSON. */
	private static JsonObject read(File feed) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(feed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
	}
}
