package com.tencent.dnf.games.dnf.info;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.newsFragment;
import static com.tencent.dnf.JobTests.pull;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.showsNews;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.web.InfoDetailActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The main screen's news tab shows the stand-in feed's first page under a banner of its ads, pulling up appends
 * the next page, a picked item opens its detail page, and a dnfpage link in that page opens the page it names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsJobTest {

    @Test
    public void newsListShowsPagesAndOpensDetail() throws Exception {
        MainExActivity activity = signIn("10001");
        run(20);

        DNFInfoContentFragment news = newsFragment(activity);
        assertEquals(3, news.adapter.getCount());
        assertEquals("Server maintenance on Thursday", ((InfoData) news.adapter.getItem(0)).title);
        // the list's banner shows the feed's ads
        assertTrue(findByText(news.pullListView.getRefreshableView(), "Guild wars season opens").isShown());
        assertTrue(showsNews(news.pullListView.getRefreshableView(), "Server maintenance on Thursday"));

        // the user scrolls to the end of the list and pulls up
        news.pullListView.getRefreshableView().scrollListBy(1000);
        run(2);
        pull(news.pullListView, false);
        run(20);

        assertEquals(5, news.adapter.getCount());
        assertEquals("New dungeon opens", ((InfoData) news.adapter.getItem(1)).title);
        assertEquals("Spring festival recap", ((InfoData) news.adapter.getItem(4)).title);
        news.pullListView.getRefreshableView().scrollListBy(1000);
        run(2);
        assertTrue(showsNews(news.pullListView.getRefreshableView(), "Spring festival recap"));

        // a picked item opens its detail page, which loads the item's page from the web stand-in
        ListView list = news.pullListView.getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount() + 4, 4);
        InfoDetailActivity page = follow(activity, InfoDetailActivity.class);
        run(5);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/news\\.example/news/105\\.html\\?app=dnfapp"));

        // the page's dnfpage link, tapped, opens the news page it names
        Matcher link = Pattern.compile("href=\"(dnfpage://[^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get("stubs/standin/web/news.example/news/105.html")), "UTF-8"));
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        InfoDetailActivity related = follow(page, InfoDetailActivity.class);
        run(5);
        assertTrue(shadowOf((WebView) related.findViewById(R.id.webview)).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/news\\.example/news/104\\.html\\?app=dnfapp"));

        // a link to a page whose address holds a percent escape loads that address as it is
        WebView relatedWeb = (WebView) related.findViewById(R.id.webview);
        shadowOf(relatedWeb).getWebViewClient().shouldOverrideUrlLoading(relatedWeb,
                "dnfpage://info_detail?url=" + Uri.encode("http://news.example/news/104.html?app=dnfapp&tag=spring%20festival"));
        InfoDetailActivity tagged = follow(related, InfoDetailActivity.class);
        run(5);
        String taggedUrl = shadowOf((WebView) tagged.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(taggedUrl, taggedUrl.endsWith("/news.example/news/104.html?app=dnfapp&tag=spring%20festival"));
    }

}
