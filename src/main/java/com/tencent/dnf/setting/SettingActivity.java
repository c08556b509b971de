/*
 * Builds the main settings list: a profile header, a do-not-disturb switch, and entries for game
 * messages, traffic, cache, about, feedback and rating, plus a logout button. Each entry's click
 * or toggle goes to its own listener class in this package. The static helpers let those classes
 * reach the private profile and reporting methods. The profile is fetched again on every resume,
 * with the result delivered to SettingProfileCallback, and the cache size is computed
 * asynchronously once the cache entry exists.
 */
package com.tencent.dnf.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.common.mta.MtaHelper;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.components.preference.ButtonPreference;
import com.tencent.dnf.components.preference.CheckBoxPreference;
import com.tencent.dnf.components.preference.HeadImagePreference;
import com.tencent.dnf.components.preference.Preference;
import com.tencent.dnf.components.preference.PreferenceActivity;
import com.tencent.dnf.components.preference.PreferenceManager;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.personalcenter.userprofileeditor.UserProfileManager;
import com.tencent.dnf.setting.clearcache.ClearCacheHelper;
import com.tencent.dnf.util.VersionUtil;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.omg.stat.StatConfig;

import java.util.Properties;

/**
 * 设置界面
 */
public class SettingActivity extends PreferenceActivity {
    /**
     * Package-private, so the listener and callback classes of this package can reach the manager
     * and the entries.
     */
    PreferenceManager preferenceManager;
    HeadImagePreference headImagePreference;
    CheckBoxPreference disturbPreference;
    Preference trafficPreference;
    Preference clearCachePreference;
    Preference aboutUsPreference;
    Preference feedbackPreference;
    Preference ratePreference;
    Preference logoutPreference;
    boolean loaded = false;

    // Lets the listener classes of this package reach the private members
    static void showUserProfileOf(SettingActivity activity, TGPUserProfile profile) {
        activity.showUserProfile(profile);
    }

    static void reportClickOf(SettingActivity activity, String item) {
        activity.reportClick(item);
    }

    public static final void launch(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle("设置");
        enableBackBarButton();
        setDNFBackground();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the name and avatar are fetched again each
        // time this screen returns to the front.
        refreshUserProfile();
    }

    private void refreshUserProfile() {
        String uuid = TApplication.getSession(this).getUuid();
        UserProfileManager manager = UserProfileManager.getInstance();
        manager.fetchUserProfile(uuid, false, new SettingProfileCallback(this));
    }

    /**
     * 展示用户资料
     */
    private void showUserProfile(TGPUserProfile profile) {
        // The nickname replaces the placeholder title 社区名 set in initPreferences.
        headImagePreference.setTitle(profile.getNick());
        // With a null or empty URL nothing is loaded and the default sns_default image stays.
        // Otherwise AvatarImageLoadListener receives the loaded image.
        if (!TextUtils.isEmpty(profile.getPicUrl())) {
            ImageLoader.getInstance().loadImage(profile.getPicUrl(), new AvatarImageLoadListener(this));
        }
    }

