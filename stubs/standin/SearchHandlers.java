/*
 * Stand-in for the news search server (package standin: the stand-in servers), outside code: the web
 * server's handler of the news search (dnf.search.BaseInfoSearchActivity).
 *   GET /news.example/php_cgi/tgp_news_iso/php/comm_search_articles.php?keyword=K&num=N&page=P...: the news
 *     of the served news feeds (stubs/standin/web/news.example/php_cgi/dnf_news/php/varcache_getnews.php@*,
 *     each news once, newest first) whose title or summary holds K (any case), page P (from 0) of N, as
 *     {"code":0,"total_num","page","num_per_page","is_end","list":[the feed's news items]}; an empty list
 *     when none match.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchHandlers {

	private SearchHandlers() {
	}

	static void register(WebServer web, final File webDir) {
		web.context("/news.example/php_cgi/tgp_news_iso/php/comm_search_articles.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					Map<String, String> query = new HashMap<String, String>();
					String raw = exchange.getRequestURI().getRawQuery();
					for (String pair : (raw == null ? "" : raw).split("&")) {
						int eq = pair.indexOf('=');
						if (eq > 0) {
							query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
						}
					}
					String keyword = query.containsKey("keyword") ? query.get("keyword").toLowerCase(Locale.ROOT) : "";
					int num = Integer.parseInt(query.containsKey("num") ? query.get("num") : "10");
					int page = Integer.parseInt(query.containsKey("page") ? query.get("page") : "0");
					List<JsonObject> found = new ArrayList<JsonObject>();
					for (JsonObject news : news(new File(webDir, "news.example/php_cgi/dnf_news/php"))) {
						String text = (news.get("title").getAsString() + "\n" + news.get("summary").getAsString()).toLowerCase(Locale.ROOT);
						if (text.contains(keyword)) {
							found.add(news);
						}
					}
					JsonArray list = new JsonArray();
					for (int i = page * num; i < Math.min(found.size(), (page + 1) * num); i++) {
						list.add(found.get(i));
					}
					JsonObject answer = new JsonObject();
					answer.addProperty("code", 0);
					answer.addProperty("total_num", found.size());
					answer.addProperty("page", page);
					answer.addProperty("num_per_page", num);
					answer.addProperty("is_end", (page + 1) * num >= found.size());
					answer.add("list", list);
					WebServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes("UTF-8"), false);
				} finally {
					exchange.close();
				}
			}
		});
	}

	/** The news of the served feeds in dir, each once, newest first. */
	private static List<JsonObject> news(File dir) throws IOException {
		Map<String, JsonObject> byId = new LinkedHashMap<String, JsonObject>();
		File[] feeds = dir.listFiles();
		for (File feed : feeds == null ? new File[0] : feeds) {
			if (feed.getName().startsWith("varcache_getnews.php@")) {
				JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(feed.toPath()), "UTF-8")).getAsJsonObject();
				for (JsonElement e : json.getAsJsonArray("news")) {
					byId.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
				}
			}
		}
		List<JsonObject> all = new ArrayList<JsonObject>(byId.values());
		Collections.sort(all, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				int byDate = b.get("publication_date").getAsString().compareTo(a.get("publication_date").getAsString());
				return byDate != 0 ? byDate : a.get("id").getAsString().compareTo(b.get("id").getAsString());
			}
		});
		return all;
	}
}
