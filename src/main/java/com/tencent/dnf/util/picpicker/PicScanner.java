package com.tencent.dnf.util.picpicker;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.common.base.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's pictures from the media store.
 */
public class PicScanner {

    /**
     * Adds every picture whose file exists to pics, newest first, and one group per folder to
     * groups: the folder's path and its pictures, in the same order. Folders come in the order of
     * their newest picture. Runs a query, so it belongs off the UI thread.
     */
    public static void scan(List<PicItem> pics, List<Map.Entry<String, List<PicItem>>> groups) {
        Cursor cursor = BaseApp.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA },
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        Map<String, List<PicItem>> folders = new LinkedHashMap<String, List<PicItem>>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                PicItem item = new PicItem(path);
                pics.add(item);
                String folder = file.getParent();
                List<PicItem> folderPics = folders.get(folder);
                if (folderPics == null) {
                    folderPics = new ArrayList<PicItem>();
                    folders.put(folder, folderPics);
                }
                folderPics.add(item);
            }
        } finally {
            cursor.close();
        }
        groups.addAll(folders.entrySet());
    }
}
