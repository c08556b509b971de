/*
 * Gets a picture path for the caller from another activity and hands it back. onCreate starts
 * either the local picture picker or, through TakePhotoHelper, the camera; the take_picture extra
 * picks the camera. The reply comes back through onActivityResult for the picker, or through
 * PhotoCallback for the camera, and either way the activity sets its result and finishes. The
 * helper's capture state is written in onSaveInstanceState and read back in onPrepare, which also
 * sets restored so that onCreate starts nothing a second time.
 */
package com.tencent.dnf.components.imagechoose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.tencent.common.base.QTActivity;
import com.tencent.dnf.util.TakePhotoHelper;
import com.tencent.dnf.util.picpicker.LocalPicPickerActivity;

/**
 * Gets one picture for the caller, either picked from the device's pictures or taken with the
 * camera, and returns its file path as the result extra CHOOSED_IMAGE. Has no screen of its own.
 */
public class ImageChooseActivity extends QTActivity {
    /**
     * Result extra key. The picker's reply is read under this same key, so both paths give the
     * caller the path under one name.
     */
    public static final String CHOOSED_IMAGE = "choosed_image";

    private static final String EXTRA_TAKE_PICTURE = "take_picture";
    /**
     * Only REQUEST_PICK is handled here. Any other request code, including REQUEST_TAKE_PHOTO, is
     * passed to takePhotoHelper.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;

    private final TakePhotoHelper takePhotoHelper = new TakePhotoHelper();
    /** True when recreated: the picker or camera started before is still running. */
    private boolean restored;

    public static void launchForChoosePicture(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageChooseActivity.class), requestCode);
    }

    public static void launchForTakePicture(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageChooseActivity.class);
        intent.putExtra(EXTRA_TAKE_PICTURE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        // A non-null bundle means the activity is being recreated while the picker or camera it
        // started earlier is still open.
        restored = bundle != null;
        if (restored) {
            // PhotoCallback is an inner class, so a new one is made here. That way setResult and
            // finish act on this instance and not on the one that started the capture.
            takePhotoHelper.restoreCapture(this, bundle, new PhotoCallback());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the helper's capture state so that restoreCapture in onPrepare can continue it
        // after recreation.
        takePhotoHelper.saveCapture(outState);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (restored) {
            return;
        }
        if (!getIntent().getBooleanExtra(EXTRA_TAKE_PICTURE, false)) {
            startActivityForResult(new Intent(this, LocalPicPickerActivity.class), REQUEST_PICK);
            return;
        }
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // When startCapture returns false, no result is set, so the caller receives the default
        // RESULT_CANCELED after finish.
        if (!takePhotoHelper.startCapture(this, REQUEST_TAKE_PHOTO, dir, new PhotoCallback())) {
            Toast.makeText(this, "无法拍照，请检查存储卡", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK) {
            // A cancel or a missing data intent finishes without setResult, which the caller sees
            // as RESULT_CANCELED.
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(Activity.RESULT_OK, new Intent().putExtra(CHOOSED_IMAGE, data.getStringExtra(CHOOSED_IMAGE)));
            }
            finish();
        } else {
            // The helper turns the camera's reply into onPhotoTaken or onCancel on the
            // PhotoCallback.
            takePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    class PhotoCallback implements TakePhotoHelper.Callback {
        @Override
        public void onPhotoTaken(String path) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(CHOOSED_IMAGE, path));
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }
    }
}
