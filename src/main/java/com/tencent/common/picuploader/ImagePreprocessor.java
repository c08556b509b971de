/*
 * Prepares an image for upload off the calling thread. preprocess builds a PicParam and starts a
 * new thread with a PreprocessTask. That task calls compressAndRotate and then posts the Callback
 * to a Handler on the chosen Looper. compressAndRotate may re-encode an oversized or non-JPG
 * image, or turn it by its rotation degree, writing each result to a new .jpg in the cache
 * directory and pointing filePath at it. PicParam then carries the final path, the lazily read
 * size and type, and the remote URL set after upload.
 */
package com.tencent.common.picuploader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.squareup.wire.ProtoEnum;
import com.tencent.common.log.TLog;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.dnf.util.DirManager;
import com.tencent.qt.alg.util.ImageCompressUtil;

import java.io.File;
import java.util.UUID;

public class ImagePreprocessor
{

    private static volatile ImagePreprocessor instance = null;

    /**
     * Double-checked locking. Because the field is volatile, the second null check inside the lock
     * sees an instance built by another thread, so only one instance is created.
     */
    public static ImagePreprocessor getInstance()
    {
        if (instance == null)
        {
            synchronized (ImagePreprocessor.class)
            {
                if (instance == null)
                {
                    instance = new ImagePreprocessor();
                }
            }

        }
        return instance;
    }

    protected ImagePreprocessor()
    {
    }

    //本地图片类型
    public enum pic_type implements ProtoEnum
    {
        PIC_TYPE_JPG(1),         //!< jpg图片
        PIC_TYPE_GIF(2),         //!< gif图片
        PIC_TYPE_PNG(3),         //!< png图片
        ;

        /**
         * The protobuf enum number returned by getValue. PicParam stores these ints in picType,
         * not the enum constants.
         */
        private final int value;

        private pic_type(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }
    }


    /**
     * Mutable state for one image. filePath starts as the source path and is replaced after each
     * output file is saved, and the compressed and rotated flags record which steps wrote a file.
     * For width, height and picType, 0 means "not yet computed".
     */
    public static class PicParam
    {

        private String originalPath;

        private boolean compressEnabled;
        private boolean rotateEnabled;

        private boolean compressed;
        private boolean rotated;

        private int width;
        private int height;
        private int picType;
        private String filePath;
        private String remoteUrl;

        public PicParam(String filePath, boolean compressEnabled,
                        boolean rotateEnabled)
        {
            this.originalPath = filePath;
            this.filePath = filePath;
            this.compressEnabled = compressEnabled;
            this.rotateEnabled = rotateEnabled;
        }

        /**
         * Decides both steps first, then takes one of three branches: compress (rotating the
         * compressed result if needed), rotate only, or neither. Exceptions are logged and
         * swallowed. filePath is reassigned only after its output is saved, so on failure it still
         * names the source.
         */
        public void compressAndRotate()
        {
            Bitmap oldBitmap = null;
            Bitmap newBitmap = null;
            Bitmap compresedBitmap = null;
            Bitmap rotatedBitmap = null;
            Bitmap origiBitmap = null;
            try
            {
                String fromPath = filePath;

                File file = new File(filePath);
                Integer rotateDegrees = null;
                boolean needRotate = false;
                if (rotateEnabled)
                {
                    rotateDegrees = BitmapUtils.getRotationDegree(file.getAbsolutePath());
                    // The % 360 test skips whole turns: 90 or 270 triggers rotation, while 0, 360
                    // or null does not.
                    if (rotateDegrees != null && rotateDegrees % 360 != 0)
                    {
                        needRotate = true;
                    }
                }

                boolean needCompress = false;
                if (compressEnabled)
                {
                    // Compresses when the file is at least 409600 bytes or is not typed as JPG, so
                    // a 300 KB PNG is compressed and a 300 KB JPG is left alone. File.length()
                    // gives 0 for a missing file, so a missing .jpg is never compressed.
                    if (file.length() >= 400 * 1024 || getPicType() != pic_type.PIC_TYPE_JPG.getValue())
                    {
                        needCompress = true;
                    }
                }
                // 如果需要压缩
                if (needCompress)
                {
                    //获取图片宽高
                    ImageCompressUtil.Size size = ImageCompressUtil.getImageSize(file.getAbsolutePath());

                    //先按1280X1280压缩
                    compresedBitmap = ImageCompressUtil.decodeScaledBitmap(file.getAbsolutePath(), size, 1280, 1280);
                    // The 400 KB cap applies to the encoded bytes; the decode just before it
                    // already bounded the pixels to 1280 by 1280.
                    int maxFileSize = 400 * 1024;
                    //压缩到400kb以下
                    byte[] result = ImageCompressUtil.compressToBytes(compresedBitmap, true, maxFileSize);

                    if (needRotate)
                    {
                        // Rotation comes after compression: the capped bytes are decoded again,
                        // turned and re-encoded by saveBitmap, so the cap was checked on the bytes
                        // before rotation, not on this file.
                        oldBitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                        newBitmap = BitmapUtils.rotate(oldBitmap, rotateDegrees);

                        String outPut = generateOutputPath();
                        ImageCompressUtil.saveBitmap(newBitmap, outPut);
                        filePath = outPut;
                        compressed = true;
                        rotated = true;
                    }
                    else
                    {
                        String outPut = generateOutputPath();
                        ImageCompressUtil.saveBytes(result, outPut);
                        filePath = outPut;
                        compressed = true;
                    }
                }
                else if (needRotate)
                {
                    // The rotate-only path uses decodeBitmap instead of the 1280 by 1280 scaled
                    // decode.
                    origiBitmap = ImageCompressUtil.decodeBitmap(file.getAbsolutePath());
                    rotatedBitmap = BitmapUtils.rotate(origiBitmap, rotateDegrees);

                    String outPut = generateOutputPath();
                    ImageCompressUtil.saveBitmap(rotatedBitmap, outPut);
                    filePath = outPut;
                    rotated = true;
                }

                // Re-points file at the final path, so the log's afterSize measures the output;
                // when no step ran, both sizes come from the same file.
                file = new File(filePath);

                String log = String.format(
                        "[compressAndRotateIfCan] "
                                + "beforeFilePath = %s, "
                                + "afterFilePath = %s. "
                                + "compress(can = %s, need = %s, compressed = %s, beforeSize = %s, afterSize = %s), "
                                + "rotate(can = %s, need = %s, rotated = %s)",

                        fromPath,
                        filePath,
                        compressEnabled,
                        needCompress,
                        compressed,
                        new File(fromPath).length(),
                        file.length(),
                        rotateEnabled,
                        needRotate,
                        rotated
                );

                TLog.info("imgdev|ImagePreprocessor", log);
            }
            catch (Exception e)
            {
                TLog.e("imgdev|ImagePreprocessor", String.format("[compressAndRotateIfCan] exception: %s", e));
                e.printStackTrace();
            }
            finally
            {
                // Recycles each intermediate bitmap whether or not a step threw. A reference stays
                // null unless its branch got that far, and the isRecycled check skips bitmaps
                // already recycled.
                if (origiBitmap != null && !origiBitmap.isRecycled())
                {
                    origiBitmap.recycle();
                }

                if (compresedBitmap != null && !compresedBitmap.isRecycled())
                {
                    compresedBitmap.recycle();
                }

                if (oldBitmap != null && !oldBitmap.isRecycled())
                {
                    oldBitmap.recycle();
                }

                if(rotatedBitmap != null && !rotatedBitmap.isRecycled())
                {
                    rotatedBitmap.recycle();
                }

                if (newBitmap != null && !newBitmap.isRecycled())
                {
                    newBitmap.recycle();
                }
            }
        }

