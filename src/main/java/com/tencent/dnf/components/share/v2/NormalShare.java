/*
 * Shares a title, summary, image and target URL taken from NormalShare.ShareContext. share and
 * shareWithChooser show a ShareMenu, and the chosen channel goes to shareToChannel. That method
 * copies the target URL, shows a toast for channels without a platform, or calls shareToPlatform.
 * For platform codes 4 and 8, the image is downloaded and flattened onto white first; every other
 * platform gets the image URL unchanged.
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

public class NormalShare {

    public void share(Activity activity, Set<ShareMenu.ShareChannelType> channelTypes, final  ShareContext context)
    {
        // A null title leaves the menu's title view hidden.
        shareWithChooser(activity, null, channelTypes, context);
    }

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
     * A null context makes this do nothing, and exceptions from the clipboard, toast or sharer are
     * printed and not rethrown.
     */
    public void shareToChannel(Activity activity, ShareContext context, ShareMenu.ShareChannelType channelType)
    {
        if(context != null) {
            try
            {
                // Copy-link puts getTargetUrl on the clipboard, not the title or the image.
                if (channelType == ShareMenu.ShareChannelType.SCT__COPY_LINK)
                {
                    Clipboard_Ex.copyText(activity, context.getTargetUrl());
                    TToast.show(activity, "复制成功", false);
                } else if(channelType.getOneSharePlatform() == null)
                {
                    TToast.show(BaseApp.getInstance(), "敬请期待", false);
                }
                else
                {
                    shareToPlatform(activity, channelType.getOneSharePlatform(), context.getTitle(), context.getSummary(), context.getImageUrl(), context.getTargetUrl());
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void shareToPlatform(final Activity activity, final int platform, final String title, final String summary, String imageUrl, final String targetUrl) {
        // 4 and 8 are the codes ShareChannelType gives SCT__WX and SCT__WX_TIMELINE; SCT__QQ maps
        // to 1, so it takes the else branch with the URL string.
        if(platform == 4 || platform == 8)  // 微信/朋友圈
        {
            // 先下载图片再分享
            ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Runs only after a successful load, so a failed download shares nothing.
                    OneShare.getInstance(activity).getSharer(platform, activity).share(activity, title, summary, NormalShare.tintBitmap(loadedImage, 0xFFFFFFFF), targetUrl);
                }
            });
        }
        else
        {
            OneShare.getInstance(activity).getSharer(platform, activity).share(activity, title, summary, imageUrl, targetUrl);
        }
    }



    /**
     * Makes a same-size copy with color painted under the source, so transparent areas show the
     * fill colour.
     */
    static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return bitmapResult;
    }

    public interface ShareContext {


        String getTitle();

        String getSummary();

        String getImageUrl();

        String getTargetUrl();
    }

}
