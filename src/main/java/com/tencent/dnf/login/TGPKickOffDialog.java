/*
 * Activity that shows why the session was ended and, whenever it is destroyed, logs out and
 * returns to the launch screen.
 */
package com.tencent.dnf.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.common.base.QTActivity;
import com.tencent.dnf.R;
import com.tencent.dnf.loginservice.ConnectorService;

public class TGPKickOffDialog extends QTActivity {

    public static void show(Context context, String reason) {
        Intent i = new Intent(context, TGPKickOffDialog.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this from a context that is not an activity,
        // such as a service.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty reason is replaced with a default text before it is stored as the
        // "reason" extra.
        if (TextUtils.isEmpty(reason))
            reason = "你的QQ在其它设备登录了掌上TGP,请重新登录。";
        i.putExtra("reason", reason);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_kickoff_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        Intent intent = getIntent();
        String reason = intent.getStringExtra("reason");
        ((TextView) findViewById(R.id.reason)).setText(reason);

        findViewById(R.id.btn_ok).setOnClickListener(new KickOffOkClickListener(
                this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logout runs before the relaunch so the launch screen starts logged out; it also runs
        // after the OK button calls finish, or when the screen is closed any other way.
        ConnectorService.getInstance().logout();
        LaunchActivity.launchWithLogout(activity);
    }

}
