/*
 * Asks the switch server for the state of named switches under one key and copies the returned
 * name/value pairs into the caller's Param. BaseProxy.send calls getCmdType, getSubCmdType and
 * encodeRequest to build the request. parseResponse later decodes the reply and fills Param.pairs
 * only when the server result is 0, so callers should read pairs only after a success.
 */
package com.tencent.dnf.setting.gamemessage;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.util.BaseProxy;
import com.tencent.protocol.switchsvr.GetSwitchReq;
import com.tencent.protocol.switchsvr.GetSwitchRsp;
import com.tencent.protocol.switchsvr.SwitchPair;
import com.tencent.protocol.switchsvr.SwitchType;
import com.tencent.protocol.switchsvr.switchsvr_cmd_types;
import com.tencent.protocol.switchsvr.switchsvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 协议名称:获取开关状态
 * 
 */
public class GetSwitchListProxy extends BaseProxy<GetSwitchListProxy.Param>
{
	@Override
	protected int getCmdType()
	{
		return switchsvr_cmd_types.CMD_SWITCHSVR.getValue();
	}

	@Override
	protected int getSubCmdType()
	{
		return switchsvr_subcmd_types.SUBCMD_GET_SWITCH.getValue();
	}

	@Override
	protected byte[] encodeRequest(Param param)
	{
		// A null param or key gives an empty body instead of an exception, and BaseProxy.send
		// still passes that body to the network engine.
		if(param == null || param.key == null)
		{
			return new byte[0];
		}

		GetSwitchReq.Builder builder = new GetSwitchReq.Builder();

		builder.switch_type(SwitchType.SWITCH_TYPE_MTGP.getValue());
		builder.switch_key(ByteString.encodeUtf8(param.key));
		builder.switch_name_list(param.nameList);
		return builder.build().toByteArray();
	}

	@Override
	protected int parseResponse(byte[] rsp, Param param)
	{
		// The result stays -1 when the bytes cannot be parsed or carry no result field, which fits
		// the BaseProxy rule that 0 means success.
		int result = -1;

		try
		{
			GetSwitchRsp info = WireHelper.wire().parseFrom(rsp, GetSwitchRsp.class);

			if(info != null && info.result != null)
			{
				result = info.result;
				if(result == 0)
				{
					param.pairs = Param.toLocalPairs(info.switch_pair_list);
				}
			}
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static class Param
	{
		public List<LocalSwitchPair> pairs;// 开关状态
		public String key;// 开关key（MTGP类型下的uuid）
		public List<ByteString> nameList;

		public static List<LocalSwitchPair> toLocalPairs(List<SwitchPair> pairs)
		{
			List<LocalSwitchPair> result = new ArrayList<LocalSwitchPair>();
			// The input list must be non-null because it is iterated directly. Pairs without a
			// name are dropped, so the result can be shorter than the input.
			for(SwitchPair pair : pairs)
			{
				if(pair != null && pair.switch_name != null)
				{
					LocalSwitchPair p = new LocalSwitchPair();
					p.name = pair.switch_name.utf8();
					p.value = pair.switch_value;
					result.add(p);
				}
			}
			return result;
		}

	}
}
