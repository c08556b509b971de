/*
 * A panel that takes an item click listener, whose interface has no methods.
 */
package com.tencent.dnf.base.search;

public interface PopularSearchPanel {

    void setOnItemClickListener(OnItemClickListener listener);

    interface OnItemClickListener {
    }
}
