/*
 * Carries a parsed item list and, when run, hands it to PictureGallery.applyData.
 */
package com.tencent.dnf.components.gallery;

import java.util.List;

/*package*/ class GalleryDataRunnable implements Runnable {
    final PictureGallery gallery;
    final List items;

    GalleryDataRunnable(PictureGallery gallery, List items) {
        this.gallery = gallery;
        this.items = items;
    }

    @Override
    public void run() {
        gallery.applyData(items);
    }
}
