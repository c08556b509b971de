/*
 * Hosts the gift tab: it builds a pull-to-refresh list around DNFGiftAdapter, loads the first page
 * when its view is created, and reloads from the start on pull. Gift pages come from
 * GetGiftListProtocol, and responses return through onGiftListResult, which stores the paging
 * cursor and either replaces or extends the adapter's list. Claim requests go through
 * ObtainGiftProtocol behind a progress dialog. The fragment subscribes to achievement-info update
 * events in onCreate and unsubscribes in onDestroy.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.games.dnf.EmptyView;

/**
 * 礼包tab
 */

public class DNFGiftFragment extends BaseFragment {

    private static final String TAG = "devuser|DNFGiftFragment";

    TGPSmartProgress progress;

    PullToRefreshListView listView;

    DNFGiftAdapter adapter;

    /**
     * Copied from the latest successful page response; stays at its last value when a response
     * carries no data.
     */
    boolean hasMore;

    /**
     * Server-supplied start position for the next page; only used when requestGiftList is called
     * with requestNewest false.
     */
    private int nextPos;

    public Subscriber<DNFBadgeFragment.OnAchieveBasicInfoUpdateEvent> achieveUpdateSubscriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed in onCreate rather than onCreateView, so it lives across view recreation and
        // is released only in onDestroy.
        achieveUpdateSubscriber = new GiftFragmentInfoSubscriber(this);
        DNFBadgeFragment.OnAchieveBasicInfoUpdateEvent.subscribe(achieveUpdateSubscriber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears child fragments left from a previous view before building a fresh one.
        clearChildFragmentManager();
        View v = inflater.inflate(R.layout.fragment_dnf_gift, container, false);
        initView(v);
        PageHelper.showLoading(v);
        // Each view creation shows a loading state and requests the first page; onGiftListResult
        // hides the loading state again.
        requestGiftList(true);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }

        // Unsubscribing keeps the event source from holding or calling this fragment after it is
        // destroyed.
        if (achieveUpdateSubscriber != null) {
            DNFBadgeFragment.OnAchieveBasicInfoUpdateEvent.unsubscribe(achieveUpdateSubscriber);
            achieveUpdateSubscriber = null;
        }
    }

    private void initView(View parent) {
        progress = new TGPSmartProgress(getActivity());

        listView = (PullToRefreshListView) parent.findViewById(R.id.list_view);
        {
            TLog.debug(TAG, "[initView] set listView Mode.PULL_FROM_START");
            // Only pull-from-start is enabled here, so at this point pulling can refresh but not
            // load more.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.setShowIndicator(false);
        }

        EmptyView emptyView = new EmptyView(BaseApp.getInstance(), EmptyView.LOGO_TYPE.LOGO_DNF_COMMON);
        listView.setEmptyView(emptyView);
        {
            listView.setOnRefreshListener(new GiftFragmentRefreshListener(this));
        }
        // Adapter clicks go to GiftFragmentListener built with this fragment.
        adapter = new DNFGiftAdapter(getActivity());
        adapter.setListener(new GiftFragmentListener(this));
        listView.setAdapter(adapter);
    }

    void requestObtainGift(DNFGiftAdapter.GiftItem item) {
        GetGiftListProtocol.Gift gift = item.getGift();
        TLog.debug(TAG, String.format("[requestObtainGift] gift = %s", gift));
        // The dialog stays up until the ObtainGiftCallback handling closes it; the item is passed
        // along so the callback can update that row.
        progress.show("领取中...");
        ObtainGiftProtocol.Param param
                = new ObtainGiftProtocol.Param(userContext, gameContext, gift.index);
        new ObtainGiftProtocol().send(param, new ObtainGiftCallback(this, item));
    }

    void requestGiftList(boolean requestNewest) {
        TLog.debug(TAG, "[requestGiftList] about to post req");
        // Passing null as the start position asks for the first page; otherwise the cursor from
        // the previous response continues paging.
        GetGiftListProtocol.Param param
                = new GetGiftListProtocol.Param(userContext, gameContext, requestNewest ? null : nextPos);
        new GetGiftListProtocol().send(param, new GiftListCallback(this, requestNewest));
    }

    final void onGiftListResult(boolean requestNewest,
                                GetGiftListProtocol.Param param) {
        // The refresh indicator and loading view are cleared even when the response is null, so a
        // failed request never leaves the spinner running.
        listView.onRefreshComplete();
        PageHelper.hideLoading(getView());

        if (param != null) {
            hasMore = param.hasMore;
            nextPos = param.nextPos;

            // A newest-first request replaces the list, while a paging request appends to it.
            if (requestNewest) {
                adapter.setGiftList(param.giftList);
            } else {
                adapter.appendGiftList(param.giftList);
            }

            // GiftListModeUpdater runs in a later message on this thread's looper, after the
            // adapter has taken the new data.
            new Handler().post(new GiftListModeUpdater(this));
        }
    }


}
