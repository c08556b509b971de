/*
 * Base search screen for news articles. It builds a paged query URL from the keyword, page size,
 * current page and app name, downloads it, and hands the response text to a subclass through
 * handleSearchResult. The app name arrives as an Intent extra set by launch and also scopes the
 * saved search history. currentPage is read here but advanced by result handling elsewhere, so
 * refresh and load-more request whatever page is current.
 */
package com.tencent.dnf.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.tencent.common.downloader.Downloader;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.search.BaseListSearchActivity;
import com.tencent.dnf.util.DebugConfig;

/**
 * DNF快讯/快讯搜索Activity
 */
public abstract class BaseInfoSearchActivity extends BaseListSearchActivity {
    public static final String APP_DNF = "dnf";
    public static final String APP_LOL = "lol";
    public static final String APP_KEY = "app";
    public static final String URL = "http://news.example/php_cgi/tgp_news_iso/php/comm_search_articles.php" +
            "?keyword=%s&num=%d&page=%d&game_name=%s&app=dnfapp";

    public static final int PAGE_SIZE = 10;

    protected String appName;
    protected int currentPage;

    /**
     * The caller chooses the concrete subclass. The app value is stored under APP_KEY and read
     * back in onCreate.
     */
    public static void launch(FragmentActivity activity, String app, Class targetClz) {
        Intent intent = new Intent(activity, targetClz);
        intent.putExtra(APP_KEY, app);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dnf_search_info;
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appName = getIntent().getStringExtra(APP_KEY);
    }

    private void showEmptyHint(String content) {
        this.emptyView.setContent(content);
    }

    @Override
    protected void initViews() {
        super.initViews();
        searchBar.getETInput().setFocusable(true);
        searchBar.getETInput().requestFocus();
        // Search input is capped at 50 characters.
        InputFilter[] filter = {new InputFilter.LengthFilter(50)};
        searchBar.getETInput().setFilters(filter);
        searchBar.setHint("搜索");
        showEmptyHint("没有找到搜索对象");
    }

    @Override
    protected String getHistoryKey() {
        // The key combines app name and session id, so history is kept apart per app and per
        // session. A missing app extra puts the text null into the key.
        return "Info_Search_History_" + this.appName + "_" + TApplication.getInstance().getSession().getSessionId();
    }

    @Override
    protected void onLoadMore(String keyword) {
        searchArticles(BaseInfoSearchActivity.URL, keyword, this.appName);
    }

    @Override
    protected void onRefresh(String keyword) {
        super.onRefresh(keyword);
        searchArticles(BaseInfoSearchActivity.URL, keyword, this.appName);
    }

    protected void searchArticles(String url, String keyword, String app) {
        // Example: keyword a b, page 0 and app dnf give keyword=a%20b&num=10&page=0&game_name=dnf,
        // because Uri.encode percent-encodes the space.
        url = String.format(url, Uri.encode(keyword), BaseInfoSearchActivity.PAGE_SIZE, currentPage, app);
        Downloader downloader = Downloader.Factory.create(DebugConfig.rewriteUrl(url), false);
        downloader.load(new SearchDownloadCallback(this));
    }

    /**
     * 处理点击事件，列表情况下点击界面弹出虚拟键盘情况：
     * gone会强制隐藏当前的 Keyboard
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch only hides the keyboard and returns that call's result
        // without reaching super.onTouchEvent.
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) this
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(this
                            .getCurrentFocus().getWindowToken(),
                    0);
        }
        return super.onTouchEvent(event);
    }

    protected abstract void handleSearchResult(String resultStr);
}
