/*
 * Receives the gallery download result and ignores start and progress. On success or a local
 * result it parses the text and posts a non-null list to the gallery. On any other result it calls
 * the parser with false and discards what it returns. Nothing happens when the gallery has no
 * parser.
 */
package com.tencent.dnf.components.gallery;

import com.tencent.common.downloader.Downloader;

import java.util.List;

/*package*/ class GalleryDownloadCallback implements Downloader.Callback<String> {
    final PictureGallery gallery;

    GalleryDownloadCallback(PictureGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onStart(String request) {
    }

    @Override
    public void onProgress(String request, float progress) {
    }

    @Override
    public void onComplete(String request, Downloader.ResultCode resultCode, String data) {
        if (gallery.parser != null) {
            if (resultCode == Downloader.ResultCode.SUCCESS || resultCode == Downloader.ResultCode.FROM_LOCAL) {
                List data1 = gallery.parser.parseData(true, data);
                if (data1 != null) {
                    gallery.postData(data1);
                }
            } else {
                gallery.parser.parseData(false, data);
            }
        }
    }
}
