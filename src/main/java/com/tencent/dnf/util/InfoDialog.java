/*
 * Non-cancelable alert dialog whose subclasses fill layoutRes, title, buttonText, buttonBgRes and
 * okListener. onCreate inflates that layout and wires its OK button through InfoOkListener to
 * okListener.onConfirm.
 */
package com.tencent.dnf.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.dnf.R;

public class InfoDialog extends AlertDialog {

    public enum OkBtnStyle {
        STYLE_RED, STYLE_BLUE;
    }

    /**
     * No-op Listener implementation that InfoOkListener calls onConfirm on, so a subclass
     * overrides only what it needs.
     */
    public static class ListenerAdapter implements InfoDialog.Listener {

        public void onConfirm() {

        }
    }

    public static interface Listener {
    }

    protected int layoutRes;

    protected String title;

    protected String buttonText;

    protected TextView titleView;

    protected TextView okButton;

    protected int buttonBgRes;

    protected ListenerAdapter okListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // The fields are read here, in onCreate, so they must be set before the dialog is first
        // shown; the layout must contain info_dialog_title and info_dialog_ok_button.
        setContentView(layoutRes);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleView = (TextView) findViewById(R.id.info_dialog_title);
        titleView.setText(title);
        okButton = (TextView) findViewById(R.id.info_dialog_ok_button);
        okButton.setText(buttonText);
        okButton.setBackgroundResource(buttonBgRes);
        okButton.setOnClickListener(new InfoOkListener(this));
    }

    protected InfoDialog(Context context) {
        super(context);

    }
}
