/*
 * Error overlay for the player: a back button and a centered column with an error message and a
 * retry text. The message depends on mModel, the play type and network availability, and ends with
 * the model and what codes. Back clicks report BACK_CLICK or ask the listener to exit full screen,
 * depending on orientation; retry clicks reopen playback at the current position when a network is
 * available.
 */
package com.tencent.video.player.uicontroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.util.NetWorkHelper;
import com.tencent.video.player.uicontroller.config.UIconfig;

public class Playerror extends FrameLayout {
    Context mContext;
    UIControllerListener mPlayerLis;
    View.OnClickListener mBackListener;
    private int mModel;
    View.OnClickListener mReOpneListener;
    private int mWhat;

    /**
     * Both click listeners are created before initView so they exist when it attaches them;
     * listener must be non-null because initView calls getVideoInfoUI on it.
     */
    public Playerror(Context context, int model, int what, int extra, String detail, Object info, UIControllerListener listener) {
        super(context);
        this.mBackListener = new View.OnClickListener(){

            public void onClick(View view) {
                // Orientation value 1 reports BACK_CLICK; any other value asks the listener to
                // exit full screen instead.
                if (Utils.getScreenOrientation(Playerror.this.mContext) == 1) {
                    if (Playerror.this.mPlayerLis != null) {
                        Playerror.this.mPlayerLis.UIClickResponse(UIconfig.RESPANSESTATE.BACK_CLICK);
                    }
                } else if (Playerror.this.mPlayerLis != null) {
                    Playerror.this.mPlayerLis.exitFullScreen();
                }
            }
        };
        this.mReOpneListener = new View.OnClickListener(){

            public void onClick(View view) {
                // With no listener or no available network the tap is ignored, so retrying offline
                // does nothing.
                if (Playerror.this.mPlayerLis == null || !NetWorkHelper.isNetworkAvailable(Playerror.this.mContext)) {
                    return;
                }
                // Reopens at the listener's current play position narrowed to int, with null for
                // the other three arguments.
                Playerror.this.mPlayerLis.reOpen((int)Playerror.this.mPlayerLis.getPlayPostion(), null, null, null);
            }
        };
        this.mModel = model;
        this.mWhat = what;
        this.mContext = context;
        this.mPlayerLis = listener;
        this.initView();
    }

    private void initView() {
        LinearLayout linearLayout = new LinearLayout(this.mContext);
        // 17 is Gravity.CENTER, and orientation 1 makes the column vertical, so the message sits
        // above the retry text.
        linearLayout.setGravity(17);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        linearLayout.setOrientation(1);
        TextView textView = new TextView(this.mContext);
        textView.setTextColor(-1);
        ImageView imageView = new ImageView(this.mContext);
        // Padding is 16 dp converted with Utils.sDensity, and the top gets 65 percent of it;
        // density 2.0 gives 32 px left and (int)(32 * 0.65) = 20 px top.
        int padding = (int)(16.0f * Utils.sDensity);
        int topPadding = (int)(padding * 0.65);
        imageView.setPadding(padding, topPadding, 0, 0);
        imageView.setImageDrawable(this.setbg("ic_back_bg_player.png", "ic_back_bg_player_s.png", Utils.DIRECTORY.COMMON));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.gravity = 51;
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        this.addView(imageView, layoutParams2);
        if (Utils.getScreenOrientation(this.mContext) == 1) {
            if (UIconfig.mCurrentConfig.mHaveBackLiteBtn) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else if (UIconfig.mCurrentConfig.mHaveBackBtn) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this.mBackListener);
        // Play type 4 skips the network check and picks by model alone; other types show the
        // disconnected-network message first when no network is available. In both branches model
        // 102 has its own message, while 101 and all other models share one.
        String message = this.mPlayerLis.getVideoInfoUI().getmPlayType() == 4 ? (this.mModel == 101 ? "\u89c6\u9891\u52a0\u8f7d\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5" : (this.mModel == 102 ? "\u8282\u76ee\u6682\u65f6\u4e0d\u63d0\u4f9b\u64ad\u653e" : "\u89c6\u9891\u52a0\u8f7d\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5")) : (!NetWorkHelper.isNetworkAvailable(this.mContext) ? "\u4f60\u7684\u7f51\u7edc\u5df2\u7ecf\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e" : (this.mModel == 101 ? "\u89c6\u9891\u52a0\u8f7d\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5" : (this.mModel == 102 ? "\u8282\u76ee\u6682\u65f6\u4e0d\u63d0\u4f9b\u64ad\u653e" : "\u89c6\u9891\u52a0\u8f7d\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5")));
        // The codes are appended, e.g. model 101 with what 5 ends the text with (101,5).
        textView.setText(message + "(" + this.mModel + "," + this.mWhat + ")");
        linearLayout.addView(textView, layoutParams);
        TextView textView2 = new TextView(this.mContext);
        textView2.setTextColor(Color.rgb(255, 112, 0));
        textView2.setText("\u70b9\u51fb\u91cd\u8bd5");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; orientation 1 uses 13 dp for both texts, other
        // orientations 14 dp and 15 dp.
        if (Utils.getScreenOrientation(this.mContext) == 1) {
            textView.setTextSize(1, 13.0f);
            textView2.setTextSize(1, 13.0f);
        } else {
            textView.setTextSize(1, 14.0f);
            textView2.setTextSize(1, 15.0f);
        }
        textView2.setOnClickListener(this.mReOpneListener);
        layoutParams.topMargin = (int)(5.0f * Utils.sDensity);
        linearLayout.addView(textView2, layoutParams);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -1);
        layoutParams3.gravity = 17;
        linearLayout.setVisibility(View.VISIBLE);
        this.addView(linearLayout, layoutParams3);
    }

    /**
     * Builds a drawable that shows pressedName while pressed or focused and normalName otherwise.
     * StateListDrawable takes the first matching entry, so the pressed entry must come before the
     * plain enabled one, with EMPTY_STATE_SET as the final fallback. Orientation 1 scales by 0.4
     * of density, others by 0.45.
     */
    public StateListDrawable setbg(String normalName, String pressedName, Utils.DIRECTORY directory) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        float f = Utils.getScreenOrientation(this.mContext) == 1 ? Utils.sDensity * 2.0f / 5.0f : Utils.sDensity * 9.0f / 20.0f;
        Drawable drawable = Utils.DRAWABLEFROMASSETS(normalName, directory, this.mContext, f);
        Drawable drawable2 = Utils.DRAWABLEFROMASSETS(pressedName, directory, this.mContext, f);
        Drawable drawable3 = Utils.DRAWABLEFROMASSETS(pressedName, directory, this.mContext, f);
        stateListDrawable.addState(View.PRESSED_ENABLED_STATE_SET, drawable3);
        stateListDrawable.addState(View.ENABLED_FOCUSED_STATE_SET, drawable2);
        stateListDrawable.addState(View.ENABLED_STATE_SET, drawable);
        stateListDrawable.addState(View.FOCUSED_STATE_SET, drawable2);
        stateListDrawable.addState(View.EMPTY_STATE_SET, drawable);
        return stateListDrawable;
    }

}
