/*
 * Four-tab strip inflated from a layout whose child views are injected by id. Each tab button gets
 * its own click listener object built with this view. setSelectIndex highlights one tab: it first
 * resets all four to the dim style, then shows that tab's marker with white 18sp text. The index
 * is stored without checks, so a value outside 0–3 leaves every tab dimmed while getSelectedIndex
 * still returns that value.
 */
package com.tencent.dnf.games.dnf.info;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;

public class DNFNewsTabView extends LinearLayout {

    // -------------------------------- injected fields ------------------------------ //
    @InjectView(R.id.tab_button_0) private View tabButton0;
    /**
     * Each tagSelectN is the marker shown only for the selected tab, and tagSelectTextN is that
     * tab's label.
     */
    @InjectView(R.id.tag_select_0) private View tagSelect0;
    @InjectView(R.id.tag_select_text_0) private TextView tagSelectText0;
    @InjectView(R.id.tab_button_1) private View tabButton1;
    @InjectView(R.id.tag_select_1) private View tagSelect1;
    @InjectView(R.id.tag_select_text_1) private TextView tagSelectText1;
    @InjectView(R.id.tab_button_2) private View tabButton2;
    @InjectView(R.id.tag_select_2) private View tagSelect2;
    @InjectView(R.id.tag_select_text_2) private TextView tagSelectText2;
    @InjectView(R.id.tab_button_3) private View tabButton3;
    @InjectView(R.id.tag_select_3) private View tagSelect3;
    @InjectView(R.id.tag_select_text_3) private TextView tagSelectText3;
    
    /**
     * Stays -1 until setSelectIndex is first called, because the constructors select no tab.
     */
    private int selectIndex = -1;

    public DNFNewsTabView(Context context) {
        super(context);
        this.setupViews(context);
    }

    public DNFNewsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupViews(context);
    }

    public DNFNewsTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setupViews(context);
    }

    /**
     * Package-visible, unlike the view fields, and null until setOnTabClickListener is called.
     */
    OnTabClickListener onTabClickListener;

    public static interface OnTabClickListener {
        void onTabClick(int position);
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        this.onTabClickListener = l;
    }

    /**
     * Every constructor runs this. Inflation attaches the layout to this view first, and only then
     * can injection find the ids. The buttons must be injected before listeners are attached to
     * them.
     */
    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dnf_news_tabs_view, this);
        InjectUtil.inject(this, this);
        
        tabButton0.setOnClickListener(new NewsTabFirstClickListener(this));
        tabButton1.setOnClickListener(new NewsTabSecondClickListener(this));
        tabButton2.setOnClickListener(new NewsTabThirdClickListener(this));
        tabButton3.setOnClickListener(new NewsTabFourthClickListener(this));
    }

    /**
     * Reset-then-apply keeps a single tab highlighted. For example, selecting 2 after 0: the reset
     * hides marker 0 and dims all labels to 14dip, then marker 2 turns visible and label 2 becomes
     * white at 18sp.
     */
    public void setSelectIndex(int index) {
    	this.selectIndex = index;
        this.resetTabStyles();
        switch (index) {
            case 0:
            	tagSelect0.setVisibility(VISIBLE);
            	tagSelectText0.setTextColor(Color.parseColor("#ffffffff"));
            	tagSelectText0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 1:
            	tagSelect1.setVisibility(VISIBLE);
            	tagSelectText1.setTextColor(Color.parseColor("#ffffffff"));
            	tagSelectText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 2:
            	tagSelect2.setVisibility(VISIBLE);
            	tagSelectText2.setTextColor(Color.parseColor("#ffffffff"));
            	tagSelectText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 3:
            	tagSelect3.setVisibility(VISIBLE);
            	tagSelectText3.setTextColor(Color.parseColor("#ffffffff"));
            	tagSelectText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
        }
    }
    
    /**
     * Returns the last value passed to setSelectIndex, or -1 if it was never called.
     */
    public int getSelectedIndex(){
    	return this.selectIndex;
    }

    /**
     * Unselected style is a hidden marker, a semi-transparent white label and 14dip text.
     * INVISIBLE keeps the marker's space, so the strip does not shift when the selection moves.
     * Note that selected text is sized in sp, while unselected text is sized in dip.
     */
    public void resetTabStyles() {
    	tagSelect0.setVisibility(INVISIBLE);
    	tagSelect1.setVisibility(INVISIBLE);
    	tagSelect2.setVisibility(INVISIBLE);
    	tagSelect3.setVisibility(INVISIBLE);
    	tagSelectText0.setTextColor(Color.parseColor("#88ffffff"));
    	tagSelectText1.setTextColor(Color.parseColor("#88ffffff"));
    	tagSelectText2.setTextColor(Color.parseColor("#88ffffff"));
    	tagSelectText3.setTextColor(Color.parseColor("#88ffffff"));
    	tagSelectText0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    	tagSelectText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    	tagSelectText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    	tagSelectText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }
}
