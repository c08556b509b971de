/*
 * Process-wide settings held in static fields that start with defaults. loadPrefs and savePrefs
 * copy them from and to preferences, adding the caller's key to each name, so different keys keep
 * separate values. showPushNotice is not read or written by either method and keeps only its
 * in-memory value.
 */
package com.tencent.dnf.base;

import android.content.Context;

import com.tencent.qt.alg.config.PrefsUtils;

public class AppConfig {
    /**
     * PushManager.processCommandPush checks this and drops incoming pushes when it is false.
     */
    public static boolean receiveXgPush = true;
    public static int trafficConfig = 0;
    public static boolean showPushNotice = true;
    public static long giftTimestamp = 0;
    public static boolean sendHonorTimePic = true;
    public static boolean sendHeroTimeVideo = true;
    public static boolean showWelcomePage = true;

    /**
     * For example, key "42" reads "receive_xg_push42". Missing entries fall back to the same
     * defaults as the field initializers.
     */
    public static void loadPrefs(Context context, String key) {
        receiveXgPush = PrefsUtils.getBoolean(context, "receive_xg_push" + key, true);
        trafficConfig = PrefsUtils.getInt(context, "traffic_config" + key, 0);
        giftTimestamp = PrefsUtils.getLong(context, "gift_timestamp" + key, 0L);
        sendHonorTimePic = PrefsUtils.getBoolean(context,"sw_send_honor_time_pic" + key,true);
        sendHeroTimeVideo = PrefsUtils.getBoolean(context,"sw_send_hero_time_video" + key,true);
        showWelcomePage = PrefsUtils.getBoolean(context,"show_dnf_app_welcome_page" + key,true);
    }

    /**
     * Values saved under one key are only read back by loadPrefs called with that same key.
     */
    public static void savePrefs(Context context, String key) {
        PrefsUtils.putBoolean(context, "receive_xg_push" + key, receiveXgPush);
        PrefsUtils.putInt(context, "traffic_config" + key, trafficConfig);
        PrefsUtils.putLong(context, "gift_timestamp" + key, giftTimestamp);
        PrefsUtils.putBoolean(context, "sw_send_honor_time_pic" + key, sendHonorTimePic);
        PrefsUtils.putBoolean(context, "sw_send_hero_time_video" + key, sendHeroTimeVideo);
        PrefsUtils.putBoolean(context, "show_dnf_app_welcome_page" + key, showWelcomePage);
    }

}
