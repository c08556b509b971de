/*
 * Share context handed to ImageShare; its text is the image or thumbnail URL chosen by
 * ShowPhotoShareClickListener, returned unchanged from getText.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.components.share.v2.ImageShare;

class ImageShareContext implements ImageShare.ShareContext {
    final ShowPhotoShareClickListener owner;
    final String shareUrl;

    ImageShareContext(ShowPhotoShareClickListener showphotoshareclicklistener, String s) {
        owner = showphotoshareclicklistener;
        shareUrl = s;
    }

    @Override
    public String getText() {
        return shareUrl;
    }
}
