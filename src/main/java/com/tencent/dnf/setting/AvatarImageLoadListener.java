/*
 * Receives the result of an image load and, once the bitmap arrives, shows it on SettingActivity's
 * head preference; other loading events keep the base listener's behaviour.
 */
package com.tencent.dnf.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.tencent.imageloader.core.listener.SimpleImageLoadingListener;

class AvatarImageLoadListener extends SimpleImageLoadingListener
{
    final SettingActivity settingActivity;

    AvatarImageLoadListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // Wraps the loaded bitmap so the preference can take it as a drawable.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        this.settingActivity.headImagePreference.setImageDrawable(bitmapDrawable);
    }
}
