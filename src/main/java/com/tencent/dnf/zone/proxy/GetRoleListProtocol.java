/*
 * Loads an account's roles across a list of zones and converts each role into a RoleDetail. Param
 * gives the account and the zone ids, and encodeRequest puts them into a GetRoleListReq.
 * parseResponse walks the reply's role list, copying the zone, area and role id, plus the name and
 * logo decoded by BaseProtocol.fromByteString. Errors give -4 with text, as in the other
 * zone-select calls.
 */
package com.tencent.dnf.zone.proxy;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.dnf.zone.RoleDetail;
import com.tencent.protocol.zone_select_mgr.GetRoleListReq;
import com.tencent.protocol.zone_select_mgr.GetRoleListRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询专区角色列表
 */
public class GetRoleListProtocol extends BaseProtocol<GetRoleListProtocol.Param, GetRoleListProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_GET_ROLE_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param mParam) {
        GetRoleListReq.Builder builder = new GetRoleListReq.Builder();
        builder.uin(mParam.uin);
        // The list is sent as the repeated zone_id field.
        builder.zone_id(mParam.zoneIds);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message protocolResp) {
        Result result = new Result();
        try {
            GetRoleListRsp rsp = WireHelper.wire().parseFrom(protocolResp.payload, GetRoleListRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = -4;
                    result.errMsg = rsp.error_info != null ? rsp.error_info : "拉取角色列表失败";
                } else {
                    result.result = 0;
                    // Roles are built in a local list and assigned to the Result only after the
                    // loop. If any element throws during conversion, the caller never sees a
                    // half-filled list.
                    List<RoleDetail> roleList = new ArrayList<>();
                    // Each reply entry becomes exactly one RoleDetail, in the same order. An empty
                    // reply list yields an empty, non-null roleList.
                    for (int i = 0; i < rsp.tgp_role_list.size(); i++) {
                        RoleDetail detail = new RoleDetail();
                        detail.zoneId = rsp.tgp_role_list.get(i).zone_id;
                        detail.areaId = rsp.tgp_role_list.get(i).area;
                        detail.roleId = rsp.tgp_role_list.get(i).role_id;
                        // The name and logo arrive as byte strings and go through fromByteString;
                        // the numeric fields are copied directly.
                        detail.roleName = BaseProtocol.fromByteString(rsp.tgp_role_list.get(i).role_name);
                        detail.rolePic = BaseProtocol.fromByteString(rsp.tgp_role_list.get(i).logo_url);
                        roleList.add(detail);
                    }
                    result.roleList = roleList;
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
        public List<Integer> zoneIds;

        /**
         * Returns this so the setter can be chained when building a Param; zoneIds has no setter
         * and is set through the field.
         */
        public Param setUin(long uin) {
            this.uin = uin;
            return this;
        }
    }

    public static class Result extends ProtocolResult {
        public List<RoleDetail> roleList;
    }

}
