/*
 * Offers two ways to sign in: the normal login screen, or quick login through the installed mobile
 * QQ app. Quick login starts the app's intent for a result, turns the returned data into a
 * signature and passes it to QuickLoginRunnable through ThreadManager; that runnable's listener
 * opens the main screen on success. One progress dialog is shared between the click and the result
 * handling. The back key sends the user to the home screen instead of closing this activity.
 */
package com.tencent.dnf.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.common.base.QTActivity;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.loginservice.sso.QQSSOService;
import com.tencent.dnf.util.BitmapUtils;
import com.tencent.dnf.util.TToast;
import com.tencent.dnf.util.Theme;

import oicq.wlogin_sdk.request.WUserSigInfo;

public class QuickLoginActivity extends QTActivity {

    public static final void launch(Context context) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in onCreate and used by onQuickLoginClick and onActivityResult; it is null until
     * onCreate runs.
     */
    TGPSmartProgress progress = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // 背景图加载或缩放失败时只记录异常，继续显示页面
        try {
            // The default background is scaled to the full screen size before it is set on the
            // root image view; a null result at either step keeps the layout's own image.
            Bitmap toscaleBitmap = Theme.getDefaultBackground(activity);
            if (toscaleBitmap != null) {
                Bitmap scaledBitmap = BitmapUtils.scaleBitmap(toscaleBitmap,
                        DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
                if (scaledBitmap != null)
                    ((ImageView) findViewById(R.id.root)).setImageBitmap(scaledBitmap);
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        progress = new TGPSmartProgress(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onNormalLoginClick(View v) {
        LoginActivity.launch(activity);
    }

    public void onQuickLoginClick(View v) {
        QQSSOService ssoService = ConnectorService.getInstance()
                .getSsoService();
        // A null intent means the service could not build the quick login request, so the user is
        // asked to install the latest mobile QQ and no progress is shown.
        Intent intent = ssoService.createQloginIntent();

        if (intent == null) {
            TToast.show(activity, "请安装最新版手机QQ！", false);
        } else {
            // This progress is cancelled in onActivityResult when the result is not OK, carries
            // no data or yields no signature.
            progress.show("正在登录");
            try {
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                TLog.printStackTrace(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the request started in onQuickLoginClick; results for other
        // request codes are ignored.
        if (requestCode == 0) {
            if (data != null && resultCode == RESULT_OK) {
                QQSSOService ssoService = ConnectorService
                        .getInstance().getSsoService();
                final WUserSigInfo quickSigInfo = ssoService
                        .resolveSigInfo(data);

                if (quickSigInfo != null) {
                    // The login call is passed to ThreadManager.execute rather than run here, and
                    // the progress stays shown while it runs.
                    ThreadManager.execute(new QuickLoginRunnable(this, ssoService, quickSigInfo));
                } else {
                    progress.cancel();
                    TToast.show(activity, "快速登录失败", false);
                }
            } else {
                progress.cancel();
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // 按返回键时回到桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starting the home intent sends the app to the background while this activity stays
            // in place; if that throws, the default back handling runs instead.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
