/*
 * List adapter base whose notifyDataSetChanged may be called from any thread. On the main thread
 * it notifies at once; elsewhere it posts an AdapterRefreshTask to the main looper, which calls
 * dispatchDataSetChanged. A null item list acts as an empty one.
 */
package com.tencent.dnf.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SafeAdapter<T> extends BaseAdapter {
    private List<T> items;

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isEnabled(int position) {
        // With no items every row is disabled; otherwise the BaseAdapter rule applies.
        if (items == null || position > items.size()) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }

    /**
     * Package-private entry to the base notification, used by AdapterRefreshTask once it runs on
     * the main thread.
     */
    void dispatchDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchDataSetChanged();
        } else {
            handler.post(new AdapterRefreshTask(this));
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null rather than throwing.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
