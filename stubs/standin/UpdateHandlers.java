/*
 * Stand-in for the app update server (package standin: the stand-in servers), outside code: the web
 * server's handler of the version query (common.appupdate.impl.HttpVersionDetector).
 *   POST /update.example/queryversionupdate: the request's XML is read and not looked at; the answer is the
 *     version file stubs/standin/web/update.example/queryversionupdate (XML: code, strategy, features, url,
 *     coreversion), zlib-compressed after a header that is just its own length (4, as 4 big-endian bytes),
 *     with Content-Encoding deflate; 404 when there is no such file.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
					while (in.read(new byte[4096]) != -1) {
						// the query is not looked at
					}
					File file = new File(webDir, exchange.getRequestURI().getPath());
					if (!file.isFile()) {
						exchange.sendResponseHeaders(404, -1);
						return;
					}
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					new DataOutputStream(body).writeInt(4);
					DeflaterOutputStream zip = new DeflaterOutputStream(body);
					zip.write(Files.readAllBytes(file.toPath()));
					zip.close();
					exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
					exchange.getResponseHeaders().set("Content-Encoding", "deflate");
					exchange.sendResponseHeaders(200, body.size());
					OutputStream out = exchange.getResponseBody();
					body.writeTo(out);
					out.close();
				} finally {
					exchange.close();
				}
			}
		});
	}
}
