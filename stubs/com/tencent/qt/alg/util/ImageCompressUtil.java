// Stand-in for com.tencent.qt.alg.util.ImageCompressUtil, outside code: reads image sizes, decodes
// images scaled down to a bound, and encodes bitmaps to JPEG under a byte limit.
package com.tencent.qt.alg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressUtil {

    /** Pixel size of an image; 0 x 0 when the file can't be read as an image. */
    public static class Size {
        public int width;
        public int height;
    }

    public static Size getImageSize(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        Size size = new Size();
        size.width = Math.max(opts.outWidth, 0);
        size.height = Math.max(opts.outHeight, 0);
        return size;
    }

    /**
     * Decodes the image at path (whose pixel size is size) so that it fits in maxWidth x maxHeight,
     * keeping its aspect ratio; smaller images keep their size. Null if it can't be decoded.
     */
    public static Bitmap decodeScaledBitmap(String path, Size size, int maxWidth, int maxHeight) {
        int sample = 1;
        while (size.width / (sample * 2) >= maxWidth && size.height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Encodes the bitmap as JPEG, stepping the quality down from 100 until the bytes are at most
     * maxBytes (or the lowest step is reached); as PNG in one pass when jpeg is false.
     */
    public static byte[] compressToBytes(Bitmap bitmap, boolean jpeg, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!jpeg) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        int quality = 100;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxBytes || quality <= 10) {
                return out.toByteArray();
            }
            quality -= 10;
        }
    }

    /** Writes the bitmap to path as JPEG at quality 100. */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        OutputStream out = new FileOutputStream(prepare(path));
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("bitmap not encoded: " + path);
            }
        } finally {
            ResCloser.close(out);
        }
    }

    public static void saveBytes(byte[] data, String path) throws IOException {
        OutputStream out = new FileOutputStream(prepare(path));
        try {
            out.write(data);
        } finally {
            ResCloser.close(out);
        }
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    private static File prepare(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
