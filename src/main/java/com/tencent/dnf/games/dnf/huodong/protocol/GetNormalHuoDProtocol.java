/*
 * Abstract entry point for loading pages of normal activities. create always returns
 * GetNormalHuoDHttpProtocol, and fetchPage reports a Result with the items and an isEnd flag for
 * the last page.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.dnf.games.dnf.huodong.HuoDongInfo;
import com.tencent.dnf.network.ProtocolCallback;

import java.util.List;

/** 协议接口。 */
public abstract class GetNormalHuoDProtocol {
	
	public static GetNormalHuoDProtocol create() {
		return new GetNormalHuoDHttpProtocol();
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
