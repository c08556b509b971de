/*
 * PagerAdapter that shows BaseInfoEntity items as image-and-title pages and lets the pager loop.
 * With two or more items it reports an endless count and maps each pager position back to an item
 * by modulo. instantiateItem inflates a page, tags it with its position and returns that Integer
 * as the page key. isViewFromObject matches that key, and destroyItem uses it to find the view
 * again in itemViews.
 */
package com.tencent.dnf.components.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.TGPImageLoader;
import com.tencent.common.model.NonProguard;
import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class NewsGalleryAdapter<T extends BaseInfoEntity> extends PagerAdapter implements NonProguard {
    Context mContext;
    private List<T> newsEntries = new ArrayList<T>();
    /**
     * Live page views keyed by pager position; instantiateItem fills it and destroyItem empties
     * it.
     */
    private SparseArray<View> itemViews;

    public NewsGalleryAdapter(Context ctx) {
        itemViews = new SparseArray<View>();
        mContext = ctx;
    }


    /**
     * Copies the list rather than keeping it and does not notify; callers must call
     * notifyDataSetChanged afterwards.
     */
    public void update(List<T> entities) {
        newsEntries.clear();
        if (entities != null) {
            newsEntries.addAll(entities);
        }
    }

    @Override
    public int getCount() {
        // more than one item: report an endless count so the pager can loop
        int realCount = getRealCount();
        // Example: 3 items report Integer.MAX_VALUE, 1 item reports 1, and none reports 0.
        return realCount > 1 ? Integer.MAX_VALUE : realCount;
    }

    public int getRealCount() {
        return newsEntries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return obj != null && obj.equals(view.getTag());
    }

    public T getData(int position) {
        if (newsEntries.size() > position) {
            return newsEntries.get(position);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realCount = getRealCount();
        // Example: position 7 with 3 items shows item 1.
        int index = realCount == 0 ? 0 : position % realCount;
        T newsEntry = newsEntries.get(index);

        // Inflating into the container attaches the page, so the new view is the container's last
        // child.
        LayoutInflater.from(mContext).inflate(R.layout.layout_gallery_adapter_item, container);

        View view = container.getChildAt(container.getChildCount() - 1);
        ImageView img = (ImageView) view.findViewById(R.id.img);

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView newsFlag = (TextView) view.findViewById(R.id.news_flag);


        if (newsEntry != null) {
            title.setText(newsEntry.title);
            newsFlag.setVisibility(View.GONE);
            newsFlag.setText("");
            newsFlag.setBackgroundResource(0);

            TGPImageLoader.displayImage(newsEntry.imageUrl, img, R.drawable.hono_pic_default_bg);
        }

        view.setTag(position);
        itemViews.put(position, view);
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        View view = itemViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
        itemViews.remove(position);
    }
}
