package com.tencent.dnf.games.dnf.info;

import static org.junit.Assert.assertEquals;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.dnf.games.dnf.info.model.InfoData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page of the news list is appended, moves nextPage on, and pulling up stays only while next_page. */
@RunWith(RobolectricTestRunner.class)
public class DNFInfoContentFragmentTest {

    @Test
    public void nextPageIsAppendedUntilTheLastPage() {
        DNFInfoContentFragment fragment = new DNFInfoContentFragment();
        fragment.adapter = new DNFInfoContentFragment.InfoAdapter<>();
        fragment.pullListView = new PullToRefreshListView(RuntimeEnvironment.getApplication());
        List<InfoData> first = new ArrayList<>();
        InfoData a = new InfoData();
        a.title = "a";
        first.add(a);
        fragment.adapter.setData(first);
        fragment.nextPage = 1;

        fragment.handleResult("{\"news\":[{\"title\":\"b\"},{\"title\":\"c\"}],\"next_page\":true,\"last_timestamp\":5}");

        assertEquals(3, fragment.adapter.getCount());
        assertEquals("a", ((InfoData) fragment.adapter.getItem(0)).title);
        assertEquals("c", ((InfoData) fragment.adapter.getItem(2)).title);
        assertEquals(2, fragment.nextPage);
        assertEquals(5L, fragment.lastTimestamp);
        assertEquals(PullToRefreshBase.Mode.BOTH, fragment.pullListView.getMode());

        fragment.handleResult("{\"news\":[{\"title\":\"d\"}],\"next_page\":false}");

        assertEquals(4, fragment.adapter.getCount());
        assertEquals(3, fragment.nextPage);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, fragment.pullListView.getMode());

        fragment.handleResult("not json");

        assertEquals(4, fragment.adapter.getCount());
        assertEquals(3, fragment.nextPage);
    }
}
