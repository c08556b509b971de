/*
 * Stand-in for the app update server (package standin: the stand-in servers), outside code: the web
 * server's handler of the version query (common.appupdate.impl.HttpVersionDetector).
 *   POST /update.example/queryversionupdate: the request's XML names the app's version (module/version);
 *     when it is older than the served version file's coreversion (dotted numbers), the answer is the version
 *     file stubs/standin/web/update.example/queryversionupdate (XML: code, strategy, features, url,
 *     coreversion), else "up to date" (code 0); zlib-compressed after a header that is just its own length
 *     (4, as 4 big-endian bytes), with Content-Encoding deflate; 404 when there is no such file.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.DeflaterOutputStream;

final class UpdateHandlers {

	private UpdateHandlers() {
	}

	static void register(WebServer web, final File webDir) {
		web.context("/update.example/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					InputStream in = exchange.getRequestBody();
					ByteArrayOutputStream query = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int n;
					while ((n = in.read(buffer)) != -1) {
						query.write(buffer, 0, n);
					}
					File file = new File(webDir, exchange.getRequestURI().getPath());
					if (!file.isFile()) {
						exchange.sendResponseHeaders(404, -1);
						return;
					}
					byte[] served = Files.readAllBytes(file.toPath());
					if (!older(tag(query.toString("UTF-8"), "version"), tag(new String(served, "UTF-8"), "coreversion"))) {
						served = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<response><code>0</code></response>".getBytes("UTF-8");
					}
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					new DataOutputStream(body).writeInt(4);
					DeflaterOutputStream zip = new DeflaterOutputStream(body);
					zip.write(served);
					zip.close();
					exchange.getResponseHeaders().set("Content-Encoding", "deflate");
					WebServer.send(exchange, 200, "application/octet-stream", body.toByteArray(), false);
				} finally {
					exchange.close();
				}
			}
		});
	}

	/** The text of the first element named name in xml. */
	private static String tag(String xml, String name) {
		return xml.substring(xml.indexOf("<" + name + ">") + name.length() + 2, xml.indexOf("</" + name + ">")).trim();
	}

	/** Whether the dotted version a is older than b (1 is older than 2.1.0). */
	private static boolean older(String a, String b) {
		String[] as = a.split("\\.");
		String[] bs = b.split("\\.");
		for (int i = 0; i < Math.max(as.length, bs.length); i++) {
			int x = i < as.length ? Integer.parseInt(as[i]) : 0;
			int y = i < bs.length ? Integer.parseInt(bs[i]) : 0;
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}
}
