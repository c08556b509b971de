/*
 * Stand-in for the app's web hosts, the *.example hosts (package standin: the stand-in servers),
 * outside code: an HTTP server (com.sun.net.httpserver) on 127.0.0.1. The hosts setting maps each
 * host to this server with the host name as the first path segment (news.example=127.0.0.1:PORT/news.example),
 * so http://news.example/a/b.php?x=1 arrives as /news.example/a/b.php?x=1.
 *   GET/HEAD: the file stubs/standin/web/news.example/a/b.php@x=1 when there is one, else
 *     stubs/standin/web/news.example/a/b.php; with Last-Modified, and 304 to a matching If-Modified-Since.
 *   POST/PUT: the body is read and answered with {"result":0,"id":N,"size":BYTES}, N counting the uploads.
 * A path that needs other answers gets its own handler through context().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class WebServer {

	private final File webDir;
	private final AtomicInteger uploads = new AtomicInteger();
	private HttpServer server;

	/** webDir holds one folder per host. */
	public WebServer(File webDir) {
		this.webDir = webDir;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					String method = exchange.getRequestMethod();
					if ("POST".equals(method) || "PUT".equals(method)) {
						upload(exchange);
					} else {
						serveFile(exchange, "HEAD".equals(method));
					}
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
	}

	public String host() {
		return server.getAddress().getAddress().getHostAddress();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Gives the paths under path a handler of their own, in place of the one it had. */
	public void context(String path, HttpHandler handler) {
		try {
			server.removeContext(path);
		} catch (IllegalArgumentException noneYet) {
			// path had no handler of its own
		}
		server.createContext(path, handler);
	}

	private void serveFile(HttpExchange exchange, boolean headOnly) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		File file = null;
		if (query != null) {
			file = new File(webDir, path + "@" + query);
		}
		if (file == null || !file.isFile()) {
			file = new File(webDir, path);
		}
		if (file.isDirectory()) {
			file = new File(file, "index.html");
		}
		if (!file.isFile()) {
			send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes("UTF-8"), headOnly);
			return;
		}
		SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		http.setTimeZone(TimeZone.getTimeZone("GMT"));
		String lastModified = http.format(new Date(file.lastModified() / 1000 * 1000));
		exchange.getResponseHeaders().set("Last-Modified", lastModified);
		if (lastModified.equals(exchange.getRequestHeaders().getFirst("If-Modified-Since"))) {
			exchange.sendResponseHeaders(304, -1);
			return;
		}
		send(exchange, 200, contentType(file.getName().split("@")[0]), Files.readAllBytes(file.toPath()), headOnly);
	}

	private void upload(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			body.write(buffer, 0, n);
		}
		String json = "{\"result\":0,\"id\":" + uploads.incrementAndGet() + ",\"size\":" + body.size() + "}";
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"), false);
	}

	static void send(HttpExchange exchange, int status, String contentType, byte[] body, boolean headOnly)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, headOnly ? -1 : body.length);
		if (!headOnly) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	private static String contentType(String name) {
		String lower = name.toLowerCase(Locale.US);
		String ext = lower.substring(lower.lastIndexOf('.') + 1);
		if (ext.equals("json") || ext.equals("php")) {
			return "application/json; charset=utf-8";
		}
		if (ext.equals("html") || ext.equals("htm")) {
			return "text/html; charset=utf-8";
		}
		if (ext.equals("png")) {
			return "image/png";
		}
		if (ext.equals("jpg") || ext.equals("jpeg")) {
			return "image/jpeg";
		}
		if (ext.equals("gif")) {
			return "image/gif";
		}
		return "application/octet-stream";
	}
}
