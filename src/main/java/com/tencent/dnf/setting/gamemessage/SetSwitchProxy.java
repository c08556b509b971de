/*
 * Sends new switch values for one uuid to the switch server and reports the server's result code.
 * BaseProxy.send builds the body through encodeRequest, which converts Param.pairs into protocol
 * pairs and logs the request. parseResponse only extracts the result and writes nothing back into
 * Param.
 */
package com.tencent.dnf.setting.gamemessage;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.util.BaseProxy;
import com.tencent.protocol.switchsvr.SetSwitchReq;
import com.tencent.protocol.switchsvr.SetSwitchRsp;
import com.tencent.protocol.switchsvr.SwitchPair;
import com.tencent.protocol.switchsvr.SwitchType;
import com.tencent.protocol.switchsvr.switchsvr_cmd_types;
import com.tencent.protocol.switchsvr.switchsvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 协议名称:设置开关状态
 * 
 */
public class SetSwitchProxy extends BaseProxy<SetSwitchProxy.Param>
{
	@Override
	protected int getCmdType()
	{
		return switchsvr_cmd_types.CMD_SWITCHSVR.getValue();
	}

	@Override
	protected int getSubCmdType()
	{
		return switchsvr_subcmd_types.SUBCMD_SET_SWITCH.getValue();
	}

	@Override
	protected byte[] encodeRequest(Param param)
	{
		// Only param and uuid are checked here. toSwitchPairs iterates pairs directly, so pairs
		// must be non-null whenever uuid is set.
		if(param == null || param.uuid == null)
		{
			return new byte[0];
		}

		SetSwitchReq.Builder builder = new SetSwitchReq.Builder();

		builder.switch_type(SwitchType.SWITCH_TYPE_MTGP.getValue());
		builder.switch_key(ByteString.encodeUtf8(param.uuid));
		builder.switch_pair_list(Param.toSwitchPairs(param.pairs));

		TLog.info("Switch","SetSwitchProxy,请求参数：" + param.toString());

		return builder.build().toByteArray();

	}

	@Override
	protected int parseResponse(byte[] rsp, Param param)
	{
		// The result stays -1 if parsing fails or the result field is absent.
		int result = -1;

		try
		{
			SetSwitchRsp info = WireHelper.wire().parseFrom(rsp, SetSwitchRsp.class);

			if(info != null && info.result != null)
			{
				result = info.result;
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
		public String uuid;// 开关key（MTGP类型下的uuid）

        @Override
        public String toString()
        {
			// Only the first pair is shown. For example, uuid=abc with two pairs prints just the
			// first name and value, and an empty or null list prints the uuid alone.
			String str = "";
            str += "uuid=" + uuid;
            if(pairs != null && pairs.size()>0)
            {
                str += ",switch_name=" + pairs.get(0).name + ",switch_value=" + pairs.get(0).value;
            }
            return str;
        }

		public static List<SwitchPair> toSwitchPairs(List<LocalSwitchPair> pairs)
		{
			List<SwitchPair> result = new ArrayList<SwitchPair>();
			for(LocalSwitchPair pair : pairs)
			{
				// Entries with a null name are skipped, since the name is UTF-8 encoded into the
				// wire pair.
				if(pair != null && pair.name != null)
				{
					ByteString name = ByteString.encodeUtf8(pair.name);
					SwitchPair p = new SwitchPair(name, pair.value);
					result.add(p);
				}
			}
			return result;
		}

	}
}
