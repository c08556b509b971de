package com.tencent.dnf.network;

import com.tencent.common.log.TLog;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.Request;

import okio.ByteString;

/**
 * One request/response pair on the proxy channel (4). A subclass names the command, encodes its
 * parameter and parses the reply; send does the rest. A parsed result with code 0 goes to onSuccess,
 * any other code (or a frame whose own result is not 0) to onFailure, and a reply that never comes to
 * onTimeout. Callbacks run on the main thread.
 */
public abstract class BaseProtocol<P, R extends ProtocolResult> {

	private static final String TAG = "BaseProtocol";

	protected abstract int getCmd();

	protected abstract int getSubCmd();

	protected abstract byte[] encodeRequest(P param);

	protected abstract R parseResponse(P param, Message message);

	/**
	 * In milliseconds.
	 */
	protected int getTimeout() {
		return 20 * 1000;
	}

	/**
	 * When nothing can be sent (no request body, or the engine refuses it), onFailure(-1) is called
	 * before send returns.
	 */
	public void send(final P param, final ProtocolCallback<R> callback) {
		final int cmd = getCmd();
		final int subCmd = getSubCmd();
		int seq = NetworkEngine.shareEngine().sendRequest(4, cmd, subCmd, encodeRequest(param), null, null,
				new MessageHandler() {
					@Override
					public boolean match(int cmdType, int subCmdType, int seq) {
						return cmdType == cmd && subCmdType == subCmd;
					}

					@Override
					public void onMessage(Request request, Message message) {
						if (message.result != 0) {
							// the server could not serve it: the frame carries its code and no reply
							callback.onFailure(message.result, null);
							return;
						}
						R result = parseResponse(param, message);
						if (result.result == 0) {
							callback.onSuccess(result);
						} else {
							callback.onFailure(result.result, result.errMsg);
						}
					}

					@Override
					public void onTimeout(Request request) {
						logInfo(String.format("timeout %s(0x%X)|%s(0x%X)", cmd, cmd, subCmd, subCmd));
						callback.onTimeout();
					}
				}, getTimeout());
		if (seq == -1) {
			TLog.e(TAG, String.format("send %s(0x%X)|%s(0x%X) failed", cmd, cmd, subCmd, subCmd));
			callback.onFailure(-1, null);
		}
	}

	/**
	 * UTF-8 bytes of s; null stays null.
	 */
	public static ByteString toByteString(String s) {
		return s == null ? null : ByteString.encodeUtf8(s);
	}

	/**
	 * The UTF-8 text of bytes; null stays null.
	 */
	public static String fromByteString(ByteString bytes) {
		return bytes == null ? null : bytes.utf8();
	}

	public static void logInfo(String info) {
		TLog.i(TAG, info);
	}

	/**
	 * value, or def when value is null (an absent Wire field).
	 */
	public static <T> T unboxOr(T value, T def) {
		return value != null ? value : def;
	}
}
