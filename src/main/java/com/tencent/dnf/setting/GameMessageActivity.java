/*
 * Presents two game-message switches as checkboxes seeded from AppConfig, then asks the server for
 * their values and updates both the boxes and AppConfig when the reply arrives. Toggling a box
 * goes through PicSwitchListener or VideoSwitchListener, which call setSwitch to send one
 * name/value pair and then update AppConfig. The server encodes on as 0 and off as 1. Static
 * helpers let those package classes and the callbacks reach the private methods.
 */
package com.tencent.dnf.setting;

import android.content.Context;
import android.content.Intent;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.components.preference.CheckBoxPreference;
import com.tencent.dnf.components.preference.PreferenceActivity;
import com.tencent.dnf.components.preference.PreferenceCategory;
import com.tencent.dnf.components.preference.PreferenceManager;
import com.tencent.dnf.setting.gamemessage.GetSwitchListProxy;
import com.tencent.dnf.setting.gamemessage.LocalSwitchPair;
import com.tencent.dnf.setting.gamemessage.SetSwitchProxy;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 游戏动态消息设置
 */
public class GameMessageActivity extends PreferenceActivity {
    public static final String TAG = "Switch";
    public static final String SW_SEND_HONOR_TIME_PIC = "sw_send_honor_time_pic";
    public static final String SW_SEND_HONOR_TIME_VIDEO = "sw_send_hero_time_video";

    PreferenceCategory category;
    CheckBoxPreference picPreference;
    CheckBoxPreference videoPreference;
    /**
     * Shared with the listener and callback classes. When session is null, loadSwitchList sends
     * nothing.
     */
    Session session;

    // Lets the listener classes of this package reach the private members
    static CheckBoxPreference switchPreferenceOf(GameMessageActivity activity, String name) {
        return activity.findSwitchPreference(name);
    }

    static void applySwitchListOf(GameMessageActivity activity, List list) {
        activity.applySwitchList(list);
    }

    public static final void launch(Context context) {
        Intent intent = new Intent(context, GameMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle("游戏动态消息");
        enableBackBarButton();
        setDNFBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initPreferences builds every preference with activity, so activity is assigned first.
        activity = this;
        session = TApplication.getSession(activity);
        // The boxes are built from AppConfig before the request, so the local values show until
        // the server reply replaces them.
        initPreferences();
        loadSwitchList();
    }

    private void initPreferences() {
        PreferenceManager preferenceManager = getPreferenceManager();
        category = new PreferenceCategory(activity);

        category.setTitle("自动记录游戏动态，精彩时刻会推荐给好友哦");
        category.groupPosition = 6;
        preferenceManager.addPreference(category);

        picPreference = new CheckBoxPreference(activity);
        picPreference.setTitle("荣誉截图");
        picPreference.groupPosition = 5;
        picPreference.setChecked(AppConfig.sendHonorTimePic, false);
        preferenceManager.addPreference(picPreference);
        picPreference.setOnCheckedChangeListener(new PicSwitchListener(this));

        videoPreference = new CheckBoxPreference(activity);
        videoPreference.setTitle("英雄时刻");
        videoPreference.groupPosition = 4;
        videoPreference.setChecked(AppConfig.sendHeroTimeVideo, false);
        preferenceManager.addPreference(videoPreference);
        videoPreference.setOnCheckedChangeListener(new VideoSwitchListener(this));

        setPreferencesEnabled(false);
    }

    private void loadSwitchList() {
        if (session != null) {
            // Requests both switch names, keyed by the session uuid. SwitchListCallback receives
            // this same Param and reads the reply pairs from it.
            GetSwitchListProxy.Param param = new GetSwitchListProxy.Param();
            param.key = session.getUuid();
            TLog.d(TAG, "param.uuid=" + param.key);
            param.nameList = new ArrayList<ByteString>();
            // The names go out as UTF-8 byte strings in this order: the picture switch, then the
            // video switch.
            param.nameList.add(ByteString.encodeUtf8(SW_SEND_HONOR_TIME_PIC));
            param.nameList.add(ByteString.encodeUtf8(SW_SEND_HONOR_TIME_VIDEO));
            new GetSwitchListProxy().send(new SwitchListCallback(this, param), param);
        }
    }

    /**
     * Sends a single name/value pair for the session uuid. The listeners pass 0 when checked and 1
     * when unchecked, and GameMessageSwitchCallback is given the name.
     */
    final void setSwitch(String name,int value) {
        SetSwitchProxy proxy = new SetSwitchProxy();
        SetSwitchProxy.Param param = new SetSwitchProxy.Param();
        param.uuid = session.getUuid();
        param.pairs = new ArrayList<LocalSwitchPair>();
        LocalSwitchPair pair = new LocalSwitchPair();
        pair.name = name;
        pair.value =value;
        param.pairs.add(pair);
        proxy.send(new GameMessageSwitchCallback(this, name), param);
    }

    /**
     * Names match case-insensitively, unknown names are skipped, and for a repeated name the last
     * value wins. Example: sw_send_honor_time_pic with value 1 unchecks the picture box and sets
     * AppConfig.sendHonorTimePic to false, while value 0 checks it.
     */
    private void applySwitchList(List<LocalSwitchPair> pairList) {
        TLog.d(TAG, "获取到了开关列表");
        for (LocalSwitchPair pair : pairList) {
            boolean checked = (pair.value == 0);
            if (SW_SEND_HONOR_TIME_PIC.equalsIgnoreCase(pair.name)) {
                picPreference.setChecked(checked, false);
                AppConfig.sendHonorTimePic = checked;
            } else if (SW_SEND_HONOR_TIME_VIDEO.equalsIgnoreCase(pair.name)) {
                videoPreference.setChecked(checked, false);
                AppConfig.sendHeroTimeVideo = checked;
            }
        }
    }

    /**
     * Returns null for any name other than the two constants, so callers must check the result.
     */
    private CheckBoxPreference findSwitchPreference(String name) {
        if (SW_SEND_HONOR_TIME_PIC.equalsIgnoreCase(name)) {
            return picPreference;
        } else if (SW_SEND_HONOR_TIME_VIDEO.equalsIgnoreCase(name)) {
            return videoPreference;
        } else {
            return null;
        }
    }

    private void setPreferencesEnabled(boolean enabled) {
        category.setShouldDisableView(enabled);
        picPreference.setShouldDisableView(enabled);
        videoPreference.setShouldDisableView(enabled);
    }
}
