/*
 * Opens the detail web page for a tapped gallery video, using the entity's jump URL and the fixed
 * title "视频详情".
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.dnf.components.gallery.PictureGallery;
import com.tencent.dnf.games.common.video.TopVideoInfoEntity;
import com.tencent.dnf.web.InfoDetailActivity;

class VideoItemClickListener implements PictureGallery.OnGalleryClickListener<TopVideoInfoEntity> {
        final DNFVideoFragment fragment;

        VideoItemClickListener(DNFVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(TopVideoInfoEntity entity) {
            // jumpUrl is "" when the server sent no "url", and it is passed on as is.
            InfoDetailActivity.launch(this.fragment.getContext(), entity.jumpUrl, "视频详情");
        }
    }
