/*
 * Queries the zone-select manager with an account number and a list of zone ids, and returns the
 * list of zone ids the server sends back. Both the request and the reply carry zone_id lists, so
 * the result reflects the server's answer, not the ids the caller sent. Status handling matches
 * the other zone-select calls: 0 on success, and -4 with a message on a non-zero code or a missing
 * reply.
 */
package com.tencent.dnf.zone.proxy;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.GetFilterZoneListReq;
import com.tencent.protocol.zone_select_mgr.GetFilterZoneListRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

import java.util.List;

/**
 * 获取filter专区列表
 */
public class GetFilterZoneListProtocol extends BaseProtocol<GetFilterZoneListProtocol.Param, GetFilterZoneListProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_GET_FILTER_ZONE_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param mParam) {
        GetFilterZoneListReq.Builder builder = new GetFilterZoneListReq.Builder();
        builder.uin(mParam.uin);
        // The whole id list goes into the repeated zone_id field of a single request.
        builder.zone_id(mParam.zoneIds);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message protocolResp) {
        Result result = new Result();
        try {
            GetFilterZoneListRsp rsp = WireHelper.wire().parseFrom(protocolResp.payload, GetFilterZoneListRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = -4;
                    result.errMsg = rsp.error_info != null ? rsp.error_info : "查询filter专区列表失败";
                } else {
                    result.result = 0;
                    // zoneIds is filled only on success. On the -4 paths and after a caught
                    // exception it stays unset, so callers should check result before reading it.
                    result.zoneIds = rsp.zone_id;
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        return result;
    }

    public static class Param {
        public long uin;
        /**
         * Ids sent to the server in the request.
         */
        public List<Integer> zoneIds;
    }

    public static class Result extends ProtocolResult {
        /**
         * Ids taken from the server reply; set only when result is 0.
         */
        public List<Integer> zoneIds;
    }
}
