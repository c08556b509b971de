/*
 * Adapts a flat list of videos to list rows that each hold two cards side by side. Row n shows
 * items 2n and 2n+1, so the row count is the item count halved and rounded up. The right card is
 * hidden when the last row has only one item. setData and appendData ignore null or empty lists
 * and otherwise post the change as a runnable on the main looper.
 */
package com.tencent.dnf.games.common.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.games.common.video.widget.VideoShowCard;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private static final TLog.TLogger LOG = new TLog.TLogger("VideoListAdapter");
    /**
     * Holds videos, not rows: a row position must be doubled before indexing here.
     */
    List<VideoInfoEntity> items = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    @Override
    public Object getItem(int position) {
        // Indexes items directly, so a row position passed here gives the item at that index, not
        // the row's left video.
        return getEntity(position);
    }

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        int count = getDataSize();
        // Example: 5 items give 5/2 + 1 = 3 rows, the last holding only item 4; 4 items give
        // exactly 2.
        return count / 2 + (count % 2 != 0 ? 1 : 0);
    }

    private int getDataSize() {
        return items.size();
    }

    public VideoInfoEntity getEntity(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled view is reused only if its tag is a ViewHolder; anything else is inflated
        // anew.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_video_list_content, null);
            holder = new ViewHolder();
            holder.leftCard = new VideoShowCard(context, (LinearLayout) convertView.findViewById(R.id.layout_hot_video_left));
            holder.rightCard = new VideoShowCard(context, (LinearLayout) convertView.findViewById(R.id.layout_hot_video_right));
            int screenWidth = DeviceUtils.getScreenWidth(context);
            // If 32 dp converts to 96 px, a 1080 px wide screen gives each card (1080 - 96) / 2 =
            // 492 px.
            int padding = DeviceUtils.dip2px(context, 32);
            if (holder.leftCard.getContainer() != null) {
                ViewGroup.LayoutParams leftParams = holder.leftCard.getContainer().getLayoutParams();
                leftParams.width = (screenWidth - padding) / 2;
                holder.leftCard.getContainer().setLayoutParams(leftParams);
            }
            if (holder.rightCard.getContainer() != null) {
                ViewGroup.LayoutParams rightParams = holder.rightCard.getContainer().getLayoutParams();
                rightParams.width = (screenWidth - padding) / 2;
                holder.rightCard.getContainer().setLayoutParams(rightParams);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        int leftViewIndex = position * 2;
        int rightViewIndex = position * 2 + 1;

        // Any exception while binding, such as an index past the end, is printed and the row is
        // returned as it stands.
        try {
            VideoInfoEntity leftData = getEntity(leftViewIndex);
            holder.leftCard.bindData(leftData);
            VideoShowCard rightCard = holder.rightCard;
            // With 5 items, row 2 has rightViewIndex 5, which is not below size 5, so the right
            // card is set INVISIBLE; it keeps its space, so the left card keeps its width.
            if (getDataSize() > rightViewIndex) {
                convertView.findViewById(R.id.layout_hot_video_right).setVisibility(View.VISIBLE);
                VideoInfoEntity rightData = getEntity(rightViewIndex);
                rightCard.bindData(rightData);
            } else {
                convertView.findViewById(R.id.layout_hot_video_right).setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    public void setData(final List<VideoInfoEntity> list) {
        // A null or empty list is ignored, so the current items stay in place.
        if (list == null || list.size() == 0) {
            return;
        }
        post(new ListReplaceRunnable(this, list));
    }

    public void appendData(List<VideoInfoEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        post(new ListAppendRunnable(this, list));
    }

    private void post(Runnable runnable) {
        // The handler uses the main looper, so work posted from a network callback still runs on
        // the UI thread.
        mainHandler.post(runnable);
    }

    public static class ViewHolder {
        VideoShowCard leftCard;
        VideoShowCard rightCard;
    }
}
