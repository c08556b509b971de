/*
 * Shows the regular-activities list screen as a pull-to-refresh, load-more expandable list.
 * onCreate sets up the navigation bar, builds the list and its DNFNormalHuoDListAdapter, then asks
 * for the current page through GetNormalHuoDProtocol with a NormalHuoDCallback. The loading flag
 * lets only one request run at a time. stopLoading clears the flag and ends both list animations,
 * so anything that finishes a load must call it.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.content.Context;
import android.content.Intent;

import com.tencent.dnf.R;
import com.tencent.dnf.components.listview.TGPExpandableListView;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.games.dnf.huodong.protocol.GetNormalHuoDProtocol;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.base.net.NetworkHelper;

public class DNFNormalHuoDActivity extends NavigationBarActivity {
	DNFNormalHuoDListAdapter adapter;
	TGPExpandableListView listView;
	/**
	 * Page index passed to fetchPage; 0 is the first page. refresh resets it to 0 even when a load
	 * is already running and the new load is skipped.
	 */
	int page = 0;
	/**
	 * Set by loadData and cleared only by stopLoading; while true, further loadData calls do
	 * nothing.
	 */
	private boolean loading = false;

	public static void launch(Context context) {
		Intent intent = new Intent(context, DNFNormalHuoDActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_dnf_normal_huodong;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		enableBackBarButton();
		setTitle("常规活动");
		setDNFBackground();
		initViews();
		loadData();
	}

	public void refresh() {
		page = 0;
		loadData();
	}

	private void initViews() {
		listView = (TGPExpandableListView) findViewById(R.id.elv_dnf_normal_huodong);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new NormalHuoDRefreshListener(this));
		adapter = new DNFNormalHuoDListAdapter(activity);
		listView.setAdapter(adapter);
	}

	final void loadData() {
		if (!loading) {
			loading = true;
			// With no network, the toast is shown and stopLoading runs right away, so the flag is
			// cleared and the list's spinners stop without a request being sent.
			if(NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
				TToast.show(activity, R.string.network_invalid_msg, false);
				stopLoading();
			} else {
				GetNormalHuoDProtocol.create().fetchPage(page, new NormalHuoDCallback(this));
			}
		}
	}

	final void stopLoading() {
		loading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
