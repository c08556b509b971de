/*
 * Turns a tap on the pager into a click on the item shown. The pager index modulo the real count
 * picks the entry, so index 7 of 3 items gives item 1. The click is passed on only when both entry
 * and listener exist.
 */
package com.tencent.dnf.components.gallery;

/*package*/ class GalleryTouchForwarder implements BaseViewpager.OnSingleTouchListener {
    final PictureGallery gallery;

    GalleryTouchForwarder(PictureGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onSingleTouch() {
        int realCount = gallery.adapter.getRealCount();
        int pos = gallery.viewPager.getCurrentItem() % realCount;
        BaseInfoEntity did = gallery.adapter.getData(pos);
        if (did != null && gallery.clickListener != null) {
            gallery.clickListener.onClick(did);
        }
    }
}
