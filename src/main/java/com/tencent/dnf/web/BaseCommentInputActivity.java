/*
 * Base screen for typing a comment or a reply. onCreate wires keyboard and touch listeners on the
 * root layout, a text watcher and the send button's click listener, then restores a draft from the
 * shared Pool and reads the intent's data Uri. Subclasses implement sendComment. Drafts are
 * written back to the pool only through saveDraft or clearDraft, and both use the key from
 * getDraftKey.
 */
package com.tencent.dnf.web;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.common.base.QTActivity;
import com.tencent.common.model.cache.Pool;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.qt.qtl.ui.util.UIUtil;
import com.tencent.uicomponent.KeyboardObserverRelativeLayout;

/**
 * 输入评论
 */
public abstract class BaseCommentInputActivity extends QTActivity {

    /**
     * A non-empty comment_id query parameter is what marks the screen as a reply in onCreate.
     */
    public static String getCommentId(Uri uri) {
        return uri.getQueryParameter("comment_id");
    }

    /** 输入框 */
    EditText inputEdit;
    /** 发送按钮 */
    TextView sendButton;

    protected boolean isReply;
    protected Uri uri;
    String draft = "";
    private View.OnTouchListener touchListener = new HideKeyboardTouchListener(this);
    protected TGPSmartProgress progress;
    long lastEditTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_input;
    }

    @Override
    protected boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        KeyboardObserverRelativeLayout rootLayout = (KeyboardObserverRelativeLayout) findViewById(R.id.comment_content_layout);
        rootLayout.setKeyboardActionListener(new CommentInputKeyboardListener(this));
        rootLayout.setOnTouchListener(touchListener);

        sendButton = (TextView) findViewById(R.id.btn_send);

        inputEdit = (EditText) findViewById(R.id.et_input_content);
        /**
         * 初始化发送按钮状态
         */
        setSendEnabled(false);
        /**
         * 监听
         */
        inputEdit.addTextChangedListener(new InputTextWatcher(this));

        /**
         * 发送按钮点击事件
         */
        sendButton.setOnClickListener(new CommentSubmitClickListener(this));

        // The pooled value is used as the draft only when it is a String; otherwise draft stays
        // the empty string set at construction.
        Object curDraft = Pool.Factory.getPool().get(getDraftKey());
        if (curDraft != null && curDraft instanceof String) {
            draft = (String) curDraft;
        }
        if (!TextUtils.isEmpty(draft)) {
            setInputText(draft);
        }

        uri = getIntent().getData();
        // Without a data Uri there is no target for the comment, so the screen closes early;
        // progress then stays null, which onDestroy checks for.
        if (null == uri) {
            finish();
            return;
        }
        isReply = !TextUtils.isEmpty(getCommentId(uri));
        String commentNick = uri.getQueryParameter("comment_nick");
        // For a reply, the hint embeds comment_nick: nick "abc" gives "回复abc:", and a missing
        // parameter is formatted as "null".
        setInputHint(isReply ? String.format("回复%s:", commentNick) : "我也来说两句");
        progress = new TGPSmartProgress(this);
    }

    protected void setInputHint(String hint) {
        inputEdit.setHint(hint);
    }

    protected void setSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }


    /**
     * 发送输入的评论内容
     */
    protected abstract void sendComment(String text);

    protected void setInputText(String text) {
        inputEdit.setText(text);
        // setSelection(text.length()) puts the cursor after the restored text; null or empty text
        // skips it.
        if (!TextUtils.isEmpty(text)) {
            inputEdit.setSelection(text.length());
        }
    }

    /**
     * 保存草稿
     */
    protected void saveDraft() {
        persistDraft();
    }

    private void persistDraft() {
        // A null draft is replaced by "" so the pool always receives a String, which is the only
        // type onCreate restores.
        if (null == draft) {
            draft = "";
        }
        Pool.Factory.getPool().put(getDraftKey(), draft);
    }

    private String getDraftKey() {
        // The key joins the concrete subclass's simple name and the session id, so each subclass
        // and each session keeps its own draft.
        return "Draft#" + this.getClass().getSimpleName() + TApplication.getSession(this).getSessionId();
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        UIUtil.hideSoftInput(this, inputEdit.getWindowToken());
    }

    /**
     * 清除草稿
     */
    protected void clearDraft() {
        // Clearing stores "" instead of removing the entry; onCreate treats an empty string as no
        // draft.
        draft = "";
        persistDraft();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // progress is null when onCreate returned early for a missing Uri.
        if (null != progress) {
            progress.release();
        }
    }

}
