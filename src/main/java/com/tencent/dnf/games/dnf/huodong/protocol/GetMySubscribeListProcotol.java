/*
 * Requests the user's subscribed activities over the BaseProtocol message channel. encodeRequest
 * packs the uin, the activity element type, a timestamp cursor and a page size of 10 into a
 * GetSubscribeReq. parseResponse decodes the GetSubscribeRsp payload and sets a result code. On
 * success it parses each subscription's JSON into a HuoDongInfo. Result.lastTimestamp carries the
 * server's cursor for the following request.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.component.utils.StringUtils;
import com.tencent.dnf.games.dnf.huodong.HuoDongInfo;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.dnf.util.JsonUtil;
import com.tencent.protocol.subscribe.GetSubscribeReq;
import com.tencent.protocol.subscribe.GetSubscribeRsp;
import com.tencent.protocol.subscribe.mtgp_subscribe_cmd_types;
import com.tencent.protocol.subscribe.mtgp_subscribe_subcmd_types;
import com.tencent.protocol.subscribe.subscribe_elements_types;
import com.tencent.protocol.subscribe.subscriptions;
import com.tencent.qt.base.net.Message;
import com.tencent.share.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 获取订阅活动列表协议。 */
public class GetMySubscribeListProcotol
extends
BaseProtocol<GetMySubscribeListProcotol.Param, GetMySubscribeListProcotol.Result> {

	@Override
	protected int getCmd() {
		return mtgp_subscribe_cmd_types.CMD_ACTIVE_SUBSCRIBE.getValue();
	}

	@Override
	protected int getSubCmd() {
		return mtgp_subscribe_subcmd_types.SUBCMD_GET_SUBSCRIBE_LIST.getValue();
	}

	@Override
	protected byte[] encodeRequest(Param param) {
		GetSubscribeReq.Builder builder = new GetSubscribeReq.Builder();
		builder.uin(param.uin);
		builder.element_type(subscribe_elements_types.ELEMENTS_DNF_ACTIVITY);
		builder.timestamp(param.timestamp);
		// Page size is fixed at 10 entries per request.
		builder.num(10);
		return builder.build().toByteArray();
	}

	@Override
	protected Result parseResponse(Param param, Message msg) {
		Result result = new Result();
		try {
			GetSubscribeRsp rsp = (GetSubscribeRsp) WireHelper.getWire().parseFrom(
					msg.payload, GetSubscribeRsp.class);
			// A missing reply or result code maps to -4 with a service error message. A non-zero
			// server code also maps to -4, so only errMsg tells the two apart.
			if (null == rsp || null == rsp.result) {// 服务异常
				result.result = -4;
				result.errMsg = "服务异常";
			} else {
				if (rsp.result != 0) {
					result.result = -4;
					result.errMsg = "DNF订阅活动失败";
				} else {
					result.result = 0;
					result.lastTimestamp = rsp.last_timestamp;
					// Without a subscription list, items stays null even though result is 0, which
					// is why MySubscribeListCallback checks for null.
					if (rsp.subscription != null) {
						List<HuoDongInfo> items = new ArrayList<HuoDongInfo>();
						for (subscriptions sub : rsp.subscription) {
							// Each entry is parsed in its own try, so a malformed entry is skipped
							// and the others are kept.
							try {
								Map<String, Object> map = JsonHelper
										.toMap(new JSONObject(sub.element_json));
								HuoDongInfo info = new HuoDongInfo();
								info.huodongId = StringUtils.toLong(JsonUtil.getString(
										map, "id"));
								info.huodongType = StringUtils.toInt((Object) JsonUtil.getString(
										map, "type"));
								info.huodongName = JsonUtil
										.getString(map, "title");
								info.huodongPrize = JsonUtil.getString(map,
										"prize");
								info.headUrl = JsonUtil.getString(map,
										"image_url");
								info.linkUrl = JsonUtil.getString(map, "url");
								info.startTime = JsonUtil.getString(map,
										"begin_date");
								info.endTime = JsonUtil
										.getString(map, "end_date");
								info.enterType = StringUtils.toInt((Object) JsonUtil.getString(
										map, "join_form"));
								info.weekDay = StringUtils.toInt((Object) JsonUtil.getString(
										map, "join_day"));
								// Here attention goes through StringUtils.toBoolean, unlike the
								// HTTP parsers, which compare it with 1.
								info.bSubscribe = StringUtils.toBoolean(JsonUtil.getString(
										map, "attention"));
								info.huodongStatus = StringUtils.toInt((Object) JsonUtil.getString(
										map, "state"));
								info.statusDes = JsonUtil.getString(map,
										"state_str");
								info.commentId = JsonUtil.getString(map,
										"comment_info");
								items.add(info);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						result.items = items;
					}
				}
			}
		} catch (Exception e) {
			// A decode failure is only logged, and the partly filled result is still returned.
			TLog.printStackTrace(e);
		}

		return result;
	}

	/**
	 * Request parameters with chainable setters, e.g. new Param().setUin(u).setTimestamp(t).
	 */
	public static class Param {
		public long uin;
		public int timestamp;

		public Param setUin(long uin) {
			this.uin = uin;
			return this;
		}

		public Param setTimestamp(int timestamp) {
			this.timestamp = timestamp;
			return this;
		}
	}

	public static class Result extends ProtocolResult {
		/**
		 * Server's last_timestamp, set only when the result code is 0.
		 */
		public int lastTimestamp;
		public List<HuoDongInfo> items;
	}

}
