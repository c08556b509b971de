/*
 * Contract for storing a search keyword and rendering highlighted title and summary text.
 */
package com.tencent.dnf.search;

import android.widget.TextView;

public interface ISearchViewAction {
    void setKeyword(String keyword);

    void highlightTitle(String text, TextView view);

    void highlightSummary(String text, TextView view);
}
