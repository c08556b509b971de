// Stand-in for com.tencent.qt.alg.util.FileUtils, outside code: file digest, copy, read and bitmap
// save helpers.
package com.tencent.qt.alg.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Each helper streams through an 8192-byte buffer and closes its streams with ResCloser in a
 * finally block; copyFile and saveBitmap turn an IOException into false, while getDigest and
 * readBytes let it propagate, and both writers create missing parent directories first.
 */
public class FileUtils {

    /** The MD5 digest (16 bytes) of the file's content. */
    public static byte[] getDigest(File file) throws IOException {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
        } finally {
            ResCloser.close(in);
        }
        return md5.digest();
    }

    /** Copies src over dst, creating dst's parent directories; false when anything fails. */
    public static boolean copyFile(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            makeParentDirs(dst);
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            ResCloser.close(in);
            ResCloser.close(out);
        }
    }

    /** Writes the bitmap to dst in the given format and quality; false for a null bitmap or on failure. */
    public static boolean saveBitmap(Bitmap bitmap, File dst, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        OutputStream out = null;
        try {
            makeParentDirs(dst);
            out = new FileOutputStream(dst);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            ResCloser.close(out);
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            ResCloser.close(in);
        }
    }

    private static void makeParentDirs(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
