/*
 * Loads launch and login background images from two fixed files under DirManager's image
 * directory, which ThemeDownloadTask fills. When a file is absent or cannot be decoded, the
 * loaders return null.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;

import java.io.File;

public class Theme {

    private static final String externalRoot = Environment.getExternalStorageDirectory().getPath();

    /**
     * Image with the logo, chosen when loadBackground is asked for the start screen; noLogoPath
     * serves every other case.
     */
    static final String withLogoPath = DirManager.getImageDir() + "/with_logo";

    static final String noLogoPath = DirManager.getImageDir() + "/no_logo";

    public static void downloadBackgrounds() {
        ThreadManager.execute(new ThemeDownloadTask());
    }

    /**
     * The context is not used; this always loads the no-logo image.
     */
    public static Bitmap getDefaultBackground(Context context) {
        return loadBackground(false);
    }

    public static View createBackgroundView(Context context) {
        Bitmap bg = loadBackground(true);
        // Callers get null instead of a view when there is no with-logo bitmap, so they must
        // check.
        if (bg != null) {
            View view = new View(context);
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bg));
            return view;
        }
        return null;
    }

    public static Bitmap loadBackground(boolean forStart) {
        Bitmap bitmap = null;
        String path = forStart ? withLogoPath : noLogoPath;
        File file = new File(path);
        if (!file.exists()) {
            return bitmap;
        }
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, and drops alpha.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(path, opt);
        } catch (Throwable e) {
            // Catching Throwable also turns an OutOfMemoryError during decoding into a null
            // result.
            TLog.printStackTrace(e);
        }
        return bitmap;
    }

}
