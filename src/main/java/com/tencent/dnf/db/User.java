/*
 * Holds a user profile as a database row. buildFromPBMsg builds a row from a protocol UserProfile
 * message, turning byte strings into text and filling absent values. update refreshes an existing
 * row by copying the profile fields onto it, so its id and lastModifyTimestamp stay as they were.
 */
package com.tencent.dnf.db;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.protocol.usercentersvr.UserProfile;

@Table(version = User.DB_VERSION)
public class User extends DBTable {
    public static final int DB_VERSION = 3;

    @Id(strategy = 3)
    public int id;
    @Column
    public String uuid;
    @Column
    public long uin;
    @Column
    public Long tgpid;
    @Column
    public Long showid;
    @Column
    public String nick;
    @Column
    public String picurl;
    @Column
    public int gender;
    @Column
    public int tgp_level;
    @Column
    public long lastModifyTimestamp;

    public void update(User newOne) {
        this.uuid = newOne.uuid;
        this.uin = newOne.uin;
        this.tgpid = newOne.tgpid;
        this.showid = newOne.showid;
        this.nick = newOne.nick;
        this.picurl = newOne.picurl;
        this.gender = newOne.gender;
        this.tgp_level = newOne.tgp_level;
    }

    /**
     * Returns null both for null input and when any step throws, so callers must check for null
     * rather than catch.
     */
    public static User buildFromPBMsg(UserProfile info) {
        try {
            if (info != null) {
                User u = new User();
                u.uuid = info.uuid;
                u.uin = info.uin;
                u.tgpid = info.tgpid;
                u.showid = info.showid;
                // Nick and picture URL arrive as byte strings and are turned into String here.
                u.nick = BaseProtocol.fromByteString(info.nick);
                u.picurl = BaseProtocol.fromByteString(info.picurl);
                u.gender = info.gender;
                // Passes 0 to unboxOr as the fallback for an absent tgp_level.
                u.tgp_level = BaseProtocol.unboxOr(info.tgp_level, 0);
                return u;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", uin=" + uin +
                ", tgpid=" + tgpid +
                ", showid=" + showid +
                ", nick='" + nick + '\'' +
                ", picurl='" + picurl + '\'' +
                ", gender=" + gender +
                ", tgp_level=" + tgp_level +
                ", lastModifyTimestamp=" + lastModifyTimestamp +
                '}';
    }

}
