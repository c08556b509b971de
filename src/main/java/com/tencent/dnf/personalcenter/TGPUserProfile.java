/*
 * Wraps a User with its online state text and flag, giving null-safe accessors that fall back to
 * empty strings or false when no user is set.
 */
package com.tencent.dnf.personalcenter;

import com.tencent.dnf.db.User;
import com.tencent.protocol.mtgp_common.mtgp_user_gender;

/**
 * 用户资料，包含在线状态和个人信息
 */
public class TGPUserProfile {
    public User user;       // 用户信息
    public String onlineDesc; // 在线状态描述
    public Integer onlineStateFlag; // 在线状态

    public String getNick() {
        return (user != null) ? user.nick : "";
    }

    public String getPicUrl() {
        return (user != null) ? user.picurl : "";
    }

    /**
     * Any gender code other than the protocol's female value, or a missing user, gives false.
     */
    public boolean isFemale() {
        return user != null && (user.gender == mtgp_user_gender.GENDER_FEMALE.getValue());
    }

    @Override
    public String toString() {
        return "TGPUserProfile{" + "user=" + user + ", onlineDesc='" + onlineDesc + '\'' + ", onlineStateFlag=" + onlineStateFlag + '}';
    }
}
