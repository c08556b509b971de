/*
 * Collects free-text feedback. FeedbackTextWatcher keeps a character counter current while the
 * user types, and onCommitClick refuses blank input. submitFeedback packs the text with the
 * session id and the time into one analytics event, then closes the screen.
 */
package com.tencent.dnf.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends NavigationBarActivity {

    private EditText contentEdit;
    /**
     * Package-private so that FeedbackTextWatcher can write the counter text.
     */
    TextView wordCountText;

    public static final void launch(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle("感谢你的意见");
        enableBackBarButton();
        setDNFBackground();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
        wordCountText=(TextView)findViewById(R.id.tv_left_wordnum);
        // The watcher writes to wordCountText, so that view is looked up before the watcher is
        // attached.
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
    }


    public void onCommitClick(View view) {
        Editable editable = contentEdit.getText();
        // The text is trimmed first, so input made only of spaces or newlines counts as empty and
        // is refused.
        String feedback = (editable == null) ? "" : editable.toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            TToast.show(this, "你不能提交空反馈。", false);
        } else {
            submitFeedback(feedback);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // On a touch down that no view consumed, the soft keyboard is hidden, and the event
            // still goes on to super.
            case MotionEvent.ACTION_DOWN: {
                UIUtil.hideSoftInput(this);
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    private void submitFeedback(String feedback) {
        long uin = TApplication.getSession(activity).getSessionId();
        Properties properties = new Properties();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.CHINA);
        String date = format.format(new Date());
        final int ANDROID = 1;
        // Example: session id 12345 and the text hi give 12345(MM/dd HH:mm:ss)1:hi, where the 1 is
        // the ANDROID constant.
        String content = String.format("%s(%s)%d:%s", uin, date, ANDROID, feedback);
        properties.setProperty("feedback", content);
        TLog.i(logTag, "Feedback:" + content);
        MtaHelper.reportEvent("feedback", properties);
        TToast.show(this, "反馈已提交", false);
        // The screen closes right after reporting, without waiting for any result from the report.
        finish();
    }

}
