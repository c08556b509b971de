/*
 * Shows the update prompt and hands the user's answer back to the thread blocked in
 * ActivityUpdateConfirmPass. It writes that class's static confirmed flag under its lock and
 * notifies. Clicking update or cancel posts true or false. Stopping the activity posts false, and
 * a touch outside the prompt finishes it, which also leads there.
 */
package com.tencent.common.appupdate.impl;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.common.base.QTActivity;
import com.tencent.dnf.R;
import com.tencent.dnf.util.TToast;

public class SoftUpdateConfirmActivity extends QTActivity implements View.OnClickListener {
    private boolean waitDownloadProgress;

    private View rootView;
    private View updateButton;
    private View cancelButton;
    private ProgressBar progressBar;
    private boolean resumed;

    @Override
    protected int getLayoutId() {
        return R.layout.common_update;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        // ActivityUpdateConfirmPass always passes false, so the prompt closes as soon as a choice
        // is made.
        waitDownloadProgress = intent.getBooleanExtra("wait_download_progress", false);
        String sourceDescription = intent.getStringExtra("version_description");
        // '|' separators become line breaks, as in the detector.
        if (sourceDescription != null)
            sourceDescription = sourceDescription.replace("|", "\n");
        TextView desc = ((TextView) findViewById(R.id.tv_update_content));
        desc.setText(sourceDescription);

        rootView = findViewById(R.id.update_root);
        updateButton = findViewById(R.id.btn_update_update);
        cancelButton = findViewById(R.id.btn_update_cancel);
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.pb_update_progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // 当Activity不可见之后，将结果设为取消更新并唤醒等待的线程
        setConfirmResult(false);
        resumed = false;
    }

    @Override
    public void onClick(View v) {
        boolean choice = false;
        if (v.getId() == R.id.btn_update_update) {

            String sdState = Environment.getExternalStorageState();
            // Choosing update with no mounted external storage shows a toast and returns without
            // posting a result, so the waiting thread keeps waiting.
            if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
                TToast.show(this, getString(R.string.start_download_needSD), true);
                return;
            }
            choice = true;
        }
        // In progress mode the buttons are disabled and the bar is shown, so no second choice can
        // be made; otherwise the prompt closes.
        if (waitDownloadProgress) {
            updateButton.setEnabled(false);
            cancelButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
        setConfirmResult(choice);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outSide = true;
        // ACTION_OUTSIDE counts as outside at once. Other events are tested against rootView's
        // on-screen bounds: a root at (100, 200) sized 300x400 covers (100, 200) to (400, 600), so
        // a touch at (50, 300) is outside.
        if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
            Rect rect = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
            int[] location = new int[2];
            rootView.getLocationOnScreen(location);
            rect.offset(location[0], location[1]);
            outSide = !rect.contains((int) event.getRawX(), (int) event.getRawY());
        }

        // Finishing leads to onStop, which posts false to the waiting thread.
        if (outSide) {
            finish();
        }
        return outSide;
    }

    private void setConfirmResult(boolean choice) {
        synchronized (ActivityUpdateConfirmPass.lock) {
            ActivityUpdateConfirmPass.confirmed = choice;
            ActivityUpdateConfirmPass.lock.notifyAll();
        }
    }
}
