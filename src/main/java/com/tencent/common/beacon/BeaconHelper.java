/*
 * Static front end for event reporting. init stores the app id, debug flag and context and starts
 * crash reporting at once, while UserAction is set up lazily by the first report or getQimei call.
 * The report methods build a string map of parameters and end in reportUserAction, which logs the
 * event, triggers the lazy setup and passes the event on. Two volatile flags, shared with
 * BeaconInitListener, record whether setup is running or done. Event names are built from prefixes
 * and hex-formatted command ids, and first-attempt connection results and protocol results are
 * also counted under aggregate names.
 */
package com.tencent.common.beacon;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.beacon.event.UserAction;
import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.common.util.NetUtil;
import com.tencent.feedback.eup.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 北极星接口助手
 */
public class BeaconHelper {
    /**
     * Set by init and used by the lazy setup, the device-id fallback and CrashReport.setUserId; it
     * is null until init runs.
     */
    private static Context context;
    private static boolean debugEnabled = false;
    /**
     * BeaconInitListener writes these flags outside the class lock, which is why they are
     * volatile.
     */
    static volatile boolean initialized = false;
    static volatile boolean initializing = false;
    private static String appId;

    /**
     * Must run before any report, because the lazy setup reads appId, debugEnabled and context.
     * Crash reporting starts here rather than lazily.
     */
    public static void init(String appId, boolean isDebug, Context context, QtUncaughtExceptionHandler crashHandler) {
        BeaconHelper.appId = appId;
        BeaconHelper.debugEnabled = isDebug;
        BeaconHelper.context = context;
        crashHandler.initCrashReport(context, isDebug);
    }

    /**
     * The first call starts setup and returns false. Later calls return initialized, so callers
     * get true only after BeaconInitListener.a() has run.
     */
    private static synchronized boolean ensureInitialized() {
        if (!initialized && !initializing) {
            initializing = true;
            initUserAction();
            return false;
        } else {
            TLog.d("BeaconHelper", "hasInit:" + initialized + ", isIniting:" + initializing);
            return initialized;
        }
    }

    private static void initUserAction() {
        UserAction.a(debugEnabled, debugEnabled);
        UserAction.a(context, true, 0L, new BeaconInitListener());
        UserAction.c(appId);
    }


    /**
     * 0 maps to Proxy_, 1 to Dir_ and anything else to Protocol_. For example, (0, 0x1a2, 5) gives
     * Proxy_01a2_05.
     */
    public static String buildConnectionKey(int connectionType, int version, int typeId) {
        String header = "Protocol_";
        if (connectionType == 0) {
            header = "Proxy_";
        } else if (connectionType == 1) {
            header = "Dir_";
        }
        return formatKey(header, version, typeId);
    }


    public static String formatKey(String prefix, int version, int typeId) {
        // version becomes at least four zero-padded lowercase hex digits and typeId at least two.
        // Wider values are not cut, so 0x12345 prints as 12345, and a negative int prints in its
        // eight-digit two's-complement form.
        return prefix + String.format("%04x_%02x", version, typeId);
    }

    public static synchronized String getQimei() {
        // The first call only starts setup, so it falls back to the device id. The UserAction
        // value is used only once setup has finished and only when it is non-empty. Any throwable
        // also leads to the fallback.
        if (ensureInitialized()) {
            try {
                String qimei = UserAction.d();
                if (!TextUtils.isEmpty(qimei)) {
                    return qimei;
                }
            } catch (Throwable e) {
                TLog.printStackTrace(e);
            }
        }
        return DeviceUtils.getDeviceId(context);
    }

    public static void setUserId(String userId) {
        try {
            //北极星
            UserAction.b(userId);
            UserAction.a(userId);
            //CrashReport
            CrashReport.setUserId(context, userId);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    public static void reportHttpSuccess(String url, long elapseMs, long flow) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("SUC_URL", url);
        // A negative elapse is left out of the parameters but is still passed through as the
        // elapse argument.
        if (elapseMs >= 0) {
            params.put("param_Elapse", elapseMs + "");
        }
        reportUserAction("HTTP", true, elapseMs, flow, params);
    }

    public static void reportHttpFailure(String url, int result) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("FAIL_URL", url);
        params.put("param_FailCode", result + "");
        reportUserAction("HTTP", false, -1, -1, params);
    }

