/*
 * Requests one role's basic profile from the DNF proxy service. encodeRequest packs a
 * DNFBattleParam into a GetPlayerRoleInfoReq, and parseResponse decodes the reply into a Result.
 * Result.result is -1 for an unreadable reply, the server code with its message for a rejected
 * one, and 0 with basicInfo filled on success. A parse exception is only logged, and the Result is
 * returned as filled so far.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerRoleInfoReq;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerRoleInfoRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

public class GetDNFBasicInfoProtocol extends BaseProtocol<DNFBattleParam, GetDNFBasicInfoProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_PLAYER_ROLE_INFO.getValue();
    }

    @Override
    protected byte[] encodeRequest(DNFBattleParam dnfBattleParam) {
        GetPlayerRoleInfoReq.Builder getPlayerRoleInfoReqBuilder = new GetPlayerRoleInfoReq.Builder();
        // roleName goes into the GameContext as a ByteString via toByteString.
        GameContext gameContext = new GameContext(dnfBattleParam.gameId, dnfBattleParam.areaId, toByteString(dnfBattleParam.roleName));
        getPlayerRoleInfoReqBuilder.game_context(gameContext);
        UserContext userContext = new UserContext(dnfBattleParam.userId, dnfBattleParam.uin);
        getPlayerRoleInfoReqBuilder.user_context(userContext);
        TLog.debug("GetDNFBasicInfoProtocol", dnfBattleParam.toString());
        return getPlayerRoleInfoReqBuilder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(DNFBattleParam dnfBattleParam, Message msg) {
        Result result = new Result();
        try{
            GetPlayerRoleInfoRsp rsp = WireHelper.wire().parseFrom(msg.payload, GetPlayerRoleInfoRsp.class);
            // A reply without a result code is treated like an unreadable one and reported as -1.
            if(rsp == null || rsp.result == null){
                TLog.e("GetDNFBasicInfoProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            }else if(rsp.result != 0){
                result.result = rsp.result;
                result.errMsg = BaseProtocol.fromByteString(rsp.errmsg);
                TLog.e("GetDNFBasicInfoProtocol", "WireHelper.wire().parseFrom:result=" + result.result + " errMsg=" + result.errMsg);
            }else{
                result.result = rsp.result;
                // basicInfo is set only when the code is 0; on the other paths it stays null.
                result.basicInfo = DNFRoleBasicInfo.create(rsp.role_info);
                // create never returns null, so this call does not throw even when role_info is
                // absent.
                TLog.debug("GetDNFBasicInfoProtocol", result.basicInfo.toString());
            }
        }catch (Exception e){
            TLog.printStackTrace(e);
        }
        return result;
    }

    /**
     * Holds the decoded profile next to the result code and errMsg inherited from ProtocolResult;
     * BasicInfoCacheTask caches basicInfo alone.
     */
    public static class Result extends ProtocolResult {
        public DNFRoleBasicInfo basicInfo;

        @Override
        public String toString() {
            return "Result{" +
                    "basicInfo=" + basicInfo +
                    '}';
        }
    }
}
