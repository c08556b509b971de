/*
 * Runs a search screen made of a search bar, a history panel held by a SearchHistoryFragment, and
 * a result container. onCreate wires these in a fixed order and opens on the history view. A
 * keyword that is typed or picked from history goes through performSearch, which checks it,
 * records it in history and hands it to the subclass's onSearch; on success, results replace the
 * history view. Emptying the search bar returns to history unless searchMode is RealTime. Listener
 * classes in this package read and write keyword and searchBar directly.
 */
package com.tencent.dnf.base.search;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.tencent.dnf.R;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.components.base.SearchBarView;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.qt.base.net.NetworkHelper;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.util.regex.Pattern;

public abstract class BaseSearchActivity extends NavigationBarActivity {
    private TGPSmartProgress progressDialog;
    /**
     * Last keyword whose search succeeded; the key and history listeners set it and the refresh
     * listener reads it.
     */
    public String keyword;
    protected SearchBarView searchBar;
    protected SearchHistoryFragment historyFragment;
    protected View resultContainer, presetKeywordsContainer;
    /**
     * Only RealTime changes behaviour here: it stops an emptied search bar from switching back to
     * the history view.
     */
    SearchMode searchMode = SearchMode.Normal;

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        hideNavigationBarOnly();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initSearchBar();
        initHistoryFragment();
        initResultContainer();
        // initViews runs after the fragment and result container exist and before showHistoryView,
        // which needs presetKeywordsContainer, so overrides must call super.
        initViews();
        showHistoryView();
    }

    protected void initViews() {
        presetKeywordsContainer = findViewById(R.id.preset_keywords_container);
    }

    public void initSearchBar() {
        searchBar = (SearchBarView) findViewById(R.id.searchBar);
        searchBar.getETInput().setOnKeyListener(new SearchKeyListener(this));
        searchBar.setTextChangeObserver(new SearchTextWatcher(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
    }

    private void initHistoryFragment() {
        // A screen that is created again gets back its fragment, which keeps its key.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.search_history_fragment);
        historyFragment = restored instanceof SearchHistoryFragment ? (SearchHistoryFragment) restored
                : SearchHistoryFragment.newInstance(getHistoryKey());
        historyFragment.setOnHistoryItemClickListener(new HistoryItemListener(this));
        // Skipped when the fragment is already attached or the layout has no history slot, so a
        // restored fragment is not added twice.
        if (!historyFragment.isAdded() && findViewById(R.id.search_history_fragment) != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.search_history_fragment, historyFragment).commit();
        }
    }

    protected String getHistoryKey() {
        return null;
    }

    public void setPopularSearchPanel(PopularSearchPanel popularSearchPanel) {
        if (popularSearchPanel != null) {
            popularSearchPanel.setOnItemClickListener(new PopularItemListener(this));
        }
    }

    private void initResultContainer() {
        resultContainer = findViewById(R.id.result_container);
    }

    /**
     * Returns true only when onSearch accepts the keyword. Empty input, input failing the pattern
     * and an unreachable network each show a toast and return false before history is touched. For
     * example "ab_1" passes the pattern, while "_ab" and "a b" do not.
     */
    protected boolean performSearch(String keyword) {
        boolean result = false;
        if (TextUtils.isEmpty(keyword)) {
            UIUtil.showToast(this, "搜索内容不能为空", false);
            return false;
        // only Chinese characters, letters, digits and underscores, not starting or ending with an underscore
        } else if (!Pattern.matches("^(?!_)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5]+$", keyword)) {
            UIUtil.showToast(this, "搜索内容非法，只接受中英文数字与下划线", false);
            return false;
        } else if (NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
            UIUtil.showToast(this, R.string.network_invalid_msg, false);
        } else {
            // History is recorded before onSearch runs, so the keyword stays in history even if
            // onSearch returns false.
            historyFragment.addHistory(keyword);
            result = onSearch(keyword);
            if (result) {
                showResultView();
            }
        }
        return result;
    }

    protected abstract boolean onSearch(String keyword);

    protected void onRefresh(String keyword) {

    }

    protected void onLoadMore(String keyword) {

    }

    protected boolean isPullRefreshEnable() {
        return false;
    }

    protected boolean isPullLoadEnable() {
        return false;
    }

    protected void showResultView() {
        searchBar.hideSoftInput();
        resultContainer.setVisibility(View.VISIBLE);
        presetKeywordsContainer.setVisibility(View.GONE);
    }

    protected void showHistoryView() {
        resultContainer.setVisibility(View.GONE);
        presetKeywordsContainer.setVisibility(View.VISIBLE);
        historyFragment.refreshHistory();
    }

    /**
     * The progress view is created on first use and reused after that.
     */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new TGPSmartProgress(this);
        }
        progressDialog.show(message);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public enum SearchMode {
        Normal,
        RealTime
    }

}
