/*
 * Stand-in for the picture upload server (package standin: the stand-in servers), outside code: the web
 * server's handlers of the picture uploads (common.picuploader.CdnPicSendImpl) and of the uploaded
 * pictures' addresses on img.example.
 *   POST /upload.example/cgi-bin/chat_picupload: a multipart form with the fields Version, Cmd, Comm (hex,
 *     the sub-command byte first) and the picture as the file MIME. The picture is kept in memory under
 *     the hex MD5 of its bytes and answered with the headers Version 1, the Cmd asked for, and Comm (hex):
 *     the sub-command byte, the result (4 bytes, 0), then three fields each after its length byte: the
 *     file key (the MD5), the picture's path on img.example ("head/" + MD5 hex) and no extra.
 *     A form without Comm is answered 400; one without the picture gets result 1.
 *   GET /img.example/head/MD5/SIZE: the kept picture as it was uploaded, whatever the size asked for.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

final class PicUploadHandlers {

	private static final Charset BYTES = Charset.forName("ISO-8859-1");

	private PicUploadHandlers() {
	}

	static void register(WebServer web) {
		final Map<String, byte[]> pictures = new ConcurrentHashMap<String, byte[]>();

		web.context("/upload.example/cgi-bin/chat_picupload", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					Map<String, byte[]> form = form(exchange);
					if (!form.containsKey("Comm")) {
						exchange.sendResponseHeaders(400, -1);
						return;
					}
					int subcmd = ByteString.decodeHex(new String(form.get("Comm"), BYTES)).getByte(0) & 0xff;
					byte[] picture = form.get("MIME");
					ByteArrayOutputStream comm = new ByteArrayOutputStream();
					DataOutputStream out = new DataOutputStream(comm);
					out.writeByte(subcmd);
					if (picture == null || picture.length == 0) {
						out.writeInt(1);
					} else {
						byte[] md5 = MessageDigest.getInstance("MD5").digest(picture);
						String key = ByteString.of(md5).hex();
						pictures.put(key, picture);
						byte[] path = ("head/" + key).getBytes("UTF-8");
						out.writeInt(0);
						out.writeByte(md5.length);
						out.write(md5);
						out.writeByte(path.length);
						out.write(path);
						out.writeByte(0);
					}
					exchange.getResponseHeaders().set("Version", "1");
					exchange.getResponseHeaders().set("Cmd", new String(form.get("Cmd"), BYTES));
					exchange.getResponseHeaders().set("Comm", ByteString.of(comm.toByteArray()).hex());
					exchange.sendResponseHeaders(200, -1);
				} catch (Exception e) {
					exchange.sendResponseHeaders(500, -1);
				} finally {
					exchange.close();
				}
			}
		});

		web.context("/img.example/head/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					String[] path = exchange.getRequestURI().getPath().split("/");
					byte[] picture = path.length > 3 ? pictures.get(path[3]) : null;
					if (picture == null) {
						exchange.sendResponseHeaders(404, -1);
						return;
					}
					WebServer.send(exchange, 200, "image/jpeg", picture, false);
				} finally {
					exchange.close();
				}
			}
		});
	}

	/** The multipart form's fields by name, each as the bytes sent. */
	private static Map<String, byte[]> form(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			body.write(buffer, 0, n);
		}
		Map<String, byte[]> form = new HashMap<String, byte[]>();
		for (String part : new String(body.toByteArray(), BYTES).split(boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) {
				continue;
			}
			String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			form.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(BYTES));
		}
		return form;
	}
}
