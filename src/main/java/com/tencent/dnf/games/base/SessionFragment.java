package com.tencent.dnf.games.base;

import com.tencent.common.base.FragmentEx;

/**
 * Fragment base whose subclasses must be able to clear their child fragment manager.
 */
public abstract class SessionFragment extends FragmentEx {
    public abstract void clearChildFragmentManager();

    /**
     * Brings the page up to date; by default the same as refreshData.
     */
    public void refresh() {
        refreshData();
    }

    /**
     * Sends the page's requests. Pages that load data override it.
     */
    public void requestData() {
    }

    /**
     * Rebuilds the page's data from the start; by default the same as refreshData.
     */
    public void reloadData() {
        refreshData();
    }

    /**
     * Fetches the data again; by default sends the page's requests.
     */
    public void refreshData() {
        requestData();
    }
}
