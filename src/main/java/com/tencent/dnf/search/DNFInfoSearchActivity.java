/*
 * DNF news search screen. It lazily creates one highlighting adapter, starts each new search from
 * page 0, parses the JSON reply with Gson and applies it on the UI thread through
 * SearchResultRunnable.
 */
package com.tencent.dnf.search;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.dnf.search.model.SearchData;
import com.tencent.dnf.web.InfoDetailActivity;

/**
 * DNF快讯/快讯搜索Activity
 */
public class DNFInfoSearchActivity extends BaseInfoSearchActivity {

    DNFInfoSearchAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected BaseAdapter createAdapter() {
        if (this.adapter == null) {
            this.adapter = new DNFInfoSearchAdapter(new DefaultSearchViewAction(this));
        }
        return this.adapter;
    }

    @Override
    protected void onItemSelected(Object entity) {
        InfoData data = (InfoData) entity;
        if (data != null) {
            InfoDetailActivity.launch(this, data.url);
        }
    }

    @Override
    protected boolean onSearch(String keyword) {
        showProgress("正在搜索");
        // Resetting currentPage makes SearchResultRunnable replace rather than append the list.
        // The adapter must already exist from createAdapter, since setKeyword is called on it.
        this.currentPage = 0;
        searchArticles(BaseInfoSearchActivity.URL, keyword, this.appName);
        this.adapter.setKeyword(keyword);
        return true;
    }

    @Override
    protected void handleSearchResult(String resultStr) {
        Gson gson = new Gson();
        // Runs on the download callback's thread. A parse exception propagates to
        // SearchDownloadCallback, which logs it.
        SearchData data = gson.fromJson(resultStr, SearchData.class);
        runOnUiThread(new SearchResultRunnable(this, data));
    }
}
