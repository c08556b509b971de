/*
 * Adapter for the local picture grid. Each cell inflates one layout that holds a
 * HonoPicAndVideoItem, fills it from the list, and attaches a click listener. The list comes in
 * through setVideos by reference, so the owner changes it and then calls notifyDataSetChanged.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dnf.R;
import com.tencent.dnf.util.SafeAdapter;

import java.util.ArrayList;

public class LocalPicAdapter extends SafeAdapter<HonoPicAndVideo> {

    private Activity activity;
    private ArrayList<HonoPicAndVideo> videos;
    private int type;
    private String sessionId;

    public LocalPicAdapter(Activity activity, int type, String sessionId) {
        this.activity = activity;
        this.type = type;
        this.sessionId = sessionId;
    }

    /**
     * Clears the list held before (a no-op while none is set), then keeps the new list without
     * copying it.
     */
    public void setVideos(ArrayList<HonoPicAndVideo> videos) {
        dispatchDataSetChanged();
        this.videos = videos;
    }

    public void dispatchDataSetChanged() {
        if (videos != null) {
            videos.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Cells are reused through a ViewHolder stored in the tag, so findViewById runs only for
        // newly inflated views.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.grid_item_local_pic, null);
            viewHolder = new ViewHolder();
            viewHolder.item = (HonoPicAndVideoItem) convertView
                    .findViewById(R.id.local_pic_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item.setData(videos.get(position));
        // A new listener is attached on every bind, replacing the one left on a reused view.
        viewHolder.item.setOnClickListener(new LocalPicAdapterClickListener(this));
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        int size = videos == null ? 0 : videos.size();
        Log.d("HonoPicAdapter", "game gift data size " + size);
        return size;
    }

    public static class ViewHolder {
        HonoPicAndVideoItem item;
    }


}
