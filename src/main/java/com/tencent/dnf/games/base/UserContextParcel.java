/*
 * Carries a tgp id string and a nullable uin between Android components as a Parcelable and turns
 * them into a protocol UserContext.
 */
package com.tencent.dnf.games.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.protocol.mtgp_common.UserContext;

public class UserContextParcel implements Parcelable {
    private String tgpId;
    private Long uin;

    public UserContextParcel(String tgpId, Long uin) {
        this.tgpId = tgpId;
        this.uin = uin;
    }

    public UserContext toUserContext() {
        // A null tgpId is sent as an empty user_id, while uin is passed on as it is, null
        // included.
        UserContext.Builder builder = new UserContext.Builder()
                .user_id(tgpId == null ? "" : tgpId)
                .uin(uin);
        return builder.build();
    }

    @Override
    public String toString() {
        return "UserContextParcel{" +
                "tgpId='" + tgpId + '\'' +
                ", uin=" + uin +
                '}';
    }

    public static final Creator<UserContextParcel> CREATOR = new UserContextParcelCreator();

    UserContextParcel(Parcel source) {
        tgpId = (String) source.readValue(String.class.getClassLoader());
        uin = (Long) source.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields go through writeValue so null survives the round trip; the constructor reads
        // them back in this same order.
        dest.writeValue(tgpId);
        dest.writeValue(uin);
    }

}
