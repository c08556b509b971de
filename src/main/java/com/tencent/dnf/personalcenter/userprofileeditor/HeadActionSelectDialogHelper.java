/*
 * Shows a list dialog with two choices, picking a photo from the album or taking one, and hands
 * the menu array and the caller's Listener to HeadActionClickListener.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.app.Activity;

import com.tencent.dnf.components.dialog.DialogHelper;

public class HeadActionSelectDialogHelper {

    public static void showHeadActionDialog(Activity activity, final Listener listener) {

        final String[] menu = {"照片选取", "拍照"};
        DialogHelper.showListDialog(activity, "请选择", menu,
                new HeadActionClickListener(menu, listener));
    }

    public interface Listener {

        public void onPickFromAlbum();

        public void onTakePhoto();
    }

}
