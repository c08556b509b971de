/*
 * Lets the user pick one of three image auto-download modes, shown as mutually exclusive check
 * items. Each item's TrafficSwitchClickListener carries its mode number. selectNetworkType checks
 * the matching item, saves the mode into AppConfig and applies it. onCreate builds the items, then
 * selects the stored AppConfig.trafficConfig again.
 */
package com.tencent.dnf.setting;

import android.content.Context;
import android.content.Intent;

import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.components.preference.CheckBoxItemPreference;
import com.tencent.dnf.components.preference.Preference;
import com.tencent.dnf.components.preference.PreferenceActivity;
import com.tencent.dnf.components.preference.PreferenceCategory;
import com.tencent.dnf.components.preference.PreferenceManager;
import com.tencent.dnf.setting.traffic.TrafficSettingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量设置
 */
public class TrafficSettingActivity extends PreferenceActivity {
    public static final String TAG = " TrafficSetting";
    PreferenceCategory category;
    /* 0-任意网络，1-仅Wifi，2-不自动下载 */
    //任意网络
    CheckBoxItemPreference allNetworkPreference;
    //Wifi
    CheckBoxItemPreference wifiOnlyPreference;
    //关闭图片
    CheckBoxItemPreference closeImagePreference;
    /**
     * The list order defines the mode numbers: index 0 is all networks, 1 is Wi-Fi only and 2 is
     * images off. It must match the type passed in each bindClickListener call.
     */
    List<CheckBoxItemPreference> itemPreferences;

    public static final void launch(Context context) {
        Intent intent = new Intent(context, TrafficSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle("省流量");
        enableBackBarButton();
        setDNFBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPreferences();
        // Runs after initPreferences because selectNetworkType indexes itemPreferences. It also
        // saves and applies the stored mode again on each creation.
        selectNetworkType(AppConfig.trafficConfig);
    }

    private void initPreferences() {
        PreferenceManager preferenceManager = getPreferenceManager();
        itemPreferences = new ArrayList<CheckBoxItemPreference>();
        category = new PreferenceCategory(activity);

        category.setTitle("资讯图片自动下载设置");
        category.groupPosition = 6;
        preferenceManager.addPreference(category);

        allNetworkPreference = new CheckBoxItemPreference(activity);
        allNetworkPreference.setTitle("所有网络");
        allNetworkPreference.groupPosition = 1;
        itemPreferences.add(allNetworkPreference);
        preferenceManager.addPreference(allNetworkPreference);
        bindClickListener(allNetworkPreference, 0);

        wifiOnlyPreference = new CheckBoxItemPreference(activity);
        wifiOnlyPreference.setTitle("仅Wi-Fi");
        wifiOnlyPreference.groupPosition = 2;
        preferenceManager.addPreference(wifiOnlyPreference);
        itemPreferences.add(wifiOnlyPreference);
        bindClickListener(wifiOnlyPreference, 1);

        closeImagePreference = new CheckBoxItemPreference(activity);
        closeImagePreference.setTitle("关闭图片自动下载");
        closeImagePreference.groupPosition = 2;
        preferenceManager.addPreference(closeImagePreference);
        itemPreferences.add(closeImagePreference);
        bindClickListener(closeImagePreference, 2);

    }

    private void bindClickListener(Preference preference, int type) {
        preference.setOnPreferenceClickListener(new TrafficSwitchClickListener(this, type));
    }

    /**
     * 选择网络类型 0-任意网络，1-仅Wifi，2-不自动下载
     */
    final void selectNetworkType(int type) {
        // Example: type 1 checks the Wi-Fi item, saves and applies 1, and unchecks items 0 and 2.
        // A type outside 0 to 2 unchecks every item and saves nothing.
        for (int i = 0; i < itemPreferences.size(); i++) {
            if (type == i) {
                itemPreferences.get(i).setChecked(true, false);
                saveNetworkType(type);
                TrafficSettingUtil.applySetting(type);
            } else {
                itemPreferences.get(i).setChecked(false, false);
            }
        }
    }

    private void saveNetworkType(int type) {
        // Without a session, neither AppConfig.trafficConfig nor the stored prefs change, though
        // the caller still checks the item and applies the mode.
        Session session = TApplication.getSession(TApplication.getInstance());
        if (session != null) {
            AppConfig.trafficConfig = type;
            // The session id is passed as a string, so id 12345 is passed as "12345".
            AppConfig.savePrefs(TApplication.getInstance(), "" + session.getSessionId());
        }
    }
}
