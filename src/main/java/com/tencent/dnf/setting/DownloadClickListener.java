/*
 * Handles taps on the About screen's download entry. It starts the activity's updateManager only
 * when external storage is mounted, and shows a toast in either case.
 */
package com.tencent.dnf.setting;

import android.os.Environment;
import android.view.View;

import com.tencent.common.ui.SafeClickListener;
import com.tencent.dnf.R;
import com.tencent.dnf.util.TToast;

class DownloadClickListener extends SafeClickListener {
    final AboutUsActivity aboutUsActivity;

    DownloadClickListener(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    protected void onClicked(View view) {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only or missing card shows the needs-SD toast and
        // starts nothing.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            aboutUsActivity.updateManager.startUpdate();
            TToast.show(aboutUsActivity, aboutUsActivity.getString(R.string.start_download), false);
        } else {
            TToast.show(aboutUsActivity, aboutUsActivity.getString(R.string.start_download_needSD), false);
        }
    }
}
