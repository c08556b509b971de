/*
 * Opens the detail page of the gallery's visible entry on a single tap. It maps the looping pager
 * position back to a real entry first.
 */
package com.tencent.dnf.games.dnf.info.view;

import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.dnf.web.InfoDetailActivity;

class GalleryTouchListener
        implements
        BaseViewPager.OnSingleTouchListener {

    final PictureGallery gallery;

    GalleryTouchListener(PictureGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onSingleTap() {

        int rCount = gallery.adapter.getRealCount();
        // Example: pager item 7 with 3 entries gives entry 1.
        int index = gallery.newsViewPager.getCurrentItem() % rCount;

        InfoData item = gallery.adapter.getData(index);
        if (item != null) {
            InfoDetailActivity.launch(gallery.context, item.url);
        }

    }
}