        // 创建一个输出文件，返回path
        private String generateOutputPath()
        {
            // The name combines the millisecond clock with a random UUID, so outputs created in the
            // same millisecond get distinct paths. The extension is always .jpg, whatever the input type.
            return DirManager.getCacheDir() + "/" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
        }


        public void setRemoteUrl(String remoteUrl)
        {
            this.remoteUrl = remoteUrl;
        }

        public String getRemoteUrl()
        {
            return remoteUrl;
        }

        public boolean hasRemoteUrl()
        {
            return !TextUtils.isEmpty(getRemoteUrl());
        }

        /**
         * Read from the file at filePath on first use and then cached. Later changes to filePath
         * do not refresh it, so call compressAndRotate first to get the output's size. A result of
         * 0 is read again on the next call.
         */
        public int getWidth()
        {
            if (width == 0)
            {
                width = ImageCompressUtil.getImageSize(filePath).width;
            }

            return width;
        }

        public int getHeight()
        {
            if (height == 0)
            {
                height = ImageCompressUtil.getImageSize(filePath).height;
            }
            return height;
        }

        /**
         * The type comes from the path's extension, case-insensitive, and defaults to JPG:
         * "IMG.PNG" gives 3 and "a.webp" gives 1. It is cached on first call, so when
         * compressAndRotate reads it, it reflects the source path even after filePath becomes a
         * .jpg output.
         */
        public int getPicType()
        {
            if (picType == 0)
            {
                picType = pic_type.PIC_TYPE_JPG.getValue();

                String lowercasePath = filePath.toLowerCase();
                if (lowercasePath.endsWith(".jpg"))
                    picType = pic_type.PIC_TYPE_JPG.getValue();
                else if (lowercasePath.endsWith(".gif"))
                    picType = pic_type.PIC_TYPE_GIF.getValue();
                else if (lowercasePath.endsWith(".png"))
                    picType = pic_type.PIC_TYPE_PNG.getValue();
            }

            return picType;
        }

        public String getFilePath()
        {
            return filePath;
        }
    }

    /**
     * Called with the PicParam even when processing failed, because compressAndRotate catches its
     * exceptions. getFilePath then still gives the source path.
     */
    public interface Callback
    {

        void onComplete(PicParam param);

    }

    /**
     * Each call starts its own thread. The callback is posted to looper, or to the calling
     * thread's Looper when looper is null, so that thread must have one.
     */
    public void preprocess(Callback callback, String filePath, boolean compressEnabled, boolean rotateEnabled, Looper looper)
    {
        PicParam param = new PicParam(filePath, compressEnabled, rotateEnabled);
        Handler handler = new Handler(looper != null ? looper : Looper.myLooper());
        new Thread(new PreprocessTask(this, param, handler, callback)).start();
    }

    /**
     * Defaults to compression and rotation both enabled, with the callback on the calling thread's
     * Looper.
     */
    public void preprocess(Callback callback, String filePath)
    {
        preprocess(callback, filePath, true, true, null);
    }



}
