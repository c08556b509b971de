/*
 * Stand-in for the network engine (com.tencent.qt.base.net.NetworkEngine), outside code: a small TCP
 * client. Each channel (2, 3, 4) has its own host list (setHosts) and one connection to the first host
 * that accepts. Frames are plain, big-endian:
 *   int length (of the rest) | int cmd | int subcmd | int seq | int result | long uin |
 *   short signature length | signature | payload
 * A reply carries the request's seq and goes to that request's MessageHandler; a request without reply
 * within its timeout gets onTimeout; any other frame goes to the BroadcastHandlers that match it.
 * Every callback runs on the main looper. The stand-in's frames are not encrypted: setEncryptKey
 * only logs.
 */
package com.tencent.qt.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A singleton from shareEngine; a channel needs hosts from setHosts before sendRequest accepts
 * work, and otherwise -1 comes back. Each send records the request in a seq-keyed pending map and
 * schedules its timeout, then hands the write to the channel's io thread, which connects on first
 * use and starts a reader thread for that socket. Reply and timeout both remove the pending entry,
 * so whichever comes first decides the single outcome. Write failures, failed hellos and changed
 * hosts close the socket, and the next write reconnects. Hellos run only after setHelloHelper and
 * then startHello, and onLogin's uin is stamped on later frames.
 */
public class NetworkEngine {

	public interface onChannelConnectedListener {
		void onChannelConnected(int type);

		void onChannelDisConnected(int type);
	}

	/** Told of every connect and every request's outcome (traffic statistics). */
	public interface FlowController {
		void onConnect(int channel, String host, int port, boolean success, long elapseMs, boolean retry);

		void onResponse(int channel, int cmd, int subcmd, long elapseMs, long bytes);

		void onTimeout(int channel, int cmd, int subcmd, String host, int port);
	}

	static final int DEFAULT_TIMEOUT_MS = 15000;
	static final int CONNECT_TIMEOUT_MS = 5000;
	static final int DEFAULT_HELLO_SECONDS = 60;

