/*
 * Rebuilds UserContextParcel objects from a Parcel through its package-private constructor and
 * makes arrays of it for Android's Parcelable machinery.
 */
package com.tencent.dnf.games.base;

import android.os.Parcel;
import android.os.Parcelable;

final class UserContextParcelCreator implements Parcelable.Creator<UserContextParcel> {
    @Override
    public UserContextParcel createFromParcel(Parcel source) {
        return new UserContextParcel(source);
    }

    @Override
    public UserContextParcel[] newArray(int size) {
        return new UserContextParcel[size];
    }
}
