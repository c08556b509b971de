package com.tencent.dnf.network;

/**
 * Outcome of one request: onSuccess with the parsed result, onFailure with a code and message, or
 * onTimeout when no reply came in time.
 */
public interface ProtocolCallback<R> {
	void onSuccess(R result);

	void onFailure(int errCode, String errMsg);

	void onTimeout();
}
