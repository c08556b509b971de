/*
 * Shows the recent search keywords stored in the default Pool under historyKey, newest first.
 * refreshHistory drives the display: it reloads the stored list, trims it to two entries unless
 * showAll is set, sizes the list view to fit every row, and hides the panel when nothing is left.
 * addHistory and removeHistory edit the stored list, not the displayed one. removeHistory
 * refreshes at once, while addHistory waits for the next refreshHistory call. Small listener
 * classes handle row taps, delete icons, show-all and clear through package-private fields.
 */
package com.tencent.dnf.base.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.common.base.FragmentEx;
import com.tencent.common.model.cache.Pool;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.qt.alg.util.CollectionUtils;

import java.util.LinkedList;

public class SearchHistoryFragment extends FragmentEx {
    private TextView showAllView;
    private TextView clearView;
    private ListView historyList;
    private HistoryAdapter adapter;
    private View rootView;
    /**
     * The displayed list, which may be a two-entry slice of the stored one; null until setHistory
     * first runs.
     */
    LinkedList<String> history;
    /**
     * Set by ShowAllHistoryListener and never cleared here, so the panel stays expanded for this
     * fragment instance.
     */
    boolean showAll;
    /**
     * True when the displayed list was trimmed; it decides whether the show-all or the clear
     * button appears.
     */
    private boolean hasMore;
    String historyKey;
    /**
     * Set in onCreateView. refreshHistory does nothing before then, so earlier calls are ignored.
     */
    private boolean created;
    protected OnHistoryItemClickListener itemClickListener;
    private static final String ARG_HISTORY_KEY = "history_key";

    public static SearchHistoryFragment newInstance(String historyKey) {
        SearchHistoryFragment searchHistoryFragment = new SearchHistoryFragment();
        // The key is kept in a field and also in the arguments bundle, so it survives recreation.
        searchHistoryFragment.historyKey = historyKey;
        Bundle args = new Bundle();
        args.putString(ARG_HISTORY_KEY, historyKey);
        searchHistoryFragment.setArguments(args);
        return searchHistoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment comes from the no-argument constructor, so the field is null and
        // the key must be read from the arguments.
        if (historyKey == null && getArguments() != null) {
            historyKey = getArguments().getString(ARG_HISTORY_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_history, container, false);
        this.historyList = (ListView) rootView.findViewById(R.id.lv_search_history);
        this.showAllView = (TextView) rootView.findViewById(R.id.tv_all_search_history);
        showAllView.setOnClickListener(new ShowAllHistoryListener(this));
        this.clearView = (TextView) rootView.findViewById(R.id.tv_clear_search_history);
        clearView.setOnClickListener(new ClearHistoryListener(this));
        historyList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        historyList.setOnItemClickListener(new HistoryListItemClickListener(this));
        adapter = new HistoryAdapter();
        historyList.setAdapter(adapter);
        created = true;
        if (!isHostDestroyed()) {
            refreshHistory();
        }
        return this.rootView;
    }

    public void refreshHistory() {
        if (created) {
            setHistory(loadHistory());
            updateListLayout();
            rootView.setVisibility(CollectionUtils.isEmpty(history) ? View.GONE : View.VISIBLE);
        }
    }

    private LinkedList<String> loadHistory() {
        Object obj = Pool.Factory.getDefault().get(historyKey);
        // A missing entry gives a fresh empty list, which is stored only once addHistory puts it
        // back.
        return obj == null ? new LinkedList<String>() : (LinkedList<String>) obj;
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener onClickCallback) {
        itemClickListener = onClickCallback;
    }

    /**
     * Moves an existing keyword to the front instead of duplicating it, and keeps at most ten
     * entries by dropping the oldest. For example, adding b to [a, b, c] gives [b, a, c].
     */
    public void addHistory(String keyword) {
        LinkedList<String> history = loadHistory();
        if (history.contains(keyword)) {
            history.remove(keyword);
        }
        history.addFirst(keyword);
        if (history.size() > 10) {
            history = new LinkedList<String>(history.subList(0, 10));
        }
        Pool.Factory.getDefault().put(historyKey, history);
    }

    protected void removeHistory(String keyword) {
        LinkedList<String> history = loadHistory();
        // The Pool is written only when the keyword was found; the panel is refreshed either way.
        if (history.remove(keyword)) {
            Pool.Factory.getDefault().put(historyKey, history);
        }
        refreshHistory();
    }

    // sizes the list to fit all items and toggles the "show all" / "clear" buttons
    protected void updateListLayout() {
        int itemHeight = DeviceUtils.dip2px(getActivity(), 44), totalItemHeight = 0;
        for (int i = 0; i < adapter.getCount(); ++i) {
            totalItemHeight += itemHeight;
        }
        ViewGroup.LayoutParams layoutParams = historyList.getLayoutParams();
        // Each row counts as 44dp, and dividers sit only between rows. For example, three 132px
        // rows with a 2px divider give 3 × 132 + 2 × 2 = 400px.
        layoutParams.height = totalItemHeight + (adapter.getCount() - 1) * historyList.getDividerHeight();
        historyList.setLayoutParams(layoutParams);
        // With an empty history the buttons keep their previous state, since refreshHistory hides
        // the whole panel anyway.
        if (history.size() != 0) {
            // When collapsed with hidden entries, only "show all" appears; when expanded, or with
            // nothing hidden, only "clear" appears.
            if (!showAll && hasMore) {
                clearView.setVisibility(View.GONE);
                showAllView.setVisibility(View.VISIBLE);
            } else {
                clearView.setVisibility(View.VISIBLE);
                showAllView.setVisibility(View.GONE);
            }
        }
    }

    // only the first two entries are shown until the full list is requested
    protected void setHistory(LinkedList<String> history) {
        if (history == null) {
            this.history = new LinkedList<String>();
            hasMore = false;
        } else {
            // With five stored keywords and showAll false, the first two are shown and hasMore is
            // true; with showAll true, all five are shown and hasMore is false.
            if (this.showAll) {
                this.history = history;
            } else if (history.size() <= 2) {
                this.history = history;
            } else {
                this.history = new LinkedList<String>(history.subList(0, 2));
            }
            this.hasMore = this.history.size() < history.size();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class HistoryAdapter extends BaseAdapter {
        private HistoryAdapter() {
        }

        SearchHistoryFragment getFragment() {
            return SearchHistoryFragment.this;
        }

        @Override
        public int getCount() {
            // Zero before setHistory has run, so the adapter can be attached before any history is
            // loaded.
            return SearchHistoryFragment.this.history == null ? 0 : SearchHistoryFragment.this.history.size();
        }

        @Override
        public Object getItem(int position) {
            return SearchHistoryFragment.this.history.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchHistoryFragment.this.getActivity()).inflate(R.layout.listitem_search_history, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_search_history);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_close);
            // Each bind attaches a new delete listener and stores the keyword as the icon's tag,
            // so a reused row removes the entry it currently shows.
            imageView.setOnClickListener(new HistoryDeleteClickListener(this));
            String content = (String) history.get(position);
            textView.setText(content);
            imageView.setTag(content);
            return convertView;
        }
    }

    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(String keyword);
    }

}
