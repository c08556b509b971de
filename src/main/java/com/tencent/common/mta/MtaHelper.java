/*
 * Static helper that sends analytics events and page tracking to StatService, using a context and
 * user id held in static fields. initStat must run before the event methods to store the context,
 * and startSession stores the uin those methods attach. Event methods use the given Properties or
 * a new one, optionally add the uin, and pass it on, printing any exception instead of throwing.
 * Protocol failures are counted and reported only once per interval, which is read from StatConfig
 * under a key.
 */
package com.tencent.common.mta;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.qt.alg.network.Network;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.net.InetAddress;
import java.util.Properties;

public class MtaHelper {

    /**
     * Stays null until initStat runs, and is then passed to every StatService event call.
     */
    private static Context context;
    private static String uin;
    /**
     * Counts failures not yet covered by a report.
     */
    private static int failCount;

    public static void initStat(final Context context, final boolean enableOnlyWifi, final String appKey) {
        MtaHelper.context = context;

        StatConfig.a(appKey);

        StatConfig.a(enableOnlyWifi);

        StatConfig.c(false);

        StatConfig.a(10);
    }

    public static void startSession(final String uin) {
        MtaHelper.uin = uin;

        StatService.c(context, MtaHelper.uin);
        StatConfig.a(context, MtaHelper.uin);
    }

    public static void reportEvent(final String eventId) {
        reportEvent(eventId, null);
    }

    public static void reportEvent(final String eventId, final Properties prop) {
        reportEventWithUin(eventId, prop, true);
    }

    public static void reportEventWithUin(final String eventId, final Properties prop, final boolean withUin) {
        // When withUin is false, null is passed, so no uin property is added.
        reportEventForUin(eventId, prop, withUin ? uin : null);
    }

    public static void reportEventForUin(final String eventId, final Properties prop, final String uin) {
        try {
            Properties properties = prop;
            // A Properties object passed in is changed in place by the uin insertion below.
            if (properties == null)
                properties = new Properties();

            // A null or empty uin leaves out the key, unlike trackEventStart and trackEventEnd.
            if (!TextUtils.isEmpty(uin))
                properties.setProperty("uin", uin);

            StatService.a(context, eventId, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEventStart(final String eventId, final Properties prop) {
        trackEventStart(eventId, true, prop);
    }

    public static void trackEventStart(final String eventId, final boolean withUin, final Properties prop) {
        try {
            Properties properties = prop;
            if (properties == null)
                properties = new Properties();

            // String.valueOf turns a null uin into the text "null", so the key is set even before
            // startSession.
            if (withUin)
                properties.setProperty("uin", String.valueOf(uin));

            StatService.b(context, eventId, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEventEnd(final String eventId, final Properties prop) {
        trackEventEnd(eventId, true, prop);
    }

    public static void trackEventEnd(final String eventId, final boolean withUin, final Properties prop) {
        try {
            Properties properties = prop;

            if (properties == null)
                properties = new Properties();

            if (withUin)
                properties.setProperty("uin", String.valueOf(uin));

            StatService.c(context, eventId, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportProtocolFailure(final int protocol, final int retcode, final String proxyIP, final int proxyPort, final boolean allFail, final int percent) {
        // Failures are counted only when every attempt failed and percent is not -1.
        if (!allFail || percent == -1)
            return;

        try {
            failCount++;
            reportFailureSampled(protocol, retcode, proxyIP, proxyPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reports only once every "fail_sample_interval" failures.
    private static void reportFailureSampled(final int protocol, final int retcode, final String proxyIP, final int proxyPort){
        // Stays 1 when the value is empty or does not parse, so each failure is then reported.
        int interval = 1;
        String sInterval = StatConfig.a("fail_sample_interval", "");
        TLog.info("MtaHelper", "Mta fail_sample_interval: " + sInterval);
        try {
            if (!TextUtils.isEmpty(sInterval))
                interval = Integer.parseInt(sInterval);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // With an interval of 5, failures one to four only count. The fifth sends a report and the
        // count drops back to 0.
        if (failCount >= interval) {
            reportProtocolFailureMulti(protocol, retcode, proxyIP, proxyPort);

            failCount -= interval;
            failCount = Math.max(failCount, 0);
        }
    }

    private static void reportProtocolFailureMulti(final int protocol, final int retcode, final String proxyIP, final int proxyPort) {
        final Properties prop = new Properties();
        // The protocol becomes four hex digits and retcode two; for example protocol 18 and
        // retcode 3 give "0012_03".
        prop.setProperty("protocol", String.format("%04x_%02x", protocol, retcode));

        InetAddress localIp = Network.getInstance().getLocalAddress();
        // Missing network values become "Unknown" because Properties rejects null values.
        String sIp = null == localIp ? "Unknown" : localIp.getHostAddress();

        String sAPN = Network.getInstance().getApn();
        if (null == sAPN)
            sAPN = "Unknown";

        String sService = Network.getInstance().getService();
        if (null == sService)
            sService = "Unknown";

        prop.setProperty("ip", sIp);
        prop.setProperty("apn", sAPN);
        prop.setProperty("proxy_ip", proxyIP + ":" + proxyPort);
        prop.setProperty("service", sService);

        // This goes through reportEvent, so the session uin is added as well.
        reportEvent("Protocol_Fail_Multi", prop);
    }

    public static void trackPageStart(final Context context, final String name) {
        // Page tracking uses the caller's context, not the one stored by initStat.
        StatService.a(context, name);
    }

    public static void trackPageEnd(final Context context, final String name) {
        StatService.b(context, name);
    }

    public static void onResume(final Activity activity) {
        StatService.a(activity);
    }

    public static void onPause(final Activity activiy) {
        StatService.b(activiy);
    }
}
