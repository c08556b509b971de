/*
 * Shows the answer of a game online state request on one TextView. onSuccess matches the returned
 * state against the three constants in GameOnlineStateHelper and sets a label, a text color and a
 * small dot icon for that state. An unknown state, a failure or a timeout is only logged and
 * leaves the view as it was.
 */
package com.tencent.dnf.games.common.gameonlinestate;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.network.ProtocolCallback;

final class GameOnlineStateCallback implements ProtocolCallback<GetGameOnlineStateProtocol.Result> {
    /**
     * Kept until the response arrives; the view is changed only from onSuccess.
     */
    final TextView textView;

    GameOnlineStateCallback(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onSuccess(GetGameOnlineStateProtocol.Result result) {
        Drawable icon;
        // The int state is autoboxed, so Integer.equals compares values; a Result left at its
        // default 0 is shown as offline.
        if (GameOnlineStateHelper.offlineState.equals(result.gameOnlineState)) {
            textView.setText("游戏离线");
            textView.setTextColor(TApplication.getInstance().getResources().getColor(R.color.common_color_c1));
            icon = TApplication.getInstance().getResources().getDrawable(R.drawable.res_grey_point);
            // setCompoundDrawables draws a drawable only within its bounds, so a 6 dp square is
            // set first; dip2px converts it to pixels for this screen.
            icon.setBounds(0, 0, DeviceUtils.dip2px(TApplication.getInstance(), 6.0F), DeviceUtils.dip2px(TApplication.getInstance(), 6.0F));
            textView.setCompoundDrawables(icon, null, null, null);
        } else if (GameOnlineStateHelper.inGameState.equals(result.gameOnlineState)) {
            textView.setText("游戏中");
            // Same opaque ARGB color as the online state below.
            textView.setTextColor(0xff0aae6e);
            icon = TApplication.getInstance().getResources().getDrawable(R.drawable.res_blue_point);
            icon.setBounds(0, 0, DeviceUtils.dip2px(TApplication.getInstance(), 6.0F), DeviceUtils.dip2px(TApplication.getInstance(), 6.0F));
            textView.setCompoundDrawables(icon, null, null, null);
        } else if (GameOnlineStateHelper.onlineState.equals(result.gameOnlineState)) {
            textView.setText("游戏在线");
            textView.setTextColor(0xff0aae6e);
            icon = TApplication.getInstance().getResources().getDrawable(R.drawable.res_blue_point);
            icon.setBounds(0, 0, DeviceUtils.dip2px(TApplication.getInstance(), 6.0F), DeviceUtils.dip2px(TApplication.getInstance(), 6.0F));
            textView.setCompoundDrawables(icon, null, null, null);
        } else {
            TLog.e("GameOnlineStateHelper", "mGetOnlineStateProtocol.onSuccess:unknown state=" + result.gameOnlineState);
        }
    }

    @Override
    public void onFailure(int errorCode, String errMsg) {
        TLog.e("GameOnlineStateHelper", "mGetOnlineStateProtocol.postReq onFail:errorCode=" + errorCode
                + " errMsg=" + errMsg);
    }

    @Override
    public void onTimeout() {
        TLog.e("GameOnlineStateHelper", "mGetOnlineStateProtocol.postReq onTimeout");
    }
}
