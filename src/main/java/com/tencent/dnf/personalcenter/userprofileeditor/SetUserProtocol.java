/*
 * Sends a profile update to the user center server for the user named by uuid and uin. Param is
 * built with those two ids, and chained setters add only the fields to change. encodeRequest
 * leaves out every field that is unset, and parseResponse reports 0 on success or -4 with a
 * message.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.usercentersvr.SetUserProfileReq;
import com.tencent.protocol.usercentersvr.SetUserProfileRsp;
import com.tencent.protocol.usercentersvr.usercentersvr_cmd_types;
import com.tencent.protocol.usercentersvr.usercentersvr_subcmd_types;
import com.tencent.qt.base.net.Message;

public class SetUserProtocol extends BaseProtocol<SetUserProtocol.Param, ProtocolResult> {

    public static class Param {
        public String uuid;
        public long uin;
        public String nick;
        public String picUrl;
        /**
         * -1 marks the gender as unset, so it is not sent.
         */
        public int gender = -1;

        public Param(String uuid, long uin) {
            this.uuid = uuid;
            this.uin = uin;
        }

        /**
         * Each setter returns this; for example, new Param(uuid, uin).setNick("abc").setGender(1)
         * sends uuid, uin, nick and gender but no picurl.
         */
        public Param setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public Param setNick(String nick) {
            this.nick = nick;
            return this;
        }

        public Param setGender(int gender) {
            this.gender = gender;
            return this;
        }
    }

    @Override
    protected int getCmd() {
        return usercentersvr_cmd_types.CMD_USERCENTERSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return usercentersvr_subcmd_types.SUBCMD_SET_USER_PROFILE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        SetUserProfileReq.Builder builder = new SetUserProfileReq.Builder();
        builder.uuid(param.uuid);
        builder.uin(param.uin);
        // Null or empty strings are skipped, so this request cannot set a nick or picture to the
        // empty string.
        if (!TextUtils.isEmpty(param.nick)) {
            builder.nick(BaseProtocol.toByteString(param.nick));
        }
        if (!TextUtils.isEmpty(param.picUrl)) {
            builder.picurl(BaseProtocol.toByteString(param.picUrl));
        }
        // Any value other than -1, including 0, is sent.
        if (param.gender != -1) {
            builder.gender(param.gender);
        }
        return builder.build().toByteArray();
    }

    @Override
    protected ProtocolResult parseResponse(Param param, Message msg) {
        ProtocolResult result = new ProtocolResult();
        try {
            SetUserProfileRsp rsp = WireHelper.wire().parseFrom(msg.payload, SetUserProfileRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result.intValue() == 0) {
                    result.result = 0;
                } else {
                    result.result = -4;
                    // The server's UTF-8 error text is used when present; otherwise the generic
                    // modify-failed message is used.
                    result.errMsg = rsp.errmsg != null ? rsp.errmsg.utf8() : "修改失败";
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

}
