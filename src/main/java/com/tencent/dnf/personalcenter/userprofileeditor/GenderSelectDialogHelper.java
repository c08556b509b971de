/*
 * Shows a list dialog asking for a gender, with the two options male and female, and passes both
 * the option array and the caller's Listener to GenderOptionClickListener.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.app.Activity;

import com.tencent.dnf.components.dialog.DialogHelper;

public class GenderSelectDialogHelper {

    public static void showGenderSelectDialog(Activity activity, final Listener listener) {

        final String[] genders = new String[] { "男", "女" };
        DialogHelper.showListDialog(activity, "请选择性别",
                genders, new GenderOptionClickListener(genders, listener));
    }

    public interface Listener {

        public void onGenderSelected(int gender);
    }
}
