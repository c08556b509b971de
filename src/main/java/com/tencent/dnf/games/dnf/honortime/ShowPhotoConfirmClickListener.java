/*
 * Confirm button for ShowPhotoActivity. With a single video set, it saves the image on the current
 * pager page. Otherwise, when at least one item is selected, it walks the activity's videos in
 * order, maps each selected HonoPicAndVideo to an entity whose type follows mediaType (1, 2 or 3),
 * and closes the screen. With nothing selected in list mode the click does nothing.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

class ShowPhotoConfirmClickListener implements android.view.View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoConfirmClickListener(ShowPhotoActivity showphotoactivity) {
        activity = showphotoactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.singleVideo != null) {
            int i = activity.viewPager.getCurrentItem();
            // Guards against a missing gallery or a pager position past the url array; e.g.
            // position 5 with 5 urls saves nothing.
            if (activity.galleryData != null && activity.galleryData.urls != null && i < activity.galleryData.urls.length) {
                ShowPhotoActivity.saveInBackground(activity, activity.galleryData.urls[i]);
            }
        } else if (activity.selectCount > 0) {
            // mediaType 1 copies title, tags, nick, picture url, capture time, jump url and hero
            // name into a picture entity.
            if (activity.mediaType == 1) {
                ArrayList arraylist = new ArrayList();
                HonoPicAndVideo honopicandvideo;
                LOLHonourPicEntity lolhonourpicentity;
                for (Iterator iterator = activity.videos.iterator(); iterator.hasNext(); ) {
                    honopicandvideo = (HonoPicAndVideo)iterator.next();
                    if (honopicandvideo.isSelect) {
                        lolhonourpicentity = new LOLHonourPicEntity();
                        lolhonourpicentity.title = honopicandvideo.title;
                        lolhonourpicentity.comm_tag = honopicandvideo.commTag;
                        lolhonourpicentity.nick = honopicandvideo.nick;
                        lolhonourpicentity.picurl = honopicandvideo.picUrl;
                        lolhonourpicentity.cap_time = honopicandvideo.capTime;
                        lolhonourpicentity.tgp_tag = honopicandvideo.tgpTag;
                        lolhonourpicentity.jump_url = honopicandvideo.jumpUrl;
                        lolhonourpicentity.hero_english_name = honopicandvideo.heroEnglishName;
                        arraylist.add(lolhonourpicentity);
                    }
                }

            } else
            if (activity.mediaType == 2) {
                // mediaType 2 copies the same fields plus thumbnailUrl, which the type-1 entity
                // does not receive.
                ArrayList arraylist1 = new ArrayList();
                HonoPicAndVideo honopicandvideo1;
                LOLHeroTimeEntity loleroetime;
                for (Iterator iterator1 = activity.videos.iterator(); iterator1.hasNext(); ) {
                    honopicandvideo1 = (HonoPicAndVideo)iterator1.next();
                    if (honopicandvideo1.isSelect) {
                        loleroetime = new LOLHeroTimeEntity();
                        loleroetime.title = honopicandvideo1.title;
                        loleroetime.comm_tag = honopicandvideo1.commTag;
                        loleroetime.nick = honopicandvideo1.nick;
                        loleroetime.picurl = honopicandvideo1.picUrl;
                        loleroetime.cap_time = honopicandvideo1.capTime;
                        loleroetime.tgp_tag = honopicandvideo1.tgpTag;
                        loleroetime.jump_url = honopicandvideo1.jumpUrl;
                        loleroetime.thumbnailUrl = honopicandvideo1.thumbnailUrl;
                        loleroetime.hero_english_name = honopicandvideo1.heroEnglishName;
                        arraylist1.add(loleroetime);
                    }
                }

            } else
            if (activity.mediaType == 3) {
                // mediaType 3 marks local pictures, so only the path held in jumpUrl is carried
                // over.
                ArrayList arraylist2 = new ArrayList();
                HonoPicAndVideo honopicandvideo2;
                LOLLocalPicEntity lollocalpicentity;
                for (Iterator iterator2 = activity.videos.iterator(); iterator2.hasNext(); ) {
                    honopicandvideo2 = (HonoPicAndVideo)iterator2.next();
                    if (honopicandvideo2.isSelect) {
                        lollocalpicentity = new LOLLocalPicEntity();
                        lollocalpicentity.jump_url = honopicandvideo2.jumpUrl;
                        arraylist2.add(lollocalpicentity);
                    }
                }

            }
            // Runs for every mediaType once selectCount > 0, including values other than 1 to 3,
            // which build no entities.
            activity.activity.finish();
        }
    }
}
