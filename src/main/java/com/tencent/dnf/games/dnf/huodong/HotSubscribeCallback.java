/*
 * Reports the outcome of a subscribe request made by DNFHuoDListAdapter: each of success, failure
 * and timeout writes a log line and shows a short toast through the adapter's context.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.huodong.protocol.SubscribeHuoDProtocol;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

class HotSubscribeCallback implements ProtocolCallback<SubscribeHuoDProtocol.Result> {
	final DNFHuoDListAdapter adapter;

	HotSubscribeCallback(DNFHuoDListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(SubscribeHuoDProtocol.Result result) {
		TLog.i("devuser|DNFHuoDListAdapter", "subscribe huodong success");
		// The result object is not read; success is reported by the call alone.
		TToast.show(adapter.context, "订阅成功", false);
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// The server's error code and message go only to the log; the user sees a generic failure
		// toast.
		TLog.e("devuser|DNFHuoDListAdapter","subscribe huodong fail, code" + errorCode + " msg=" + errorMsg);
		TToast.show(adapter.context, "订阅失败", false);
	}

	@Override
	public void onTimeout() {
		TLog.e("devuser|DNFHuoDListAdapter","subscribe huodong timeout");
		TToast.show(adapter.context, "订阅超时", false);
	}
}
