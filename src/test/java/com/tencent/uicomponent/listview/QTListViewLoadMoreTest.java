/*
 * Tests QTListView through its TGPListView subclass, using a listener that only counts the calls
 * it gets. The first test drives load-more through handleViewClick with no layout at all. The
 * second sets the list as an activity's content with three rows, then checks the resting header
 * and a pull.
 */
package com.tencent.uicomponent.listview;

import static com.tencent.dnf.JobTests.pull;
import static com.tencent.dnf.JobTests.run;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.tencent.dnf.components.listview.TGPListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pull-to-load list asks for more once per load, only while enabled, until stopLoadMore; its
 * refresh header takes no room at rest, and a pull past it refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class QTListViewLoadMoreTest {

    /**
     * Counts the onRefresh and onLoadMore calls, so the tests can tell exactly how many times each
     * event fired.
     */
    static class CountingListener implements QTListView.IXListViewListener {
        int loads;

        int refreshes;

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onLoadMore() {
            loads++;
        }
    }

    @Test
    public void footerClickLoadsOnceUntilStopped() {
        QTListView list = new TGPListView(RuntimeEnvironment.getApplication());
        CountingListener listener = new CountingListener();
        list.setXListViewListener(listener);

        // Before setPullLoadEnable(true), a click reports no load.
        list.handleViewClick();
        assertEquals(0, listener.loads);

        list.setPullLoadEnable(true);
        // Two clicks give only one load, because the second click comes while the first load is
        // still open and no stopLoadMore has been called.
        list.handleViewClick();
        list.handleViewClick();
        assertEquals(1, listener.loads);

        // stopLoadMore closes the open load, so the next click starts a second one and loads
        // reaches 2.
        list.stopLoadMore();
        list.handleViewClick();
        assertEquals(2, listener.loads);

        // After the load is stopped and load-more is disabled, a click reports nothing and loads
        // stays at 2.
        list.stopLoadMore();
        list.setPullLoadEnable(false);
        list.handleViewClick();
        assertEquals(2, listener.loads);
    }

    @Test
    public void headerTakesNoRoomAtRestAndPullRefreshes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QTListView list = new TGPListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
        activity.setContentView(list);
        CountingListener listener = new CountingListener();
        list.setXListViewListener(listener);
        run(1);
        // The first child, taken here as the refresh header, must have a height of 0 while nothing
        // is pulled.
        assertEquals(0, list.getChildAt(0).getHeight());

        // After the pull helper runs, exactly one refresh has been reported.
        pull(list, true);
        assertEquals(1, listener.refreshes);
    }
}
