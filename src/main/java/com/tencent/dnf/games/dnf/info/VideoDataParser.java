/*
 * Parses the server's top-video gallery data and schedules the end of the loading state. Before
 * parsing, it posts VideoLoadDoneRunnable to the fragment's handler with a 500 ms delay. It does
 * this whatever the success flag or content. Each object in the JSON "ads" array becomes a
 * TopVideoInfoEntity with its title, image URL and jump URL.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.dnf.components.gallery.PictureGallery;
import com.tencent.dnf.games.common.video.TopVideoInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class VideoDataParser implements PictureGallery.OnParseDataFromServer {
    final DNFVideoFragment fragment;

    VideoDataParser(DNFVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<TopVideoInfoEntity> parseData(boolean isSuccess, String resultData) {
        DNFVideoFragment.LOG.debug("OnParseDataFromServer onParseData:" + resultData);
        // The post happens before parsing, so even a failed parse still ends the loading state
        // half a second later.
        this.fragment.handler.postDelayed(new VideoLoadDoneRunnable(this), 500L);

        List<TopVideoInfoEntity> resultList = new ArrayList<>();
        try {
            // A missing "ads" key gives null and an empty list; malformed JSON throws and is
            // caught below.
            JSONArray jAry = new JSONObject(resultData).optJSONArray("ads");
            if (jAry != null) {
                for (int i = 0; i < jAry.length(); i++) {
                    JSONObject jobj = jAry.getJSONObject(i);
                    TopVideoInfoEntity videoInfo = new TopVideoInfoEntity();
                    // optString returns "" when a key is missing, so absent fields become empty
                    // strings rather than null.
                    videoInfo.title = jobj.optString("title");
                    videoInfo.imageUrl = jobj.optString("image_url", "");
                    videoInfo.jumpUrl = jobj.optString("url", "");
                    resultList.add(videoInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }
}
