/*
 * Session fragment for a tab, which must also report page entry.
 */
package com.tencent.dnf.games.base;

public abstract class TabFragment extends SessionFragment {
    public abstract void reportPageEnter();
}
