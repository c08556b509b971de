package com.tencent.video.player.uicontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.common.log.TLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen facts and the player's pictures, which are kept in the app's assets.
 */
public class Utils {
    /** Screen density; set when a UIController is made. */
    public static float sDensity = 1.0f;

    /** Asset folders of the player's pictures. */
    public enum DIRECTORY {
        COMMON("player/common/");

        final String path;

        DIRECTORY(String path) {
            this.path = path;
        }
    }

    /**
     * The configuration's orientation: 1 portrait, 2 landscape.
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * The asset picture name in directory, scaled by scale; null when it can't be read.
     */
    public static Drawable DRAWABLEFROMASSETS(String name, DIRECTORY directory, Context context, float scale) {
        InputStream in = null;
        try {
            in = context.getAssets().open(directory.path + name);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
        } catch (IOException e) {
            TLog.error("Utils", "no player picture " + name, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
