/*
 * Rebuilds GameContextParcel objects from a Parcel through its package-private constructor and
 * makes arrays of it for Android's Parcelable machinery.
 */
package com.tencent.dnf.games.base;

import android.os.Parcel;
import android.os.Parcelable;

final class GameContextParcelCreator implements Parcelable.Creator<GameContextParcel> {
    @Override
    public GameContextParcel createFromParcel(Parcel source) {
        return new GameContextParcel(source);
    }

    @Override
    public GameContextParcel[] newArray(int size) {
        return new GameContextParcel[size];
    }
}
