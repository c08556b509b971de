/*
 * Scans device pictures with PicScanner, wraps each found PicItem as a local picture entry whose
 * jumpUrl is its file path, appends them to LocalPicActivity and then signals its handler with
 * message 1.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.util.picpicker.PicItem;
import com.tencent.dnf.util.picpicker.PicScanner;

import java.util.ArrayList;
import java.util.Iterator;

class LocalPicLoadTask implements Runnable {
    final LocalPicActivity activity;

    LocalPicLoadTask(LocalPicActivity localpicactivity) {
        activity = localpicactivity;
    }

    @Override
    public void run() {
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        PicScanner.scan(arraylist, arraylist1);
        // Only the first list filled by scan is converted; the second reference is replaced by a
        // fresh list that collects the wrapped items.
        arraylist1 = new ArrayList();
        PicItem picitem;
        HonoPicAndVideo honopicandvideo;
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); arraylist1.add(honopicandvideo)) {
            picitem = (PicItem)iterator.next();
            honopicandvideo = new HonoPicAndVideo();
            honopicandvideo.isLocaPic = true;
            honopicandvideo.isPic = true;
            honopicandvideo.jumpUrl = picitem.getPath();
        }

        activity.appendVideos(arraylist1);
        // Sent after appendVideos, so the handler sees the new items once it runs.
        activity.handler.sendEmptyMessage(1);
    }
}
