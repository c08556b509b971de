package com.tencent.dnf.util.picpicker;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The scanner keeps the media store's existing pictures in order and groups them by folder. */
@RunWith(RobolectricTestRunner.class)
public class PicScannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String[] paths;

    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            for (String path : paths) {
                cursor.addRow(new Object[] { path });
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private String picture(String folder, String name) throws Exception {
        File dir = new File(tmp.getRoot(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        return file.getAbsolutePath();
    }

    @Test
    public void groupsExistingPicturesByFolder() throws Exception {
        String a1 = picture("a", "1.jpg");
        String b2 = picture("b", "2.jpg");
        String a3 = picture("a", "3.jpg");
        String gone = new File(tmp.getRoot(), "c/4.jpg").getAbsolutePath();
        paths = new String[] { a1, b2, gone, a3 };
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

        List<PicItem> pics = new ArrayList<PicItem>();
        List<Map.Entry<String, List<PicItem>>> groups = new ArrayList<Map.Entry<String, List<PicItem>>>();
        PicScanner.scan(pics, groups);

        assertEquals(3, pics.size());
        assertEquals(a1, pics.get(0).getPath());
        assertEquals(b2, pics.get(1).getPath());
        assertEquals(a3, pics.get(2).getPath());
        assertEquals(2, groups.size());
        assertEquals(new File(tmp.getRoot(), "a").getAbsolutePath(), groups.get(0).getKey());
        assertEquals(2, groups.get(0).getValue().size());
        assertEquals(a3, groups.get(0).getValue().get(1).getPath());
        assertEquals(new File(tmp.getRoot(), "b").getAbsolutePath(), groups.get(1).getKey());
        assertEquals(1, groups.get(1).getValue().size());
    }
}
