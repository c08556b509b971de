/*
 * Badge tab that, when its view is created, reads its context parcels, shows a loading state, asks
 * for achievement info and requests the first page of badges. Badge pages feed DNFBadgeAdapter
 * through onBadgeListResult, which tracks the paging offset. reportPageExit pushes the achievement
 * info's active value into the header level and the adapter's owned points, then publishes it as
 * an OnAchieveBasicInfoUpdateEvent. Claiming a badge shows a progress dialog and sends an exchange
 * request with the badge id.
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
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.games.dnf.EmptyView;

public class DNFBadgeFragment extends BaseFragment {
	PullToRefreshListView listView;
	DNFBadgeAdapter adapter;
	TGPSmartProgress progress;
	private BadgeHeaderViewHolder headerViewHolder = new BadgeHeaderViewHolder();
	boolean hasMore;
	private int nextOffset;
	GetAchieveBasicInfoProtocol.Param achieveInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before any request, because both protocol params are built from userContext and
		// gameContext.
		clearChildFragmentManager();
		View root = inflater.inflate(R.layout.fragment_dnf_badge, container, false);
		initView(root);
		PageHelper.showLoading(root);
		reportPageEnter();
		requestBadgeList(true);
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed and dropped here so that a dialog still showing is closed along with the
		// fragment.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	private void initView(View root) {
		progress = new TGPSmartProgress(getActivity());

		headerViewHolder.bind(root);

		listView = (PullToRefreshListView) root.findViewById(R.id.list_view);
		TLog.log("quillfox|DNFBadgeFragment", "[initView] set listView Mode.PULL_FROM_START");
		// Only a pull down from the top triggers a refresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setShowIndicator(false);
		listView.setEmptyView(new EmptyView(BaseApp.getInstance(), EmptyView.LOGO_TYPE.LOGO_DNF_COMMON));
		listView.setOnRefreshListener(new BadgeFragmentRefreshListener(this));

		adapter = new DNFBadgeAdapter(getActivity());
		adapter.setListener(new BadgeFragmentExchangeListener(this));
		listView.setAdapter(adapter);
	}

	void requestExchangeBadge(DNFBadgeAdapter.BadgeItem data) {
		GetBadgeListProtocol.Badge badge = data.getBadge();
		TLog.log("quillfox|DNFBadgeFragment", String.format("[requestExchangeBadge] badge = %s", badge));
		progress.show("领取中...");
		ExchangeBadgeProtocol.Param param = new ExchangeBadgeProtocol.Param(userContext, gameContext, badge.id);
		new ExchangeBadgeProtocol().send(param, new ExchangeBadgeCallback(this, data, badge));
	}

	void requestBadgeList(boolean setNextPosAsNull) {
		TLog.log("quillfox|DNFBadgeFragment", "[requestBadgeList] about to post req");
		// The first page is requested with a null position and later pages use the offset from the
		// previous reply; the same flag is handed to BadgeListCallback.
		Integer nextPos = setNextPosAsNull ? null : nextOffset;
		GetBadgeListProtocol.Param param = new GetBadgeListProtocol.Param(userContext, gameContext, nextPos);
		new GetBadgeListProtocol().send(param, new BadgeListCallback(this, setNextPosAsNull));
	}

	final void onBadgeListResult(boolean firstPage, GetBadgeListProtocol.Param param) {
		// The refresh indicator and loading overlay are cleared even when the reply is null, which
		// leaves the paging state and rows untouched.
		listView.onRefreshComplete();
		PageHelper.hideLoading(getView());
		if (param != null) {
			hasMore = param.hasMore;
			nextOffset = param.nextPos;
			if (firstPage) {
				adapter.setBadgeList(param.badgeList);
			} else {
				adapter.appendBadgeList(param.badgeList);
			}
			// Posting to a Handler on the current thread's looper runs BadgeListModeUpdater after
			// this call returns, once the adapter already holds the new rows.
			Handler handler = new Handler();
			handler.post(new BadgeListModeUpdater(this));
		}
	}

	final void reportPageEnter() {
		TLog.log("quillfox|DNFBadgeFragment", "[requestAchieveBasicInfo] about to post req");
		GetAchieveBasicInfoProtocol.Param param = new GetAchieveBasicInfoProtocol.Param(userContext, gameContext);
		new GetAchieveBasicInfoProtocol().send(param, new AchieveInfoCallback(this));
	}

	final void reportPageExit() {
		TLog.log("quillfox|DNFBadgeFragment", String.format("[onAchieveBasicInfoUpdate] achieveBasicInfo = %s", achieveInfo));
		// achieveInfo must be set before this runs; its activeValue serves both as the header
		// level and as the points the adapter compares against badge costs.
		headerViewHolder.setLevel(achieveInfo.activeValue);
		adapter.setOwnedPoints(achieveInfo.activeValue);
		OnAchieveBasicInfoUpdateEvent event = OnAchieveBasicInfoUpdateEvent.from(achieveInfo);
		event.publish();
	}

	public static class OnAchieveBasicInfoUpdateEvent {
		GetAchieveBasicInfoProtocol.Param param;

		public static OnAchieveBasicInfoUpdateEvent from(GetAchieveBasicInfoProtocol.Param param) {
			// Returns null for a null param, so the caller gets no event to publish.
			OnAchieveBasicInfoUpdateEvent event = null;
			if (param == null) {
				return event;
			}
			event = new OnAchieveBasicInfoUpdateEvent();
			event.param = param;
			return event;
		}

		/**
		 * Subscribers register under this class, the type of the instance that publish sends.
		 */
		public static void subscribe(Subscriber<OnAchieveBasicInfoUpdateEvent> subscriber) {
			NotificationCenter.getInstance().subscribe(OnAchieveBasicInfoUpdateEvent.class, subscriber);
		}

		public static void unsubscribe(Subscriber<OnAchieveBasicInfoUpdateEvent> subscriber) {
			NotificationCenter.getInstance().unsubscribe(OnAchieveBasicInfoUpdateEvent.class, subscriber);
		}

		public void publish() {
			TLog.log("quillfox|DNFBadgeFragment", String.format("[publish] event = %s", this));
			NotificationCenter.getInstance().publish(this);
		}

		@Override
		public String toString() {
			return "OnAchieveBasicInfoUpdateEvent{" +
					"param=" + param +
					'}';
		}
	}
}
