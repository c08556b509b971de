/*
 * Callback for push registration. Both outcomes are logged and reported as a push_register event
 * through MtaHelper.reportEventWithUin, with result "0" on success and "1" on failure. The data,
 * flag, error code and message are not included in the report.
 */
package com.tencent.dnf.app.xinge;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;

import java.util.Properties;

final class PushRegisterCallback implements XGIOperateCallback {
	
	@Override
	public void onSuccess(Object data, int flag) {
		TLog.debug(XGPushHelper.TAG, "registerPush success");
		reportResult("0");
	}
	
	@Override
	public void onFail(Object data, int errorCode, String message) {
		TLog.debug(XGPushHelper.TAG, "registerPush fail");
		reportResult("1");
	}
	
	private void reportResult(String result) {
		Properties props = new Properties();
		props.put("result", result);
		MtaHelper.reportEventWithUin("push_register", props, true);
	}
	
}
