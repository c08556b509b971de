/*
 * Applies a page of activity results to DNFHuoDFragment. The first page replaces the adapter data
 * and later pages are appended. The page index then advances, and pull-to-load is turned off once
 * the server reports the end.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.dnf.games.dnf.huodong.protocol.GetHuoDProtocol;
import com.tencent.dnf.network.ProtocolCallbackWrapper;

/**
 * 活动列表数据回调
 * @see com.tencent.dnf.games.dnf.huodong.protocol.GetHuoDProtocol
 */
class HuoDDataCallback extends ProtocolCallbackWrapper {
	final DNFHuoDFragment fragment;

	HuoDDataCallback(DNFHuoDFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleSuccess(Object obj) {
		handleResult((GetHuoDProtocol.Result) obj);
	}
	
	public void handleResult(GetHuoDProtocol.Result result) {
		fragment.onLoadFinished();
		// E.g. the first reply arrives with pageIndex 0, so setData runs and pageIndex becomes 1;
		// the next reply is appended.
		if (fragment.pageIndex == 0) {
			fragment.adapter.setData(result.items);
		} else {
			fragment.adapter.addData(result.items);
		}
		fragment.pageIndex++;
		if(result.isEnd) {
			fragment.listView.setPullLoadEnable(false);
		} else {
			fragment.listView.setPullLoadEnable(true);
		}
		fragment.listView.notifyLoadSuccess();
	}
	
	@Override
	public void handleFailure(int errorCode, String errorMsg) {
		// Failure and timeout only end the load; pageIndex is unchanged, so the next load asks for
		// the same page again.
		fragment.onLoadFinished();
	}
	
	@Override
	public void handleTimeout() {
		fragment.onLoadFinished();
	}
}
