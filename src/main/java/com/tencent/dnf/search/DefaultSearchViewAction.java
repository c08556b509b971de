/*
 * Default keyword highlighter. It stores the last keyword, colors every non-overlapping,
 * case-insensitive match in a TextView, and shortens summaries to a resource-defined length before
 * highlighting.
 */
package com.tencent.dnf.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tencent.dnf.R;

public class DefaultSearchViewAction implements ISearchViewAction {
    private String keyword;
    private Context context;

    public DefaultSearchViewAction(Context context) {
        this.context = context;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void highlightTitle(String text, TextView view) {
        highlightKeyword(view, text, this.keyword);
    }

    @Override
    public void highlightSummary(String text, TextView view) {
        int showWordNum = context.getResources().getInteger
                (R.integer.news_summary_word_num);
        // When the text is longer than the limit, showWordNum + 1 characters are kept and ... is
        // appended. With a limit of 40 and a 50-character text, 41 characters plus ... are shown.
        if (text.length() > showWordNum) {
            String shortContent = text.substring(0,
                    showWordNum + 1);
            shortContent = shortContent + "...";
            highlightKeyword(view, shortContent, this.keyword);
        } else {
            highlightKeyword(view, text, this.keyword);
        }
    }

    public static void highlightKeyword(TextView tv, String content,
                                       CharSequence keyword) {
        // Empty content or an empty keyword shows the content unstyled.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            tv.setText(content);
            return;
        }

        // matching is case-insensitive, the original text is displayed
        String upperContent = content.toUpperCase();
        String tmpkeyword = keyword.toString().toUpperCase();
        SpannableString spannable = new SpannableString(content);

        int ifrom = 0;
        int ito = 0;

        // Matches are found in the uppercased copy but spans are set on the original text. After
        // each hit the search resumes past it, so content aAa with keyword aa gets one span from 0
        // to 2, not two overlapping ones.
        ifrom = upperContent.indexOf(tmpkeyword, ifrom);
        while (ifrom != -1) {
            ito = ifrom + tmpkeyword.length();
            spannable.setSpan(
                    new ForegroundColorSpan(Color.rgb(241, 79, 79)), ifrom,
                    ito, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ifrom += tmpkeyword.length();
            ifrom = upperContent.indexOf(tmpkeyword, ifrom);
        }
        tv.setText(spannable);
    }
}
