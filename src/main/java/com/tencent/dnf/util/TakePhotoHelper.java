/*
 * Launches the camera app to save a JPEG into a given directory, then reports the saved path or a
 * cancel through a Callback. startCapture builds a CaptureSession, which makes a file Uri under
 * external storage and the capture Intent, and keeps it as the one pending session.
 * onActivityResult, fed by the host activity, hands a result with the matching request code to
 * that session once. saveCapture and restoreCapture carry the request code and Uri across activity
 * recreation.
 */
package com.tencent.dnf.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class TakePhotoHelper implements ActivityResultListener {

    /**
     * One pending capture: the activity that receives the result, its request code, the target
     * directory and the photo Uri chosen for it.
     */
    private static class CaptureSession {
        public Activity activity;

        public int requestCode;

        public String path;

        public Uri photoUri;

        public Callback callback;

        public CaptureSession(Activity activity, int code, String path, Callback callback) {
            this.activity = activity;
            requestCode = code;
            this.path = path;
            this.callback = callback;
        }

        private boolean isInExternalStorage(String path) {
            // Accepts a path only when external storage is mounted and the path starts with the
            // storage root; for example, a root of /storage/emulated/0 admits
            // /storage/emulated/0/Pictures but not /data/app.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !TextUtils.isEmpty(path) && path.startsWith(Environment.getExternalStorageDirectory().getPath());
        }

        private Uri createPhotoUri(String path) {
            // Returns null when the path is outside external storage or the directory cannot be
            // created; the file is named after the current time in milliseconds with a .jpg
            // suffix.
            if (isInExternalStorage(path)) {
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (dir.exists()) {
                    return Uri.fromFile(new File(dir, String.format("%s.jpg", System.currentTimeMillis())));
                }
            }
            return null;
        }

        public Intent createCaptureIntent() {
            photoUri = createPhotoUri(path);
            // Null here makes startCapture return false without launching anything.
            if (photoUri == null) {
                return null;
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT asks the camera to write the full image to photoUri, which is where
                // handleResult later takes the path from.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.putExtra("return-data", true);
                return intent;
            }
        }

        /**
         * Only RESULT_OK and RESULT_CANCELED reach the callback; other result codes are dropped.
         */
        public void handleResult(int resultCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The media scanner broadcast makes the new file visible to other apps before the
                // callback gets its path.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                if (callback != null) {
                    callback.onPhotoTaken(photoUri.getPath());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }
    }

    public interface Callback {
        void onPhotoTaken(String path);

        void onCancel();
    }

    private CaptureSession session;

    /**
     * 启动拍照
     * 
     * @param activity
     *            父Activity
     * @param requestCode
     *            跳转请求号，要唯一
     * @param dirPath
     *            照片保存目录
     * @param callback
     *            回调处理
     * @return 是否顺利启动了拍照
     */
    public boolean startCapture(Activity activity, int requestCode, String dirPath, Callback callback) {
        CaptureSession session = new CaptureSession(activity, requestCode, dirPath, callback);
        Intent intent = session.createCaptureIntent();
        if (intent == null) {
            return false;
        }
        // The session is kept only once an Intent exists, replacing any earlier pending one.
        this.session = session;
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * Keeps the pending capture's request code and file in outState, for restoreCapture.
     */
    public void saveCapture(Bundle outState) {
        if (session != null) {
            // Nothing is written when no capture is pending, so restoreCapture then leaves the
            // helper unchanged.
            outState.putInt("capture_request_code", session.requestCode);
            outState.putParcelable("capture_photo_uri", session.photoUri);
        }
    }

    /**
     * Takes back a capture that saveCapture kept, so that the recreated activity gets its result.
     */
    public void restoreCapture(Activity activity, Bundle savedState, Callback callback) {
        Uri photoUri = savedState.getParcelable("capture_photo_uri");
        if (photoUri != null) {
            // The directory is passed as null because the Uri is already fixed; a missing request
            // code reads as 0.
            session = new CaptureSession(activity, savedState.getInt("capture_request_code"), null, callback);
            session.photoUri = photoUri;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CaptureSession session = this.session;
        if (session != null && session.requestCode == requestCode) {
            // Cleared before handling, so a repeated result for the same code is ignored and the
            // callback may start a new capture.
            this.session = null;
            session.handleResult(resultCode);
        }
    }
}
