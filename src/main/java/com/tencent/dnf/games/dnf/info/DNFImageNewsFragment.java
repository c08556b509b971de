package com.tencent.dnf.games.dnf.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.base.FragmentEx;
import com.tencent.common.downloader.Downloader;
import com.tencent.dnf.R;
import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.games.common.waterfalls.XListView;
import com.tencent.dnf.games.dnf.info.image.ImageChannelInfo;
import com.tencent.dnf.games.dnf.info.image.ImageNewsLoader;
import com.tencent.dnf.games.dnf.info.image.ImageNewsResult;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.listener.ImageLoadingListener;
import com.tencent.qt.base.net.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture news in a waterfall list, ten to a page. Without a channel id in the arguments it shows
 * every channel's pictures with a bar of channels on top; with one it shows that channel only.
 */
public class DNFImageNewsFragment extends FragmentEx {
    XListView listView;
    ImageNewsHost newsAdapter;
    ChannelAdapter channelAdapter;
    private View channelBar;
    private GridView channelGrid;
    private View emptyView;
    private final ImageNewsLoader loader = new ImageNewsLoader();
    private final NetworkHelper.NetworkInductor networkListener = new NetworkChangeListener(this);
    private String channelId = "";

    /**
     * True until the first result arrives and takes the loading view down.
     */
    boolean firstLoad = true;
    /**
     * While set, results replace the list; a reload sets it and the network reply that ends the
     * reload clears it, so later pages append.
     */
    boolean needReset = true;
    boolean channelHeaderEnabled;
    long lastRefreshTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && !TextUtils.isEmpty(args.getString("id"))) {
            channelId = args.getString("id");
        }
        channelHeaderEnabled = TextUtils.isEmpty(channelId);
        NetworkHelper.sharedHelper().addNetworkInductor(networkListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_news_list, container, false);
        emptyView = root.findViewById(R.id.empty_view);
        listView = (XListView) root.findViewById(R.id.xListView);
        if (channelHeaderEnabled) {
            channelBar = inflater.inflate(R.layout.image_news_channel_bar, null);
            channelGrid = (GridView) channelBar.findViewById(R.id.gridview);
            channelAdapter = new ChannelAdapter();
            channelGrid.setAdapter(channelAdapter);
            channelGrid.setOnItemClickListener(new ImageChannelItemClickListener(this));
            channelBar.setVisibility(View.GONE);
            listView.addHeaderView(channelBar);
        }
        newsAdapter = new ImageNewsHost();
        listView.setAdapter(newsAdapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new NewsListListener(this));
        listView.setOnItemClickListener(new NewsListItemClickListener(this));
        listView.setOnScrollListener(new NewsListScrollListener(this));
        PageHelper.showLoading(root);
        listView.post(new NewsListRefreshRunnable(this));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkHelper.sharedHelper().removeNetworkInductor(networkListener);
        loader.cancel();
    }

    /**
     * Reloads from page 1.
     */
    void reload() {
        loadNews(true);
    }

    /**
     * With refresh the list starts again from page 1 (a cached copy is shown first) and is
     * replaced; otherwise the loader's next page is appended.
     */
    void loadNews(boolean refresh) {
        if (refresh) {
            loader.cancel();
            loader.setPage(1);
            needReset = true;
        }
        // A page still loading makes the loader refuse; the pull indicators then stop at once.
        if (!loader.loadImageList(channelId, refresh, new NewsLoadListener(this))) {
            onRefreshComplete();
        }
    }

    void onRefreshComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Shows the empty state unless the list still holds items from before.
     */
    void onEmptyResult() {
        if (newsAdapter.getCount() == 0) {
            setEmptyVisible(true);
        }
    }

    void setEmptyVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The channel bar shows four channels to a row and is hidden when there are none.
     */
    void updateChannelHeader(List<ImageChannelInfo> channels) {
        channelAdapter.setChannels(channels);
        int count = channelAdapter.getCount();
        int rows = (count + 3) / 4;
        ViewGroup.LayoutParams params = channelGrid.getLayoutParams();
        params.height = (int) (rows * 40 * getResources().getDisplayMetrics().density);
        channelGrid.setLayoutParams(params);
        channelBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adapter of the picture news.
     */
    class ImageNewsHost extends BaseAdapter {
        private final List<NewsEntry> items = new ArrayList<>();
        private final ImageLoadingListener loadingListener = new ImageNewsLoadingListener(this);

        void setItems(List<NewsEntry> entries) {
            items.clear();
            addItems(entries);
        }

        /**
         * Null entries, which the parser keeps for malformed items, are left out.
         */
        void addItems(List<NewsEntry> entries) {
            if (entries != null) {
                for (NewsEntry entry : entries) {
                    if (entry != null) {
                        items.add(entry);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_news_item, parent, false);
            }
            NewsEntry entry = items.get(position);
            ImageView picView = (ImageView) convertView.findViewById(R.id.news_pic);
            picView.setImageDrawable(null);
            picView.setBackgroundResource(R.drawable.hono_pic_default_bg);
            ImageLoader.getInstance().displayImage(entry.imageUrl, picView, loadingListener);
            ((TextView) convertView.findViewById(R.id.news_title)).setText(entry.title);
            return convertView;
        }
    }

    class ChannelAdapter extends BaseAdapter {
        private final List<ImageChannelInfo> channels = new ArrayList<>();

        void setChannels(List<ImageChannelInfo> list) {
            channels.clear();
            if (list != null) {
                channels.addAll(list);
            }
            notifyDataSetChanged();
        }

        ImageChannelInfo getChannel(int position) {
            return position >= 0 && position < channels.size() ? channels.get(position) : null;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public Object getItem(int position) {
            return getChannel(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView nameView = (TextView) convertView;
            if (nameView == null) {
                nameView = new TextView(parent.getContext());
                nameView.setGravity(Gravity.CENTER);
                nameView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        (int) (40 * parent.getResources().getDisplayMetrics().density)));
            }
            nameView.setText(channels.get(position).channelName);
            return nameView;
        }
    }

    /**
     * Pull down reloads from page 1, pull up asks for the next page.
     */
    static class NewsListListener implements XListView.IXListViewListener {
        final DNFImageNewsFragment fragment;

        NewsListListener(DNFImageNewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.loadNews(true);
        }

        @Override
        public void onLoadMore() {
            fragment.loadNews(false);
        }
    }

    /**
     * Gets each page from the loader, off the UI thread, and hands it to ImageNewsResultTask on
     * the UI thread. A cached page only fills the list; the network reply that follows ends the
     * load.
     */
    static class NewsLoadListener implements ImageNewsLoader.LoadCallback {
        final DNFImageNewsFragment fragment;

        NewsLoadListener(DNFImageNewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onListResult(Downloader.ResultCode code, ImageNewsResult result) {
            fragment.postIfAlive(new ImageNewsResultTask(this, result, code != Downloader.ResultCode.FROM_LOCAL));
        }
    }
}
