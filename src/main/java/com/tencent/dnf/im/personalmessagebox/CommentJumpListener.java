/*
 * Opens the page a comment message points to. The topic's jump_info bytes are decoded to text and
 * parsed as JSON, and the "intent" string is opened as a Uri with ACTION_VIEW. jumpToTopic is
 * static so the action dialog's listener can use it as well.
 */
package com.tencent.dnf.im.personalmessagebox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.protocol.commentsvr.NotifyInfo;

import org.json.JSONObject;

/**
 * The reply button of a message opens the commented page, named by the "intent" of the topic's
 * jump info.
 */
class CommentJumpListener implements PersonalMsgAdapter.OnUIClickListener {
    final PersonalMsgBoxActivity activity;

    CommentJumpListener(PersonalMsgBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        jumpToTopic(activity, activity.adapter.getBody(position));
    }

    static void jumpToTopic(Activity activity, Object body) {
        // Any other body, or one without topic data, does nothing.
        if (!(body instanceof NotifyInfo) || ((NotifyInfo) body).topic_data == null) {
            return;
        }
        try {
            String jumpInfo = BaseProtocol.fromByteString(((NotifyInfo) body).topic_data.jump_info);
            // optString gives "" for a missing key, so the isEmpty test below covers that case
            // too.
            String intentText = jumpInfo == null ? null : new JSONObject(jumpInfo).optString("intent");
            if (!TextUtils.isEmpty(intentText)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentText));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }
}