	private static NetworkEngine instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("qt-net-timer"));
	private final Map<Integer, Channel> channels = new ConcurrentHashMap<Integer, Channel>();
	private final Map<Integer, Pending> pending = new ConcurrentHashMap<Integer, Pending>();
	private final List<BroadcastHandler> broadcastHandlers = new CopyOnWriteArrayList<BroadcastHandler>();
	private final AtomicInteger sequence = new AtomicInteger();

	private volatile long uin;
	private volatile onChannelConnectedListener channelListener;
	private volatile FlowController flowController;
	private volatile HelloHelper helloHelper;
	private ScheduledFuture<?> helloTask;

	public static void enableLogging(boolean enable, int level) {
		PLog.setLogging(enable, level);
	}

	public static void traceLogging(PLog.TraceMode traceMode, PLog.StoreMode storeMode, String dir) {
		PLog.setTrace(traceMode, storeMode, dir);
	}

	public static void init(Context context, String deviceId, int clientType, int areaId) {
		shareEngine();
		PLog.i("init clientType=" + clientType + " areaId=" + areaId);
		NetworkHelper.sharedHelper().init(context);
	}

	public static synchronized NetworkEngine shareEngine() {
		if (instance == null) {
			instance = new NetworkEngine();
		}
		return instance;
	}

	public void setFlowController(FlowController controller) {
		flowController = controller;
	}

	public void setOnChannelConnectedListener(onChannelConnectedListener listener) {
		channelListener = listener;
	}

	public void setEncryptKey(int channel, byte[] key) {
		PLog.i("setEncryptKey channel=" + channel + " key=" + (key == null ? "none" : key.length + " bytes"));
	}

	/** A host of the form "host:port" carries its own port, which wins over ports[i]. */
	public void setHosts(int channel, String[] hosts, int[] ports) {
		Channel c = channel(channel);
		synchronized (c) {
			if (Arrays.equals(c.hosts, hosts) && Arrays.equals(c.ports, ports)) {
				return;
			}
			c.hosts = hosts == null ? null : hosts.clone();
			c.ports = ports == null ? null : ports.clone();
		}
		PLog.i("setHosts channel=" + channel + " hosts=" + Arrays.toString(hosts) + " ports=" + Arrays.toString(ports));
		c.close();
	}

	public void onLogin(long uin, byte[] key, byte[] sig) {
		this.uin = uin;
		PLog.i("onLogin uin=" + uin);
	}

	public void onLogout() {
		PLog.i("onLogout uin=" + uin);
		uin = 0;
		stopHello();
		for (Channel c : channels.values()) {
			c.close();
		}
	}

	public void connectChannel(final int channel) {
		final Channel c = channel(channel);
		c.io.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// a channel that is already open (a request opened it on demand) is reported connected too
					if (c.ensureConnected()) {
						notifyConnection(channel, true);
					}
				} catch (IOException e) {
					PLog.e("connectChannel " + channel + " failed: " + e);
				}
			}
		});
	}

	public void addBroadcastHandler(BroadcastHandler handler) {
		if (handler != null) {
			broadcastHandlers.add(handler);
		}
	}

	public void setHelloHelper(HelloHelper helper) {
		helloHelper = helper;
	}

	/** Sends the helper's hello every interval; a hello that fails or goes unanswered drops the channel. */
	public synchronized void startHello() {
		final HelloHelper helper = helloHelper;
		if (helper == null) {
			return;
		}
		stopHello();
		int interval = helper.getHelloInterval() > 0 ? helper.getHelloInterval() : DEFAULT_HELLO_SECONDS;
		helloTask = timer.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				sendHello(helper);
			}
		}, interval, interval, TimeUnit.SECONDS);
	}

	private synchronized void stopHello() {
		if (helloTask != null) {
			helloTask.cancel(false);
			helloTask = null;
		}
	}

	private void sendHello(final HelloHelper helper) {
		final Request hello = helper.getHello();
		if (hello == null) {
			return;
		}
		final int channel = helper.getConnectType();
		send(channel, hello.cmd, hello.subcmd, hello.payload, hello.userData, hello.tag, new MessageHandler() {
			@Override
			public boolean match(int cmd, int subcmd, int seq) {
				return false;
			}

			@Override
			public void onMessage(Request request, Message message) {
				if (!helper.isHelloOK(message)) {
					PLog.e("hello failed on channel " + channel);
					channel(channel).close();
				}
			}

			@Override
			public void onTimeout(Request request) {
				PLog.e("hello timeout on channel " + channel);
				channel(channel).close();
			}
		}, DEFAULT_TIMEOUT_MS, null);
	}

	public int sendRequest(int channel, int cmd, int subcmd, byte[] payload, MessageHandler handler) {
		return send(channel, cmd, subcmd, payload, null, null, handler, DEFAULT_TIMEOUT_MS, null);
	}

	public int sendRequest(int channel, int cmd, int subcmd, byte[] payload, Object userData, String tag,
			MessageHandler handler, int timeoutMs) {
		return send(channel, cmd, subcmd, payload, userData, tag, handler, timeoutMs, null);
	}

	/** As sendRequest, with the signature carried in the frame; extHead is not used by the stand-in. */
	public int sendRequestWithSignature(int channel, int cmd, int subcmd, byte[] payload, Object userData, String tag,
			MessageHandler handler, byte[] extHead, int timeoutMs, byte[] signature) {
		return send(channel, cmd, subcmd, payload, userData, tag, handler, timeoutMs, signature);
	}

	/** Returns the request's sequence number, or -1 when nothing can be sent (no payload, no hosts). */
	private int send(int channel, int cmd, int subcmd, byte[] payload, Object userData, String tag,
			MessageHandler handler, int timeoutMs, byte[] signature) {
		final Channel c = channel(channel);
		if (payload == null || !c.hasHosts()) {
			PLog.e("sendRequest refused: channel=" + channel + " cmd=" + cmd + " subcmd=" + subcmd
					+ (payload == null ? " no payload" : " no hosts"));
			return -1;
		}
		final Request request = Request.createEncryptRequest(cmd, subcmd, payload, userData, tag, handler);
		request.channel = channel;
		request.seq = sequence.incrementAndGet();
		request.signature = signature;
		request.timeout = timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS;
		request.sendTime = System.currentTimeMillis();
		final Pending p = new Pending(request);
		pending.put(request.seq, p);
		p.timeout = timer.schedule(new Runnable() {
			@Override
			public void run() {
				if (pending.remove(request.seq) != null) {
					onRequestTimeout(c, request);
				}
			}
		}, request.timeout, TimeUnit.MILLISECONDS);
		final long frameUin = uin;
		c.io.execute(new Runnable() {
			@Override
			public void run() {
				try {
					c.write(request, frameUin);
					PLog.i("sent " + request);
				} catch (IOException e) {
					// the request stays pending: its timeout reports it
					PLog.e("send " + request + " failed: " + e);
					c.close();
				}
			}
		});
		return request.seq;
	}

	private void onRequestTimeout(Channel c, final Request request) {
		PLog.e("timeout " + request);
		FlowController fc = flowController;
		if (fc != null) {
			fc.onTimeout(request.channel, request.cmd, request.subcmd, c.host, c.port);
		}
		if (request.handler != null) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					request.handler.onTimeout(request);
				}
			});
		}
	}

	private void onFrame(Channel c, final Message message) {
		final Pending p = pending.remove(message.seq);
		if (p != null) {
			p.timeout.cancel(false);
			final Request request = p.request;
			PLog.i("reply " + message);
			FlowController fc = flowController;
			if (fc != null) {
				fc.onResponse(c.id, message.cmd, message.subcmd, System.currentTimeMillis() - request.sendTime,
						request.payload.length + (message.payload == null ? 0 : message.payload.length));
			}
			if (request.handler != null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						request.handler.onMessage(request, message);
					}
				});
			}
			return;
		}
		PLog.i("broadcast " + message);
		for (final BroadcastHandler handler : broadcastHandlers) {
			if (handler.match(message.cmd, message.subcmd, message.seq)) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onBroadcast(message);
					}
				});
			}
		}
	}

	private void notifyConnection(final int channel, final boolean connected) {
		final onChannelConnectedListener listener = channelListener;
		if (listener == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (connected) {
					listener.onChannelConnected(channel);
				} else {
					listener.onChannelDisConnected(channel);
				}
			}
		});
	}

	private Channel channel(int id) {
		Channel c = channels.get(id);
		if (c == null) {
			synchronized (channels) {
				c = channels.get(id);
				if (c == null) {
					c = new Channel(id);
					channels.put(id, c);
				}
			}
		}
		return c;
	}

	private static ThreadFactory daemon(final String name) {
		return new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name);
				t.setDaemon(true);
				return t;
			}
		};
	}

	private static final class Pending {
		final Request request;
		ScheduledFuture<?> timeout;

		Pending(Request request) {
			this.request = request;
		}
	}

	/** One channel: its hosts and its connection; connects and writes on its own io thread. */
	private final class Channel {
		final int id;
		final java.util.concurrent.ExecutorService io;
		String[] hosts;
		int[] ports;
		Socket socket;
		DataOutputStream out;
		String host;
		int port;

		Channel(int id) {
			this.id = id;
			this.io = Executors.newSingleThreadExecutor(daemon("qt-net-io-" + id));
		}

		synchronized boolean hasHosts() {
			return hosts != null && hosts.length > 0;
		}

		/** Runs on io: tries the hosts in order and keeps the first connection that opens; true when it was open already. */
		boolean ensureConnected() throws IOException {
			String[] hostList;
			int[] portList;
			synchronized (this) {
				if (socket != null) {
					return true;
				}
				hostList = hosts;
				portList = ports;
			}
			if (hostList == null || hostList.length == 0) {
				throw new IOException("no hosts for channel " + id);
			}
			IOException last = null;
			for (int i = 0; i < hostList.length; i++) {
				String h = hostList[i];
				int p = portList != null && i < portList.length ? portList[i] : 0;
				int colon = h.lastIndexOf(':');
				if (colon > 0) {
					p = Integer.parseInt(h.substring(colon + 1).trim());
					h = h.substring(0, colon);
				}
				long start = System.currentTimeMillis();
				Socket s = new Socket();
				try {
					s.connect(new InetSocketAddress(h, p), CONNECT_TIMEOUT_MS);
					s.setTcpNoDelay(true);
				} catch (IOException e) {
					last = e;
					closeQuietly(s);
					PLog.e("connect channel " + id + " to " + h + ":" + p + " failed: " + e);
					FlowController fc = flowController;
					if (fc != null) {
						fc.onConnect(id, h, p, false, System.currentTimeMillis() - start, i > 0);
					}
					continue;
				}
				synchronized (this) {
					socket = s;
					host = h;
					port = p;
					out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
				}
				PLog.i("channel " + id + " connected to " + h + ":" + p);
				FlowController fc = flowController;
				if (fc != null) {
					fc.onConnect(id, h, p, true, System.currentTimeMillis() - start, i > 0);
				}
				startReader(s);
				notifyConnection(id, true);
				return false;
			}
			throw last != null ? last : new IOException("no host answered on channel " + id);
		}

		void write(Request request, long frameUin) throws IOException {
			ensureConnected();
			byte[] sig = request.signature != null ? request.signature : new byte[0];
			DataOutputStream o;
			synchronized (this) {
				o = out;
			}
			if (o == null) {
				throw new IOException("channel " + id + " closed");
			}
			o.writeInt(4 * 4 + 8 + 2 + sig.length + request.payload.length);
			o.writeInt(request.cmd);
			o.writeInt(request.subcmd);
			o.writeInt(request.seq);
			o.writeInt(0);
			o.writeLong(frameUin);
			o.writeShort(sig.length);
			o.write(sig);
			o.write(request.payload);
			o.flush();
		}

		private void startReader(final Socket s) {
			Thread reader = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
						while (true) {
							int length = in.readInt();
							Message message = new Message();
							message.cmd = in.readInt();
							message.subcmd = in.readInt();
							message.seq = in.readInt();
							message.result = in.readInt();
							in.readLong();
							int sigLength = in.readUnsignedShort();
							in.skipBytes(sigLength);
							message.payload = new byte[length - (4 * 4 + 8 + 2 + sigLength)];
							in.readFully(message.payload);
							onFrame(Channel.this, message);
						}
					} catch (IOException e) {
						PLog.i("channel " + id + " reader ended: " + e);
					}
					closeSocket(s);
				}
			}, "qt-net-reader-" + id);
			reader.setDaemon(true);
			reader.start();
		}

		void close() {
			Socket s;
			synchronized (this) {
				s = socket;
			}
			if (s != null) {
				closeSocket(s);
			}
		}

		/** Closes s if it still is the channel's connection; tells the listener once. */
		private void closeSocket(Socket s) {
			synchronized (this) {
				if (socket != s) {
					return;
				}
				socket = null;
				out = null;
			}
			closeQuietly(s);
			PLog.i("channel " + id + " disconnected");
			notifyConnection(id, false);
		}
	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException ignored) {
		}
	}
}
