/*
 * Placeholder view with a logo, an optional message and an optional refresh button, and it starts
 * hidden until setShow is called. Instances built in code take the logo from LOGO_TYPE, while
 * XML-inflated ones read it from styled attributes. setListener reveals the refresh button, whose
 * clicks RefreshClickListener forwards to the stored EmptyListener.
 */
package com.tencent.dnf.games.dnf;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.dnf.R;

public class EmptyView extends FrameLayout {

    public static enum LOGO_TYPE {
        LOGO_LOL_GET_FAIL,
        LOGO_LOL_NET_ERROR,
        LOGO_LOL_NO_ROLE,
        LOGO_LOL_COMMON,
        LOGO_LOL_NO_BATTLE,
        LOGO_LOL_NO_TEAM,
        LOGO_LOL_NO_COMMENT,
        LOGO_DNF_COMMON,
    }

    public static interface EmptyListener {
        void onRefresh();
    }

    public static enum GAME_TYPE {
        GAME_LOL,
        GAME_DNF
    }

    private TextView refreshView;
    public ImageView logoView;
    public TextView contentView;

    public EmptyListener listener;

    /**
     * Defaults to the LOGO_LOL_COMMON logo with no message.
     */
    public EmptyView(Context context) {
        this(context, LOGO_TYPE.LOGO_LOL_COMMON);
    }

    public EmptyView(Context context, LOGO_TYPE logoType) {
        this(context, logoType, null);
    }

    public EmptyView(Context context, LOGO_TYPE logoType, String content) {
        super(context);
        initViews(context);
        logoView.setImageResource(getLogoResId(logoType));
        setContent(content);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);

        // Index 0 of the EmptyView styleable is read as the logo resource (0 when unset) and index
        // 1 as the message; both values are pulled out before recycle, so that call must stay
        // after the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0);
        int logoResId = typedArray.getResourceId(0, 0);
        String content = typedArray.getString(1);
        typedArray.recycle();
        logoView.setImageResource(logoResId);
        setContent(content);
    }

    /**
     * Setting a listener is what makes the refresh button visible; its background follows the game
     * type, blue for GAME_LOL and red for GAME_DNF.
     */
    public void setListener(EmptyListener listener, GAME_TYPE type) {
        this.listener = listener;
        refreshView.setVisibility(VISIBLE);
        refreshView.setBackgroundResource(getButtonResId(type));
    }

    public void setLogoType(LOGO_TYPE type) {
        if (logoView != null) {
            logoView.setImageResource(getLogoResId(type));
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);
        logoView = (ImageView) findViewById(R.id.empty_logo);
        contentView = (TextView) findViewById(R.id.empty_content);
        refreshView = (TextView) findViewById(R.id.empty_reflesh);

        // Both the button and the whole view start GONE, so a caller must call setShow, or
        // setListener for the button, before either appears.
        refreshView.setVisibility(GONE);
        this.setVisibility(GONE);

        refreshView.setOnClickListener(new RefreshClickListener(this));
    }

    public void setContent(String s) {
        // Null or empty text hides the message line rather than showing a blank TextView.
        if (TextUtils.isEmpty(s)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setText(s);
            contentView.setVisibility(VISIBLE);
        }
    }

    public void setShow() {
        this.setVisibility(VISIBLE);
    }

    public void setHide() {
        this.setVisibility(GONE);
    }

    /**
     * Only LOGO_LOL_COMMON and LOGO_DNF_COMMON map to a drawable; every other type returns 0.
     */
    private int getLogoResId(LOGO_TYPE type) {
        int resId = 0;

        switch (type) {
            case LOGO_LOL_COMMON:
                resId = R.drawable.empty_common;
                break;
            case LOGO_DNF_COMMON:
                resId = R.drawable.tgp_common_empty;
                break;
            default:
                break;
        }

        return resId;

    }

    private int getButtonResId(GAME_TYPE type) {
        int resId = 0;

        switch (type) {
            case GAME_LOL:
                resId = R.drawable.common_button_blue;
                break;
            case GAME_DNF:
                resId = R.drawable.common_button_red;
                break;
            default:
                break;
        }

        return resId;
    }
}
