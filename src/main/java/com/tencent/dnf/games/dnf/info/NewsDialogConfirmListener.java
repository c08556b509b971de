/*
 * Handles the traffic-warning dialog before a news detail opens. Confirming turns the warning off
 * and opens the stored entry with the stored title.
 */
package com.tencent.dnf.games.dnf.info;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Any button other than the positive one closes without opening the entry.
 */
final class NewsDialogConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final NewsEntry entry;
    final String title;

    NewsDialogConfirmListener(Context context, NewsEntry entry, String title) {
        this.context = context;
        this.entry = entry;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 = DialogInterface.BUTTON_POSITIVE
        if (which == -1) {
            // showTrafficWarning is static, so clearing it holds for every later launch in this
            // process. It is cleared before the launch.
            NewsUtils.showTrafficWarning = false;
            NewsUtils.launchDetail(this.context, this.entry, this.title);
        }
    }
}
