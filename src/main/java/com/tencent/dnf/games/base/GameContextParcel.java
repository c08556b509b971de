/*
 * Carries a game id, area id and role string between Android components as a Parcelable, and turns
 * them into a protocol GameContext. writeToParcel and the Parcel constructor must keep the same
 * field order. CREATOR routes unparcelling through GameContextParcelCreator to that constructor.
 */
package com.tencent.dnf.games.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.dnf.network.BaseProtocol;
import com.tencent.protocol.mtgp_common.GameContext;

public class GameContextParcel implements Parcelable {
    private int gameId;
    private int areaId;
    private String role;

    public GameContextParcel(int gameId, int areaId, String role) {
        this.gameId = gameId;
        this.areaId = areaId;
        this.role = role;
    }

    public GameContext toGameContext() {
        // The role string is converted to a byte string for the protocol field.
        GameContext.Builder builder = new GameContext.Builder()
                .game_id(gameId)
                .area_id(areaId)
                .role(BaseProtocol.toByteString(role));
        return builder.build();
    }

    @Override
    public String toString() {
        return "GameContextParcel{" +
                "gameId=" + gameId +
                ", areaId=" + areaId +
                ", role='" + role + '\'' +
                '}';
    }

    public static final Creator<GameContextParcel> CREATOR = new GameContextParcelCreator();

    GameContextParcel(Parcel source) {
        gameId = source.readInt();
        areaId = source.readInt();
        role = (String) source.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameId);
        dest.writeInt(areaId);
        // writeValue tags the value with its type, so readValue in the constructor can rebuild it,
        // null included.
        dest.writeValue(role);
    }

}
