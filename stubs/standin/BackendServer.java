/*
 * Stand-in for the app's game and account servers (package standin: the stand-in servers), outside
 * code: a plain TCP server on 127.0.0.1 in the same JVM that speaks the network engine's framing
 * (see com.tencent.qt.base.net.NetworkEngine) and answers each request through a table of handlers by
 * (cmd, subcmd). Handlers build the project's own Wire messages from the request, from the seed data
 * (stubs/standin/seed.json: what the app only reads) and from what the app wrote before (held in
 * memory). A request no handler knows is answered with frame result -1 and no payload. A handler may
 * also push a frame (seq 0) to another client's connection, as the login does to kick out the first.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

	/** Answers one request: the reply's payload, or null to send no reply at all. */
	public interface Handler {
		byte[] handle(Call call) throws Exception;
	}

	/** One client connection: its replies and the frames pushed to it are written whole, one at a time. */
	public static final class Connection {
		private final DataOutputStream out;

		Connection(DataOutputStream out) {
			this.out = out;
		}

		public synchronized void write(int cmd, int subcmd, int seq, int result, long uin, byte[] payload) throws IOException {
			out.writeInt(4 * 4 + 8 + 2 + payload.length);
			out.writeInt(cmd);
			out.writeInt(subcmd);
			out.writeInt(seq);
			out.writeInt(result);
			out.writeLong(uin);
			out.writeShort(0);
			out.write(payload);
			out.flush();
		}
	}

	/** One request as the server read it. */
	public static final class Call {
		public final int cmd;
		public final int subcmd;
		public final int seq;
		/** The uin the engine was logged in with when it sent the request (0 before login). */
		public final long uin;
		public final byte[] signature;
		public final byte[] payload;
		/** The connection the request came on. */
		public final Connection connection;

		Call(int cmd, int subcmd, int seq, long uin, byte[] signature, byte[] payload, Connection connection) {
			this.cmd = cmd;
			this.subcmd = subcmd;
			this.seq = seq;
			this.uin = uin;
			this.signature = signature;
			this.payload = payload;
			this.connection = connection;
		}

		public <T extends Message> T parse(Class<T> type) throws IOException {
			return WIRE.parseFrom(payload, type);
		}
	}

	static final Wire WIRE = new Wire();

	private final Map<Long, Handler> handlers = new ConcurrentHashMap<Long, Handler>();
	/** What the app wrote before, by whatever key its handler picks. */
	private final Map<String, Object> written = new ConcurrentHashMap<String, Object>();
	private final JsonObject seed;
	private ServerSocket serverSocket;

	/** dataDir holds seed.json. */
	public BackendServer(File dataDir) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(new File(dataDir, "seed.json")), "UTF-8");
		try {
			seed = JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			reader.close();
		}
		LoginHandlers.register(this);
		BadgeGiftHandlers.register(this);
		CommentHandlers.register(this);
		SubscribeHandlers.register(this);
		BattleHandlers.register(this);
		ProfileHandlers.register(this);
		SettingHandlers.register(this);
		MessageHandlers.register(this);
	}

	/** Adds or replaces the handler of (cmd, subcmd). */
	public void handle(int cmd, int subcmd, Handler handler) {
		handlers.put(key(cmd, subcmd), handler);
	}

	public JsonObject seed() {
		return seed;
	}

	public Map<String, Object> written() {
		return written;
	}

	public String host() {
		return serverSocket.getInetAddress().getHostAddress();
	}

	public int port() {
		return serverSocket.getLocalPort();
	}

	public void start() throws IOException {
		serverSocket = new ServerSocket();
		serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						final Socket socket = serverSocket.accept();
						Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								serve(socket);
							}
						}, "standin-backend-conn");
						t.setDaemon(true);
						t.start();
					} catch (IOException e) {
						// a failed accept; the server goes on accepting
					}
				}
			}
		}, "standin-backend");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			Connection connection = new Connection(new DataOutputStream(new BufferedOutputStream(socket.getOutputStream())));
			while (true) {
				int length = in.readInt();
				int cmd = in.readInt();
				int subcmd = in.readInt();
				int seq = in.readInt();
				in.readInt();
				long uin = in.readLong();
				byte[] signature = new byte[in.readUnsignedShort()];
				in.readFully(signature);
				byte[] payload = new byte[length - (4 * 4 + 8 + 2 + signature.length)];
				in.readFully(payload);
				Call call = new Call(cmd, subcmd, seq, uin, signature, payload, connection);
				Handler handler = handlers.get(key(cmd, subcmd));
				byte[] reply;
				int result = 0;
				if (handler == null) {
					System.err.println("standin backend: no handler for cmd=" + cmd + " subcmd=" + subcmd);
					reply = new byte[0];
					result = -1;
				} else {
					try {
						reply = handler.handle(call);
					} catch (Exception e) {
						System.err.println("standin backend: cmd=" + cmd + " subcmd=" + subcmd + " failed: " + e);
						reply = new byte[0];
						result = -1;
					}
				}
				if (reply != null) {
					connection.write(cmd, subcmd, seq, result, uin, reply);
				}
			}
		} catch (EOFException e) {
			// the client closed the connection
		} catch (IOException e) {
			// the connection broke
		} finally {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static long key(int cmd, int subcmd) {
		return ((long) cmd << 32) | (subcmd & 0xffffffffL);
	}
}