    private void initPreferences() {
        preferenceManager = getPreferenceManager();
        //头像
        headImagePreference = new HeadImagePreference(activity);
        headImagePreference.groupPosition = 4;
        // The default avatar, shown until showUserProfile loads a real one.
        headImagePreference.setImageResource(R.drawable.sns_default);
        headImagePreference.setWidgetLayoutResource(R.layout.x_preference_submenu);
        headImagePreference.setTitle("社区名");
        preferenceManager.addPreference(headImagePreference);
        headImagePreference.setOnPreferenceClickListener(new HeadClickListener(this));


        //消息免打扰
        disturbPreference = new CheckBoxPreference(activity);
        disturbPreference.setTitle("消息免打扰");
        disturbPreference.groupPosition = 0;
        // Do-not-disturb is the inverse of push receiving: receiveXgPush set to true leaves the
        // box unchecked, and false checks it.
        disturbPreference.setChecked(!AppConfig.receiveXgPush);

        preferenceManager.addPreference(disturbPreference);
        disturbPreference.setOnCheckedChangeListener(new MessageSwitchListener(this));

        //游戏动态消息
        Preference gameMessagePreference = new Preference(activity);
        gameMessagePreference.setTitle("游戏动态消息");
        gameMessagePreference.groupPosition = 2;
        gameMessagePreference.setWidgetLayoutResource(R.layout.x_preference_submenu);
        preferenceManager.addPreference(gameMessagePreference);
        gameMessagePreference.setOnPreferenceClickListener(new GameMessageClickListener(this));


        //省流量
        trafficPreference = new Preference(activity);
        trafficPreference.setTitle("省流量");
        trafficPreference.setSummary("资讯图片自动下载设置");
        trafficPreference.groupPosition = 2;
        trafficPreference.setWidgetLayoutResource(R.layout.x_preference_submenu);
        preferenceManager.addPreference(trafficPreference);
        trafficPreference.setOnPreferenceClickListener(new TrafficClickListener(this));

        //清空缓存
        clearCachePreference = new Preference(activity);
        clearCachePreference.setTitle("清空缓存");
        clearCachePreference.groupPosition = 3;
        preferenceManager.addPreference(clearCachePreference);
        // The size calculation starts only after clearCachePreference is created and added. Its
        // result arrives later through CalculateCacheCallback.
        refreshLocalCachePrefrence();
        clearCachePreference.setOnPreferenceClickListener(new ClearCacheClickListener(this));

        //关于我们
        aboutUsPreference = new Preference(activity);
        aboutUsPreference.setTitle("关于我们");
        aboutUsPreference.setSummary("当前版本V" + VersionUtil.getVersionName() + "(已是最新版本)");
        aboutUsPreference.setWidgetLayoutResource(R.layout.x_preference_submenu);
        aboutUsPreference.setOnPreferenceClickListener(new AboutUsClickListener(this));
        preferenceManager.addPreference(aboutUsPreference);

        //意见反馈qq群
        feedbackPreference = new Preference(activity);
        feedbackPreference.setTitle("意见反馈");
        String feedbackQQGroup = StatConfig.a("QQGroup_Feedback");
        // The summary is set only when the looked-up group value is non-empty. Otherwise the entry
        // has no summary.
        if (!TextUtils.isEmpty(feedbackQQGroup)) {
            feedbackPreference.setSummary("官方反馈群：" + feedbackQQGroup);
        }
        feedbackPreference.setWidgetLayoutResource(R.layout.x_preference_submenu);
        feedbackPreference.groupPosition = 2;
        feedbackPreference.setOnPreferenceClickListener(new FeedbackClickListener(this));
        preferenceManager.addPreference(feedbackPreference);


        //给个好评
        ratePreference = new Preference(activity);
        ratePreference.setTitle("给个好评");
        ratePreference.setWidgetLayoutResource(R.layout.x_preference_submenu);
        ratePreference.groupPosition = 3;
        ratePreference.setOnPreferenceClickListener(new AppraiseClickListener(this));
        preferenceManager.addPreference(ratePreference);

        //退出登录
        long uin = TApplication.getSession(activity).getSessionId();
        logoutPreference = new ButtonPreference(activity);
        // Example: session id 12345 makes the button read 退出登录(12345).
        logoutPreference.setTitle("退出登录(" + uin + ")");
        logoutPreference.setLayoutResource(R.layout.button_logout);
        logoutPreference.groupPosition = 6;
        logoutPreference.setOnPreferenceClickListener(new LogoutClickListener(this));
        preferenceManager.addPreference(logoutPreference);


    }

    /**
     * Public, so it can be called from outside initPreferences. Each call starts a fresh
     * asynchronous size calculation.
     */
    public void refreshLocalCachePrefrence() {
        ClearCacheHelper.calculateCacheSizeAsync(new CalculateCacheCallback(this));
    }

    /**
     * Reports one Setting_Main_Click event with the item name under the key item, through
     * reportEventWithUin with its flag set to true.
     */
    private void reportClick(String item) {
        Properties properties = new Properties();
        properties.put("item", item);
        MtaHelper.reportEventWithUin("Setting_Main_Click", properties,true);
    }
}
