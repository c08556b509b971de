/*
 * Feeds a list in which each row shows two honor picture or video cells side by side, with an
 * optional date label. Rows come from items2, a list of HonoPicAndVideoItemData whose left and
 * right entries getView binds to the two cells. The left entry's capture time drives the date
 * label, which is shown only where the day changes from the row above. getCount reports the size
 * of items2, and getPreviewLabel maps picType to a preview page title.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.util.SafeAdapter;

import java.util.ArrayList;

public class HonoPicAdapter extends SafeAdapter<HonoPicAndVideo> {

    String source;
    Activity activity;
    private int picType;
    ArrayList<HonoPicAndVideoItemData> items2;

    public HonoPicAdapter(Activity activity, int picType, String source) {
        this.activity = activity;
        this.picType = picType;
        this.source = source;
    }

    /**
     * Clears the list already held, in place, before switching to the new one, so passing back
     * that same list object empties it first.
     */
    public void setItems(ArrayList<HonoPicAndVideoItemData> list) {
        dispatchDataSetChanged();
        items2 = list;
        notifyDataSetChanged();
    }

    public void dispatchDataSetChanged() {
        if (items2 != null) {
            items2.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.grid_item_hon_pic, null);
            viewHolder = new ViewHolder();
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.hono_pic_container);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.hono_pic_item_date);
            viewHolder.leftItem = (HonoPicAndVideoItem) convertView.findViewById(R.id.hono_pic_item_left);
            viewHolder.rightItem = (HonoPicAndVideoItem) convertView.findViewById(R.id.hono_pic_item_right);
            // Each cell is 224/640 of the screen width: a 1080 px wide screen gives 1080*224/640 =
            // 378 px per cell. This width is set only when a view is first inflated.
            int cellWidth = DeviceUtils.getScreenWidth(activity) * 224 / 640;//宽度按 224/640 的比例计算
            RelativeLayout.LayoutParams leftLayout = (RelativeLayout.LayoutParams) viewHolder.leftItem.getLayoutParams();
            leftLayout.width = cellWidth;
            RelativeLayout.LayoutParams rightLayout = (RelativeLayout.LayoutParams) viewHolder.rightItem.getLayoutParams();
            rightLayout.width = cellWidth;
            viewHolder.rightItem.setLayoutParams(rightLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With no capture time, the date label is taken out of the layout and the cell container
        // is centered horizontally.
        if ((items2.get(position).left.getCatTime() == null) || ("".equals(items2.get(position).left.getCatTime()))) {
            viewHolder.dateView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.container.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.container.getLayoutParams();
            // Passing 0 removes the centering rule, which a recycled view may still carry from a
            // row without a date.
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            viewHolder.container.setLayoutParams(layoutParams2);
            if (position == 0) {
                viewHolder.dateView.setVisibility(View.VISIBLE);
            } else {
                // A later row hides its label but keeps its space when its left entry falls on the
                // same day as the previous row's left entry, so each day's date is drawn once.
                if (items2.get(position - 1).left.equalsDay(items2.get(position).left)) {
                    viewHolder.dateView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.dateView.setVisibility(View.VISIBLE);
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(items2.get(position).left.getCatTime());
            // The first five characters of getCatTime's text are the month-day part before the
            // newline. They are drawn at 16 dp in color c16, and the year below keeps the default
            // style.
            builder.setSpan(new AbsoluteSizeSpan(DeviceUtils.dip2px(activity, 16.0F)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_color_c16)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.dateView.setText(builder);
        }
        viewHolder.leftItem.setData(items2.get(position).left);
        viewHolder.rightItem.setData(items2.get(position).right);
        // New listeners are built on every bind with this adapter and the row position, so a
        // recycled view always refers to its current row.
        viewHolder.leftItem.setOnClickListener(new PicClickListener(this, position));
        viewHolder.rightItem.setOnClickListener(new VideoClickListener(this, position));
        return convertView;
    }

    public static class ViewHolder {
        RelativeLayout container;
        TextView dateView;
        HonoPicAndVideoItem leftItem;
        HonoPicAndVideoItem rightItem;

        ViewHolder() {
        }
    }

    final String getPreviewLabel() {
        String pageName = "";
        // Types 1, 3 and 5 give the honor screenshot preview title, and 2 and 4 the hero moments
        // title; any other value gives the local picture title.
        if (1 == this.picType || 3 == this.picType || 5 == this.picType) {
            pageName = "荣誉截图预览";
        } else if (2 == this.picType || 4 == this.picType) {
            pageName = "英雄时刻预览";
        } else {
            pageName = "本地图片预览";
        }

        return pageName;
    }

    @Override
    public int getCount() {
        // Stays 0 until setItems has supplied a list.
        int count = 0;
        if (items2 != null) {
            count = items2.size();
        }

        Log.d("HonoPicAdapter", "game gift data size " + count);
        return count;
    }
}
