/*
 * Opens the share menu for the current image news. All share channels are offered except the TGP
 * and game-friend channels.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

import com.tencent.dnf.components.share.v2.NormalShare;
import com.tencent.dnf.components.share.v2.ShareMenu;
import com.tencent.dnf.games.dnf.info.image.DNFImageShareContext;
import com.tencent.dnf.util.FlagHelper;

class ImageDetailShareClickListener implements View.OnClickListener {
    final DNFImageNewsDetailActivity activity;

    ImageDetailShareClickListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NormalShare share = new NormalShare();
        // The FlagHelper starts from every ShareChannelType and removes the two excluded channels.
        // The share context wraps imageNewsDetail, which ImageNewsDetailLoadListener fills in once
        // a detail loads.
        share.share(this.activity, new FlagHelper(ShareMenu.ShareChannelType.class).addAll().remove(ShareMenu.ShareChannelType.SCT__TGP).remove(ShareMenu.ShareChannelType.SCT__GAME_FRIEND).getFlags(), new DNFImageShareContext(this.activity.imageNewsDetail));
    }
}
