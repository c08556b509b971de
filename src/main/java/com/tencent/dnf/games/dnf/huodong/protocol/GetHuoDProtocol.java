/*
 * Abstract entry point for fetching pages of activities. create always returns the HTTP
 * implementation, and fetchPage delivers a Result with the items and whether the last page was
 * reached.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.dnf.games.dnf.huodong.HuoDongInfo;
import com.tencent.dnf.network.ProtocolCallback;

import java.util.List;

/** 协议接口。 */
public abstract class GetHuoDProtocol {

	public static GetHuoDProtocol create() {
		return new GetHuoDHttpProtocol();
	}

	public abstract void fetchPage(int page,
			final ProtocolCallback<Result> callback);

	public static class Result {
		public boolean isEnd;
		public List<HuoDongInfo> items;
		
		public Result(boolean bEnd, List<HuoDongInfo> infos) {
			isEnd = bEnd;
			items = infos;
		}
	}
}