    public static void reportHttpTimeout(String url, long elapseMs) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("FAIL_URL", url);
        params.put("param_Elapse", elapseMs + "");
        // Uses the BaseApp instance rather than the stored context.
        params.put("net_type", NetUtil.getNetworkType(BaseApp.getInstance()).toString());
        reportUserAction("TIMEOUT", false, elapseMs, -1, params);
    }

    public static void reportConnectSuccess(String key, int port, long elapse, boolean isRetry) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("SUC_PORT", "" + port);
        String header;
        // Retries are counted only under Connect_Retry_<key>, while a first attempt is also
        // counted under the aggregate ConnectServer event.
        if (isRetry) {
            header = "Connect_Retry_" + key;
        } else {
            header = "Connect_First_" + key;
            reportSuccess("ConnectServer", elapse, -1);
        }
        reportUserAction(header, true, elapse, -1, params);
    }

    public static void reportConnectFailure(String key, int port, String result, boolean isRetry) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("FAIL_PORT", "" + port);
        if (result != null) {
            params.put("param_FailCode", result);
        }
        String header;
        if (isRetry) {
            header = "Connect_Retry_" + key;
        } else {
            header = "Connect_First_" + key;
            reportFailure("ConnectServer", result);
        }
        reportUserAction(header, false, -1, -1, params);
    }

    public static void reportHostResolveFailure(String host, String result) {
        Map<String, String> params = new HashMap<String, String>();
        if (result != null) {
            params.put("param_FailCode", result);
        }
        reportUserAction("HostResolve_" + host, false, -1, -1, params);
    }

    public static void reportHostResolveSuccess(String host, String ips, long elapse) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("IP_RESULT", ips);
        reportUserAction("HostResolve_" + host, true, elapse, -1, params);
    }

    public static void reportConnectNoNetwork(String ip, int port) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("IP", ip);
        params.put("PORT", "" + port);
        reportNoNetwork("Connect_NoNetwork", params, "NoNetwork");
    }

    public static void reportProtocolSuccess(int type, int version, int typeId, long elapse, long flow) {
        // Type 1 (Dir_) is not reported. Other types are counted under their own key and under
        // Proxy_all; for example, type 0, version 0x10 and typeId 3 give Proxy_0010_03.
        if (type != 1) { //直连不上报
            reportSuccess(buildConnectionKey(type, version, typeId), elapse, flow);
            reportSuccess("Proxy_all", elapse, flow);
        }
    }

    public static void reportProtocolFailure(int type, int version, int typeId, String host, int port, String result) {
        if (type != 1) {
            String key = buildConnectionKey(type, version, typeId);
            Map<String, String> params = new HashMap<String, String>();
            params.put("Host_Port", host + "_" + port);
            // Both calls share one map: the first adds param_FailCode to it, and the second writes
            // the same value again.
            reportFailureWithParams(key, result, params);
            reportFailureWithParams("Proxy_all", result, params);
        }
    }

    public static void reportProtocolNoNetwork(int version, int typeId) {
        Map<String, String> params = new HashMap<String, String>();
        // Uses the same hex layout as formatKey, so version 0x10 with typeId 3 gives 0010_03.
        params.put("CMD", String.format("%04x_%02x", version, typeId));
        reportNoNetwork("Protocol_NoNetwork", params, "NoNetwork");
    }

    public static void reportSuccess(String type, long elapse, long flow) {
        Map<String, String> params = new HashMap<String, String>();
        if (elapse >= 0) {
            params.put("param_Elapse", elapse + "");
        }
        reportUserAction(type, true, elapse, flow, params);
    }

    public static void reportFailure(String type, String result) {
        reportFailureWithParams(type, result, null);
    }

    public static void reportFailureWithParams(String type, String result, Map<String, String> params) {
        // A map passed in is changed in place by adding param_FailCode, and a null result leaves
        // that key out.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        if (result != null) {
            params.put("param_FailCode", result);
        }
        reportUserAction(type, false, -1, -1, params);
    }

    public static void reportNoNetwork(String type, Map<String, String> params, String failCode) {
        if (params != null) {
            params.put("param_FailCode", failCode);
        }
        // No-network events are sent with the success flag set and are told apart by their fail
        // code. A null map is passed on as null, with no fail code.
        reportUserAction(type, true, -1, -1, params);
    }

    public static void reportUserAction(String eventCode, boolean isSuccess, long elapse, long flow, Map<String, String> params) {
        try {
            Log.d("BeaconHelper", String.format("onUserAction name:%s success:%b elapse:%d size:%d params:%s", eventCode, isSuccess, elapse, flow, params));
            // The return value is ignored, so the event is passed on whether or not setup has
            // finished. Exceptions are logged and not rethrown.
            ensureInitialized();
            UserAction.a(eventCode, isSuccess, elapse, flow, params, debugEnabled);
        } catch (Exception e) {
            Log.e("BeaconHelper", e.toString());
        }
    }
}
