package com.tencent.uicomponent.listview;

import static org.junit.Assert.assertEquals;

import com.tencent.dnf.components.listview.TGPListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pull-to-load list asks for more once per load, only while enabled, until stopLoadMore. */
@RunWith(RobolectricTestRunner.class)
public class QTListViewLoadMoreTest {

    static class CountingListener implements QTListView.IXListViewListener {
        int loads;

        @Override
        public void onRefresh() {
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

        list.handleViewClick();
        assertEquals(0, listener.loads);

        list.setPullLoadEnable(true);
        list.handleViewClick();
        list.handleViewClick();
        assertEquals(1, listener.loads);

        list.stopLoadMore();
        list.handleViewClick();
        assertEquals(2, listener.loads);

        list.stopLoadMore();
        list.setPullLoadEnable(false);
        list.handleViewClick();
        assertEquals(2, listener.loads);
    }
}
