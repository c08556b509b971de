/*
 * Serializable Ticket whose token bytes, key, access token, expiry, openid, IM token, new-user
 * flag and uuid are public mutable fields. toString prints the access token only as its hashCode,
 * never its text.
 */
package com.tencent.dnf.loginservice.ticket;

import android.text.TextUtils;

import java.io.Serializable;

public class TGPTicket extends Ticket implements Serializable {

    private static final long serialVersionUID = -5287842367580509222L;

    public byte[] tgpToken;
    public byte[] tgpKey;
    public String tgpAccessToken;
    public long tgpTokenExpireSec;
    public String tgpOpenid;
    public byte[] imToken;
    public boolean isNewUser;
    public String uuid;

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "TGPTicket{" +
                "uuid=" + uuid +
                ", tgpOpenid=" + tgpOpenid +
                ", tgpAccessToken.hash=" + (tgpAccessToken == null ? null : tgpAccessToken.hashCode()) +
                ", tgpTokenExpireSec=" + tgpTokenExpireSec +
                '}';
    }

    /**
     * Empty strings count as missing, but zero-length tgpToken or tgpKey arrays pass; imToken,
     * isNewUser and the expiry are not checked.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(uuid)
                && !TextUtils.isEmpty(tgpOpenid)
                && (tgpToken != null)
                && !TextUtils.isEmpty(tgpAccessToken)
                && (tgpKey != null);
    }
}
