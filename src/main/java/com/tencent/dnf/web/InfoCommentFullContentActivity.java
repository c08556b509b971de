/*
 * Shows one comment's full text in a scrolling view, optionally followed by the comment it replies
 * to, and closes on any tap. launchActivity passes the texts and a highlight length as extras.
 * onCreate builds a styled string from them, coloring the reply name and the reply text and
 * shading the first selectCount characters.
 */
package com.tencent.dnf.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.common.base.QTActivity;
import com.tencent.common.base.title.statusbar.StatusBarHelper;
import com.tencent.dnf.R;

public class InfoCommentFullContentActivity extends QTActivity {

    private String commentContent;//第一行评论内容
    private String parentContent;//第二行回复内容
    private String parentName;
    private TextView contentView3;
    private ScrollView scrollView;
    private View mainView;
    /**
     * onCreate replaces this with the launch extra, which falls back to 0 when absent, so 96 is
     * not the value in use after onCreate.
     */
    private int selectCount = 96;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_fullcontent;
    }

    public static void launchActivity(Activity activity,String comment_content,String commentnickname,String parent_comment_content,int selectCount){
        Intent intent = new Intent(activity, InfoCommentFullContentActivity.class);
        intent.putExtra("commentcontent", comment_content);
        intent.putExtra("parentname", commentnickname);
        intent.putExtra("parentcontent", parent_comment_content);
        intent.putExtra("selectCount", selectCount);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(StatusBarHelper.isSupported()){
            StatusBarHelper.applyTo(getWindow());
        }
        Intent intent = getIntent();
        commentContent = intent.getStringExtra("commentcontent");
        parentName = intent.getStringExtra("parentname");
        parentContent = intent.getStringExtra("parentcontent");
        selectCount = intent.getIntExtra("selectCount", 0);

        mainView = (View)findViewById(R.id.mainid);
        scrollView = (ScrollView)findViewById(R.id.scrollview);
        // Made clickable so the scroll area can take the close-on-tap listener set below.
        scrollView.setClickable(true);
        contentView3 = (TextView)findViewById(R.id.fullcontent);
        SpannableStringBuilder style = null;
        String contentsp = commentContent;
        int commentcommecount = 0;
        int replycommentcount = 0;
        // With a parent name, the text is the comment, then " ||", the name, ": " and the parent
        // content. For comment "hi", name "Bob" and parent "ok", the dark blue span covers 2 to 10
        // (" ||Bob: ") and the gray span covers 10 to 12.
        if(!TextUtils.isEmpty(parentName)){//被回复评论不为空时
            commentcommecount = commentContent.length();
            contentsp += " ||";
            contentsp += parentName;
            contentsp += ": ";
            replycommentcount = contentsp.length();
            contentsp += parentContent;
            style = new SpannableStringBuilder(contentsp);
            style.setSpan(new ForegroundColorSpan(Color.rgb(57, 70, 124)), commentcommecount, replycommentcount,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.rgb(139, 139, 139)), replycommentcount,
                    contentsp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // selectCount is not clamped in this branch, so it must not exceed the combined
            // length, or setSpan throws.
            style.setSpan(new BackgroundColorSpan(Color.rgb(216, 220, 222)), 0, selectCount, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentView3.setText(style);
        }else{//只有评论内容时，高亮前selectCount个字符
            style = new SpannableStringBuilder(contentsp==null?"":contentsp);
            // Here the shaded end is clamped to the text length: a 50-character comment with
            // selectCount 96 shades 0 to 50.
            style.setSpan(new BackgroundColorSpan(Color.rgb(216, 220, 222)), 0,
                    contentsp.length() > selectCount ? selectCount : contentsp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentView3.setText(style);
        }
        // The text, the main view and the scroll view each finish the activity on tap, so a tap
        // anywhere on the screen closes it.
        contentView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
