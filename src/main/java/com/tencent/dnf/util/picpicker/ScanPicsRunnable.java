/*
 * Scans pictures off the handler's thread. PicScanner.scan fills a flat picture list and a list of
 * name-to-pictures groups, and both go as one Object array in a message with what 272 to the
 * activity's handler.
 */
package com.tencent.dnf.util.picpicker;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ScanPicsRunnable implements Runnable {
    final LocalPicPickerActivity activity;

    ScanPicsRunnable(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<PicItem> pics = new ArrayList<>();
        ArrayList<Map.Entry<String, List<PicItem>>> groups = new ArrayList<>();
        PicScanner.scan(pics, groups);
        // 将扫描结果发送到主线程
        activity.handler.sendMessage(Message.obtain(activity.handler, 272,
                new Object[] { pics, groups }));
    }
}
