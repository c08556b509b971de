/*
 * Receives the image-news detail result and prepares it for display. A successful or cached result
 * with at least one item fills the activity's imageNewsDetail, descriptions, galleryData and
 * title. It then posts ImageNewsDetailShowRunnable to the UI thread. Any other outcome posts
 * ImageNewsDetailErrorRunnable, which only hides the loading view.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.common.downloader.Downloader;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.games.dnf.info.image.ImageNewsDetail;
import com.tencent.dnf.games.dnf.info.image.ImageNewsLoader;

import java.util.ArrayList;
import java.util.List;

class ImageNewsDetailLoadListener implements ImageNewsLoader.ImageNewsDetailListener {
    final DNFImageNewsDetailActivity activity;

    ImageNewsDetailLoadListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailResult(Downloader.ResultCode resultCode, ImageNewsDetail newsDetail) {
        // Both SUCCESS and FROM_LOCAL count as usable, so cached data is shown just like fresh
        // data.
        if (resultCode != Downloader.ResultCode.SUCCESS && resultCode != Downloader.ResultCode.FROM_LOCAL) {
            this.activity.runOnUiThread(new ImageNewsDetailErrorRunnable(this));
        } else if (newsDetail != null && newsDetail.items != null && newsDetail.items.size() != 0) {
            this.activity.imageNewsDetail = newsDetail;
            List<String> urlList = new ArrayList<>();
            // descriptions is replaced, not appended to, so a second result does not mix with the
            // first.
            this.activity.descriptions = new ArrayList<>();
            // The URL list and the descriptions stay index-aligned: items [a, b, c] give urls
            // [a.imageUrl, b.imageUrl, c.imageUrl] and descriptions in the same order.
            for (int i = 0; i < newsDetail.items.size(); i++) {
                urlList.add(newsDetail.items.get(i).imageUrl);
                this.activity.descriptions.add(newsDetail.items.get(i).description);
            }
            String[] imageUrls = (String[]) urlList.toArray(new String[urlList.size()]);
            ImgGalleryData galleryData = new ImgGalleryData(0, imageUrls);
            this.activity.galleryData = galleryData;
            this.activity.title = this.activity.imageNewsDetail.title;
            // All activity fields are set before this post, so setupPager on the UI thread sees
            // the complete data.
            this.activity.runOnUiThread(new ImageNewsDetailShowRunnable(this));
        } else {
            this.activity.runOnUiThread(new ImageNewsDetailErrorRunnable(this));
        }
    }
}
