/*
 * Section header with a title, a subtitle and an optional question-mark icon whose clicks go to
 * HeaderPopupClickListener. The text passed to setQuestionMarkWording is only stored in a
 * package-visible field; nothing in this class displays it.
 */
package com.tencent.dnf.games.dnf.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.dnf.R;

public class DNFBattleCommonHeaderView extends RelativeLayout {

    static final Integer DEFAULT_VALUE = 10;

    private TextView titleView;
    private TextView subTitleView;
    ImageView questionMarkView;

    String questionMarkWording;

    public DNFBattleCommonHeaderView(Context context) {
        super(context);
        initViews();
    }

    public DNFBattleCommonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setQuestionMarkWording(String wording) {
        questionMarkWording = wording;
    }

    /**
     * Only makes the icon visible; nothing here hides it again, and its click listener is attached
     * in initViews whether the icon is shown or not.
     */
    public void showQuestionMark() {
        questionMarkView.setVisibility(VISIBLE);
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_dnf_battle_common_header, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        questionMarkView = (ImageView) findViewById(R.id.iv_question_mark);
        questionMarkView.setOnClickListener(new HeaderPopupClickListener(this));
    }
}
