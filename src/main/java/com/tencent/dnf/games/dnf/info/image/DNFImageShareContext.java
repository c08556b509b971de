/*
 * Adapts an ImageNewsDetail to the share API by reading its title, summary, cover URL and page URL
 * each time they are asked for.
 */
package com.tencent.dnf.games.dnf.info.image;

import com.tencent.dnf.components.share.v2.NormalShare;

public class DNFImageShareContext implements NormalShare.ShareContext {

    /**
     * Read on every getter call, so later edits to the detail show up in the share; it must be
     * non-null.
     */
    ImageNewsDetail detail;

    public DNFImageShareContext(ImageNewsDetail detail){
        this.detail = detail;
    }

    @Override
    public String getTitle() {
        return detail.title;
    }

    @Override
    public String getSummary() {
        return detail.summary;
    }

    @Override
    public String getImageUrl() {
        return detail.coverUrl;
    }

    @Override
    public String getTargetUrl() {
        return detail.url;
    }
}
