/*
 * Stand-in for the push SDK's operation callback (com.tencent.android.tpush.XGIOperateCallback),
 * outside code: the outcome of a register or unregister request.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);

	void onFail(Object data, int errorCode, String message);
}
