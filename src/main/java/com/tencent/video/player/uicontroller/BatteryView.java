/*
 * Image view that shows a battery icon matching the device's battery state. At construction it
 * registers a receiver for the sticky BATTERY_CHANGED broadcast, turns each broadcast into a
 * status and a 0–100 percentage, and lets updateBattery pick the icon. The receiver is
 * unregistered on detach, and the null receiver field then tells onAttachedToWindow to build and
 * register a new one.
 */
package com.tencent.video.player.uicontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class BatteryView extends ImageView {
    /**
     * Last status and percentage from a broadcast; -1 until one arrives, and level also stays -1
     * when the extras are missing or the scale is not positive.
     */
    int status = -1;
    int level = -1;
    private Context mContext;
    private BroadcastReceiver receiver;

    public BatteryView(Context context) {
        super(context);
        this.initView(context);
    }

    public BatteryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView(context);
    }

    public BatteryView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.initView(context);
    }

    /**
     * Does nothing while the view is not visible, so a hidden view keeps its old icon until a
     * later broadcast. Charging and full states win over the level; otherwise thresholds pick the
     * icon, e.g. level 70 fails the >= 90 test and gets battery_80.png. Any level below 15,
     * including -1, gets battery_10.png.
     */
    final void updateBattery(int batteryStatus, int batteryLevel) {
        if (this.getVisibility() != View.VISIBLE) {
            return;
        }
        // 2 = charging, 5 = full (BatteryManager status values)
        if (2 == batteryStatus) {
            // Every icon is loaded with half of Utils.sDensity as its scale argument.
            this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_charging.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
            return;
        }
        if (5 == batteryStatus) {
            this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_full.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
            return;
        }
        if (batteryLevel >= 90) {
            this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_100.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
            return;
        }
        if (batteryLevel >= 65) {
            this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_80.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
            return;
        }
        if (batteryLevel >= 35) {
            this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_50.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
            return;
        }
        if (batteryLevel >= 15) {
            this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_20.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
            return;
        }
        this.setImageDrawable(Utils.DRAWABLEFROMASSETS("battery_10.png", Utils.DIRECTORY.COMMON, this.mContext, Utils.sDensity / 2.0f));
    }

    private void initView(Context context) {
        this.mContext = context;
        this.receiver = new BroadcastReceiver(){

            public void onReceive(Context context, Intent intent) {
                BatteryView.this.status = intent.getIntExtra("status", -1);
                int rawLevel = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                BatteryView.this.level = -1;
                // Guards against missing extras and division by zero; e.g. level 45 with scale 50
                // gives 45 * 100 / 50 = 90 percent using integer division.
                if (rawLevel >= 0 && scale > 0) {
                    BatteryView.this.level = rawLevel * 100 / scale;
                }
                BatteryView.this.updateBattery(BatteryView.this.status, BatteryView.this.level);
            }
        };
        // Registered at construction, and again when the view is attached after a detach.
        // BATTERY_CHANGED is sticky, so the last known state arrives on registration.
        this.mContext.registerReceiver(this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.receiver == null) {
            this.initView(this.mContext);
        }
    }

    protected void onDetachedFromWindow() {
        // The null check stops a second detach from unregistering again, which Android rejects
        // with IllegalArgumentException.
        if (this.receiver != null) {
            this.mContext.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.onDetachedFromWindow();
    }

}
