package com.tencent.dnf.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class CommentInputActivity extends BaseCommentInputActivity {
	public static final String URI_PAGE_INFO_REPLY = "dnfpage://info_reply?info_comment_id=%s&appid=%d";
	public static final String URI_PAGE_INFO_REPLY_2_OTHER = "dnfpage://info_reply?info_comment_id=%s&comment_id=%s&comment_nick=%s&appid=%d&info_title=%s&info_intent=%s";
	public static final int REQUESTCODE_REPLY = 2;
	private String infoCommentId;
	private int appId;
	private String commentId;
	private String infoTitle;
	private String infoIntent;
    public static final int COMMENTINPUT_REQUESTCODE = 1;

	/**
	 * An empty info_comment_id means a top-level comment on the topic infoCommentId, launched with
	 * request code 1. Otherwise it is a reply, launched with code 2 and carrying the parent id,
	 * nick, title and intent, each escaped so reserved characters survive the query string.
	 */
	public static void launchActivity(Activity activity,int appId,long infoCommentId,String info_comment_id,String info_comment_name,String infoTitle,String infoIntent){
		if(TextUtils.isEmpty(info_comment_id)){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(String.format(CommentInputActivity.URI_PAGE_INFO_REPLY,
					infoCommentId + "",appId)));
			activity.startActivityForResult(intent, COMMENTINPUT_REQUESTCODE);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(String.format(CommentInputActivity.URI_PAGE_INFO_REPLY_2_OTHER,
					infoCommentId + "", Uri.encode(info_comment_id), Uri.encode(info_comment_name),appId, URLEncoder.encode(infoTitle), URLEncoder.encode(infoIntent))));
			activity.startActivityForResult(intent, CommentInputActivity.REQUESTCODE_REPLY);
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		Intent intent = getIntent();
        Uri uri = intent.getData();
		infoCommentId = uri.getQueryParameter("info_comment_id");
		commentId = uri.getQueryParameter("comment_id");
		// Integer.parseInt throws if appid is absent or not numeric, so every URI that opens this
		// screen must carry it.
		appId = Integer.parseInt(uri.getQueryParameter("appid"));
		infoTitle = uri.getQueryParameter("info_title");
		// getQueryParameter gives the intent decoded once, as launchActivity encoded it once
		infoIntent = uri.getQueryParameter("info_intent");
	}
	@Override
	protected void sendComment(String comment) {
		if(!isReply){
			CommentManager.getInstance().addComment(CommentInputActivity.this, appId, infoCommentId, comment,
                    new CommentSubmitHandler(this));
		}else{
			CommentManager.getInstance().addReply(activity,appId, infoCommentId, comment, commentId,
                    infoTitle, infoIntent, new CommentReplySubmitHandler(this));
		}
	}
}
