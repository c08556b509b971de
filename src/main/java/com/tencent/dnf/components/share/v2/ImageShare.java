/*
 * Shares an image whose URL comes from ShareContext.getText. A ShareMenu lets the user pick a
 * channel, and shareToChannel then copies the text, shows a toast, or downloads the image and
 * hands the bitmap to the OneShare sharer for that platform. Before sharing, tintBitmap flattens
 * the image onto opaque white.
 */
package com.tencent.dnf.components.share.v2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.common.base.BaseApp;
import com.tencent.dnf.util.TToast;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.oneshare.OneShare;
import com.tencent.qt.alg.util.Clipboard_Ex;

import java.util.Set;

public class ImageShare
{

    public void shareWithChooser(final Activity activity, String title, Set<ShareMenu.ShareChannelType> channelTypes, final  ShareContext context)
    {
        new ShareMenu().showWithTitle(activity, title, channelTypes, new ShareMenu.Listener() {
            @Override
            public void onChannelSelected(ShareMenu.ShareChannelType channelType) {
                shareToChannel(activity, context, channelType);
            }
        });
    }

    /**
     * A null context makes this do nothing, and any exception from copying or sharing is printed
     * and does not propagate.
     */
    public void shareToChannel(Activity activity, ShareContext context, ShareMenu.ShareChannelType channelType)
    {
        if(context != null)
        {
            try
            {
                if (channelType == ShareMenu.ShareChannelType.SCT__COPY_LINK)
                {
                    Clipboard_Ex.copyText(activity, context.getText());
                    TToast.show(activity, "复制成功", false);
                } else if(channelType.getOneSharePlatform() == null)
                {
                    // Reached for SCT__TGP and SCT__GAME_FRIEND, whose platform is null.
                    TToast.show(BaseApp.getInstance(), "敬请期待", false);
                }
                else
                {
                    shareToPlatform(activity, channelType.getOneSharePlatform(), context.getText());
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The download is asynchronous and only completion is overridden, so a failed load shares
     * nothing.
     */
    public static void shareToPlatform(final Activity activity, final int platform, String imageUrl) {
        // 先下载图片再分享
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                OneShare.getInstance(activity).getSharer(platform, activity).shareImage(activity, ImageShare.tintBitmap(loadedImage, 0xFFFFFFFF));
            }
        });
    }


    /**
     * Returns a new bitmap of the same size, filled with color and then overdrawn with the source,
     * so transparent pixels take the fill; with 0xFFFFFFFF, a fully transparent pixel becomes
     * opaque white.
     */
    static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return bitmapResult;
    }


    public interface ShareContext {

        String getText();
    }
}
