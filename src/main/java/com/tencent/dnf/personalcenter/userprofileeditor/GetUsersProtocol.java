/*
 * Fetches several user profiles in one request, identified by TGP ids, uins or show ids.
 * encodeRequest picks exactly one id kind, converts the ids to longs and sends them with the
 * source type. parseResponse walks the returned profiles and fills three parallel lists, so index
 * i of users, onlineStateFlags and onlineDescs describes the same profile.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.UtilFuncs;
import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.db.User;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.usercentersvr.BtGetUserProfileByTypeReq;
import com.tencent.protocol.usercentersvr.BtGetUserProfileByTypeRsp;
import com.tencent.protocol.usercentersvr.USER_ID_TYPE;
import com.tencent.protocol.usercentersvr.UserProfile;
import com.tencent.protocol.usercentersvr.usercentersvr_cmd_types;
import com.tencent.protocol.usercentersvr.usercentersvr_subcmd_types;
import com.tencent.qt.base.net.Message;

import java.util.ArrayList;
import java.util.List;

public class GetUsersProtocol extends BaseProtocol<GetUsersProtocol.Param, GetUsersProtocol.Result> {

    public static class Param {
        public List<String> uins;
        public List<String> showIds;
        public List<String> tgpIds;
        public int sourceType;

        /**
         * The constructor sets only tgpIds and sourceType; uins and showIds are filled by
         * assigning the public fields.
         */
        Param(List<String> tgpIds, int sourceType) {
            this.tgpIds = tgpIds;
            this.sourceType = sourceType;
        }
    }

    /**
     * The three lists share order and length, with one entry per returned profile.
     */
    public static class Result extends ProtocolResult {
        public List<User> users;
        public List<Integer> onlineStateFlags;
        public List<String> onlineDescs;
    }


    @Override
    protected int getCmd() {
        return usercentersvr_cmd_types.CMD_USERCENTERSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return usercentersvr_subcmd_types.SUBCMD_BT_GET_USER_PROFILE_BY_TYPE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        BtGetUserProfileByTypeReq.Builder builder = new BtGetUserProfileByTypeReq.Builder();

        List<String> ids = new ArrayList<String>();
        // Only the first non-empty list is used, in the order TGP ids, uins, show ids. For
        // example, an empty tgpIds with uins ["1001"] sends type UIN and ignores showIds.
        if (param.tgpIds != null && param.tgpIds.size() > 0) {
            builder.type(USER_ID_TYPE.USER_ID_TYPE_TGPID.getValue());
            ids.addAll(param.tgpIds);
        } else if (param.uins != null && param.uins.size() > 0) {
            builder.type(USER_ID_TYPE.USER_ID_TYPE_UIN.getValue());
            ids.addAll(param.uins);
        } else if (param.showIds != null && param.showIds.size() > 0) {
            builder.type(USER_ID_TYPE.USER_ID_TYPE_SHOWID.getValue());
            ids.addAll(param.showIds);
        } else {
            TLog.e("GetUsersProtocol", "BtGetUserProfileByTypeReq query type error");
            // With no ids at all, the request body is null rather than an empty query.
            return null;
        }

        // The ids are held as strings but go over the wire as a list of longs via
        // UtilFuncs.toLongList.
        builder.user_id_list(UtilFuncs.toLongList(ids));
        // query_online is always sent as 0 here, unlike GetUserProtocol, where the caller chooses
        // it.
        builder.query_online(0);
        builder.source_type(param.sourceType);

        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message msg) {
        Result result = new Result();
        try {
            BtGetUserProfileByTypeRsp rsp = WireHelper.wire().parseFrom(msg.payload, BtGetUserProfileByTypeRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result.intValue() == 0) {
                    List<User> users = new ArrayList<User>();
                    List<Integer> onlineStateFlags = new ArrayList<Integer>();
                    List<String> onlineDescs = new ArrayList<String>();
                    // Each profile adds one entry to all three lists, keeping them aligned.
                    for (int i = 0; i < rsp.info.size(); ++i) {
                        UserProfile userProfile = rsp.info.get(i);
                        users.add(User.buildFromPBMsg(userProfile));
                        onlineStateFlags.add(userProfile.online_state_flag);
                        onlineDescs.add(fromByteString(userProfile.online_state));
                    }
                    result.users = users;
                    result.onlineDescs = onlineDescs;
                    result.onlineStateFlags = onlineStateFlags;
                    // A zero server code with an empty profile list still yields -4.
                    result.result = users.size() > 0 ? 0 : -4;
                } else {
                    result.result = -4;
                    result.errMsg = rsp.errmsg != null ? rsp.errmsg.utf8() : "拉取失败";
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            // Decoding errors are only logged, and the Result is returned as filled so far.
            TLog.printStackTrace(e);
        }
        return result;
    }
}
