package com.tencent.dnf.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.tencent.common.base.QTActivity;
import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.common.util.SafeIntent;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.components.drawerlayout.MainDrawerLayout;
import com.tencent.dnf.im.personalmessagebox.PersonalMsgManager;
import com.tencent.dnf.im.personalmessagebox.UnreadMessageManager;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.loginservice.LoginEvent;
import com.tencent.dnf.personalcenter.userprofileeditor.UserProfileManager;
import com.tencent.dnf.util.Theme;
import com.tencent.dnf.welcome.WelcomeActivity;
import com.tencent.dnf.zone.QueryRoleInfoProtocol;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

import java.util.Map;

public class MainExActivity extends QTActivity {
    MainMenuFragment menuFragment;
    HomeController homeController;
    TGPSmartProgress progressView;
    private int zoneId;
    boolean initialized;

    Subscriber<LoginEvent.KickOutEvent> kickOutSubscriber = new KickOutSubscriber(this);
    Subscriber<LoginEvent.ProxySuccessEvent> proxySuccessSubscriber = new ProxySuccessSubscriber(this);
    private UnreadMessageManager.OnUnreadMessageChangedListener unreadListener = new UnreadMessageListener(this);

    public static final void launch(Context context, int zoneId) {
        if (0 == zoneId && AppConfig.showWelcomePage) {
            WelcomeActivity.launch(context);
            AppConfig.showWelcomePage = false;
            AppConfig.savePrefs(context, "" + TApplication.getSession(TApplication.getInstance()).getSessionId());
        } else {
            zoneId = mtgp_game_id.MTGP_GAME_ID_DNF.getValue();
            TApplication.getSession(context).setZoneId(zoneId);
            Intent activityIntent = new Intent(context, MainExActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityIntent.putExtra("zoneId", zoneId);
            context.startActivity(activityIntent);
        }
    }

    public static void launch(Context context, Bundle data, int zoneId) {
        if (0 == zoneId && AppConfig.showWelcomePage) {
            WelcomeActivity.launch(context);
            AppConfig.showWelcomePage = false;
            AppConfig.savePrefs(context, "" + TApplication.getSession(TApplication.getInstance()).getSessionId());
        } else {
            zoneId = mtgp_game_id.MTGP_GAME_ID_DNF.getValue();
            TApplication.getSession(context).setZoneId(zoneId);
            Intent activityIntent = new Intent(context, MainExActivity.class);
            activityIntent.putExtra("zoneId", zoneId);
            if (!(context instanceof Activity)) {
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (data != null) {
                activityIntent.putExtras(data);
            }
            context.startActivity(activityIntent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_v2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        menuFragment = (MainMenuFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuFragment.bindDrawer(R.id.navigation_drawer, R.id.main_activity_content, (MainDrawerLayout) findViewById(R.id.drawer_layout));
        zoneId = getIntent().getIntExtra("zoneId", 0);
        homeController = new HomeController(this);
        homeController.setTabIndex(zoneId);
        homeController.getHeadImage().setOnClickListener(new ProxyRetryClickListener(this));
        UnreadMessageManager.getInstance().addListener(unreadListener);
        NotificationCenter.getInstance().subscribe(LoginEvent.ProxySuccessEvent.class, proxySuccessSubscriber);
        NotificationCenter.getInstance().subscribe(LoginEvent.KickOutEvent.class, kickOutSubscriber);
        TLog.i(logTag, "[onCreate] about to dispatchMainPagePendingIntent");
        dispatchPendingIntent();
        long uin = TApplication.getSession(activity).getSessionId();
        MtaHelper.startSession("" + uin);
        BeaconHelper.setUserId("" + uin);

        initialized = true;

        int roleId = TApplication.getSession(activity).getRoleId();
        if (roleId == 0 || roleId == -1) {
            getDefaultRole();
        }

        Theme.downloadBackgrounds();
    }

    final void refreshUserProfile(String uin, boolean forceRefresh) {
        UserProfileManager.getInstance().fetchUserProfile(uin, forceRefresh, new UserProfileHandler(this));
    }

    public void closeMenu() {
        menuFragment.clearChildFragmentManager();
    }

    /**
     * 选择默认角色
     */
    public void getDefaultRole() {
        QueryRoleInfoProtocol.Param p = new QueryRoleInfoProtocol.Param();
        p.uin = TApplication.getSession(activity).getSessionId();
        p.zoneId = zoneId;
        new QueryRoleInfoProtocol().send(p, new DefaultRoleCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        String sOpenid = TApplication.getSession(activity).getTgpOpenid();
        if (TextUtils.isEmpty(sOpenid)) {
            ConnectorService.getInstance().retryProxy();
        } else {
            refreshUserProfile(sOpenid, true);
        }

    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception ignored) {
        }

        if (initialized) {
            releaseProgressView();
            NotificationCenter.getInstance().unsubscribe(LoginEvent.ProxySuccessEvent.class, proxySuccessSubscriber);
            NotificationCenter.getInstance().unsubscribe(LoginEvent.KickOutEvent.class, kickOutSubscriber);
            UnreadMessageManager.getInstance().removeListener(unreadListener);
            UnreadMessageManager.release();
            PersonalMsgManager.getInstance().stop();
        }
    }

    public HomeController getHomeController() {
        return homeController;
    }

    public TGPSmartProgress getProgressView() {
        if (progressView == null)
            progressView = new TGPSmartProgress(activity);
        return progressView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                TLog.logException(e);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        TLog.i(logTag, "[onNewIntent] about to dispatchMainPagePendingIntent");
        dispatchPendingIntent();
    }

    /**
     * 处理启动 Intent 中携带的 pending_intent
     */
    private void dispatchPendingIntent() {
        try {
            Bundle origin = SafeIntent.getExtras(getIntent());
            Bundle mainPageBundle = (origin != null) ? origin : new Bundle();

            Object pendingIntentObj = mainPageBundle.get("pending_intent");
            Intent pendingIntent = pendingIntentObj == null ? null : (Intent) pendingIntentObj;
            if (pendingIntent != null) {
                ComponentName pendingComponent = pendingIntent.resolveActivity(getPackageManager());
                if (pendingComponent != null) {
                    TLog.i(logTag, String.format("[dispatchMainPagePendingIntent] about to jump to %s", pendingComponent));
                    if (pendingComponent.getClassName().equals(getClass().getName())) {
                        TLog.i(logTag, "[dispatchMainPagePendingIntent] myself can handle the intent");
                        initIntentHandlers();
                        dispatchAction(pendingIntent);
                    } else if (isExportedActivity(pendingIntent)) {
                        pendingIntent.setComponent(pendingComponent);
                        pendingIntent.setFlags(pendingIntent.getFlags()
                                & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        startActivity(pendingIntent);
                    } else {
                        TLog.e(logTag, String.format("[dispatchMainPagePendingIntent] %s is not exported", pendingComponent));
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            getIntent().putExtras(new Bundle());
        }
    }

    private boolean isExportedActivity(Intent intent) {
        ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), 0);
        return info != null && info.exported;
    }

    private void releaseProgressView() {
        if (progressView != null) {
            progressView.dismiss();
            progressView = null;
        }
    }

    private void initIntentHandlers() {
        intentHandlers = new MainExIntentHandlers(this);
    }


    private void dispatchAction(Intent mainPageIntent) {
        if (mainPageIntent == null) {
            TLog.e(logTag, "[dispatchAction] intent is null");
            return;
        }

        Uri mainPageUri = mainPageIntent.getData();
        if (mainPageUri == null) {
            TLog.e(logTag, "[dispatchAction] intent has no data");
            return;
        }

        String actionString = mainPageUri.getQueryParameter(KEY_ACTION);
        if (TextUtils.isEmpty(actionString)) {
            TLog.e(logTag, String.format("[dispatchAction] uri has empty %s: %s", KEY_ACTION, actionString));
            return;
        }

        IntentHandler handler = intentHandlers.get(actionString);
        if (handler == null) {
            TLog.e(logTag, String.format("[dispatchAction] no handler found for actionString = %s", actionString));
            return;
        } else {
            handler.handleIntent(mainPageUri);
        }
    }

    private Map<String, IntentHandler> intentHandlers;

    public static final String KEY_ACTION = "action";

}
