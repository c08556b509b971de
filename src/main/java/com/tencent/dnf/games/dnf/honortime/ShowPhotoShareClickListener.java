/*
 * One button in ShowPhotoActivity acts as either a select toggle or a share action. In list mode,
 * when the current item is marked isSend, the click toggles that item's selection, keeping
 * selectCount within MAX_SELECT_NUM. In every other case it shares an image URL through a chooser
 * built from all ShareChannelType flags minus SCT__TGP and SCT__GAME_FRIEND.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import com.tencent.dnf.components.share.v2.ImageShare;
import com.tencent.dnf.components.share.v2.ShareMenu;
import com.tencent.dnf.util.FlagHelper;
import com.tencent.dnf.util.TToast;

class ShowPhotoShareClickListener implements android.view.View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoShareClickListener(ShowPhotoActivity showphotoactivity) {
        activity = showphotoactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.singleVideo == null && (activity.videos == null || activity.videos.get(activity.currentIndex).isSend)) {
            if (activity.videos != null && !activity.videos.get(activity.currentIndex).isSelect) {
                // Selecting past the cap is refused: the toast wording depends on whether the cap
                // is 9 or 3, and both selectCount and the flag stay unchanged.
                if (activity.selectCount >= ShowPhotoActivity.MAX_SELECT_NUM) {
                    if (ShowPhotoActivity.MAX_SELECT_NUM == 9) {
                        TToast.show(activity.activity, (new StringBuilder()).append("\u6700\u591A\u53EF\u4EE5\u5206\u4EAB").append(9).append("\u5F20\u56FE\u7247").toString(), false);
                        return;
                    }
                    if (ShowPhotoActivity.MAX_SELECT_NUM == 3) {
                        TToast.show(activity.activity, (new StringBuilder()).append("\u6700\u591A\u53EF\u4EE5\u5206\u4EAB").append(3).append("\u4E2A\u89C6\u9891").toString(), false);
                    }
                    return;
                }
                activity.selectCount = activity.selectCount + 1;
            } else
            {
                // Deselecting always succeeds and decrements the count.
                activity.selectCount = activity.selectCount - 1;
            }
            // The flag flips only after the count has changed, keeping the two paired;
            // updateSelectionState is then called.
            activity.videos.get(activity.currentIndex).isSelect = !activity.videos.get(activity.currentIndex).isSelect;
            activity.updateSelectionState();
        } else {
            // Share path: the URL is the single video's thumbnail, or for a list item its jumpUrl
            // if it is a picture and its thumbnailUrl otherwise; an out-of-range index leaves s at
            // its initial value.
            String s = "";
            if (activity.singleVideo != null) {
                s = activity.singleVideo.thumbnailUrl;
            } else
            if (activity.videos != null && activity.videos.size() > activity.currentIndex) {
                if (activity.videos.get(activity.currentIndex).isPic) {
                    s = activity.videos.get(activity.currentIndex).jumpUrl;
                } else {
                    s = activity.videos.get(activity.currentIndex).thumbnailUrl;
                }
            }
            (new ImageShare()).shareWithChooser(activity, "\u5206\u4EAB\u5230",
                    (new FlagHelper(ShareMenu.ShareChannelType.class)).addAll()
                            .remove(ShareMenu.ShareChannelType.SCT__TGP)
                            .remove(ShareMenu.ShareChannelType.SCT__GAME_FRIEND)
                            .getFlags(),
                    new ImageShareContext(this, s));
            return;
        }
    }
}
