package com.tencent.dnf.games.dnf.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.common.TGPImageLoader;
import com.tencent.common.base.FragmentEx;
import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.games.dnf.EmptyView;
import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.dnf.games.dnf.info.model.RecommendInfoData;
import com.tencent.dnf.games.dnf.info.view.PictureGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel's news list. The first page is loaded under the loading view; pulling down reloads
 * page 0 and replaces the list, pulling up appends nextPage, which is offered only while the last
 * reply said next_page.
 */
public class DNFInfoContentFragment extends FragmentEx {
    public static final String CHANNEL_NEWS = "1";
    public static final String CHANNEL_GUIDE = "2";
    static final String LIST_URL = "/php_cgi/dnf_news/php/varcache_getnews.php?id=%s&page=%d&app=dnfapp";

    View pageRoot;
    PullToRefreshListView pullListView;
    InfoAdapter<InfoViewHolder, InfoData> adapter;
    /**
     * The list's header: the feed's ads.
     */
    PictureGallery gallery;
    /**
     * The page that pulling up asks for: 1 once page 0 is asked for, and one more after each page
     * that is appended.
     */
    int nextPage;
    long lastTimestamp;
    String channelId = CHANNEL_NEWS;

    public static DNFInfoContentFragment newInstance(String channelId) {
        DNFInfoContentFragment fragment = new DNFInfoContentFragment();
        Bundle args = new Bundle();
        args.putString("id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && !TextUtils.isEmpty(args.getString("id"))) {
            channelId = args.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageRoot = inflater.inflate(R.layout.fragment_dnf_recommend_info, container, false);
        pageRoot.findViewById(R.id.search_layout).setOnClickListener(new SearchClickListener(this));
        pullListView = (PullToRefreshListView) pageRoot.findViewById(R.id.recommend_list);
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullListView.setOnRefreshListener(new ContentRefreshListener(this));
        pullListView.setOnItemClickListener(new ContentItemClickListener(this));
        gallery = new PictureGallery(getActivity());
        gallery.attachToListView(pullListView.getRefreshableView());
        adapter = new InfoAdapter<>();
        pullListView.setAdapter(adapter);
        EmptyView emptyView = (EmptyView) pageRoot.findViewById(R.id.layout_empty);
        emptyView.setListener(new EmptyRetryListener(this), EmptyView.GAME_TYPE.GAME_DNF);
        PageHelper.showLoading(pageRoot);
        loadMore(0);
        return pageRoot;
    }

    /**
     * Reloads page 0 and replaces the list with it (see ParseNewsResultTask).
     */
    void refresh(boolean cache) {
        PageHelper.hideEmptyView(pageRoot);
        nextPage = 1;
        Downloader.Factory.create(buildUrl(0), cache).load(new NewsDownloadCallback(this));
    }

    /**
     * Loads the given page; handleResult appends it.
     */
    void loadMore(int page) {
        Downloader.Factory.create(buildUrl(page), false).load(new ContentDownloadCallback(this));
    }

    private String buildUrl(int page) {
        return NewsConstants.resolveUrl(String.format(LIST_URL, channelId, page));
    }

    /**
     * Appends one page of the list reply and moves nextPage on; page 0's ads fill the gallery.
     * Pulling up stays allowed only while the reply says next_page. A reply that cannot be parsed
     * changes nothing.
     */
    void handleResult(String text) {
        try {
            RecommendInfoData data = new Gson().fromJson(text, RecommendInfoData.class);
            if (nextPage == 0) {
                gallery.setData(data.ads);
            }
            adapter.appendData(data.news);
            lastTimestamp = data.last_timestamp;
            nextPage++;
            if (data.next_page) {
                pullListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            if (adapter.getCount() > 0) {
                PageHelper.hideEmptyView(pageRoot);
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    /**
     * List adapter of news items; subclasses may bind more in bindItem after the default binding.
     */
    public static class InfoAdapter<VH extends InfoViewHolder, T extends InfoData> extends BaseAdapter {
        protected final List<T> items = new ArrayList<>();

        /**
         * Replaces the items; null clears them.
         */
        public void setData(List<T> data) {
            items.clear();
            appendData(data);
        }

        public void appendData(List<T> data) {
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Null for a position outside the list, such as a header row.
         */
        @Override
        public Object getItem(int position) {
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_dnf_info, parent, false);
                holder = (VH) new InfoViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (VH) convertView.getTag();
            }
            bindItem(holder, items.get(position), position);
            return convertView;
        }

        /**
         * Shows the picture, title, summary and date; the corner tag shows only when the item has
         * one, and is_top 1 marks a pinned item.
         */
        public void bindItem(VH holder, T data, int position) {
            TGPImageLoader.displayImage(data.image_url, holder.imageView, R.drawable.image_default_icon);
            holder.titleView.setText(data.title);
            holder.summaryView.setText(data.summary);
            holder.timeView.setText(data.publication_date);
            holder.tagView.setVisibility(TextUtils.isEmpty(data.subscript) ? View.GONE : View.VISIBLE);
            holder.tagView.setText(data.subscript);
            holder.topFlag.setVisibility(data.is_top == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public static class InfoViewHolder {
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView summaryView;
        public final TextView timeView;
        public final TextView tagView;
        public final View topFlag;

        public InfoViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.iv_info_image);
            titleView = (TextView) view.findViewById(R.id.tv_info_title);
            summaryView = (TextView) view.findViewById(R.id.tv_info_summary);
            timeView = (TextView) view.findViewById(R.id.tv_info_time);
            tagView = (TextView) view.findViewById(R.id.tv_tag_text);
            topFlag = view.findViewById(R.id.news_flag);
        }
    }
}
