/*
 * Parcelable creator for MainDrawerLayout.SavedState. createFromParcel rebuilds a state through
 * its Parcel constructor, and newArray allocates an empty typed array of the requested size.
 */
package com.tencent.dnf.components.drawerlayout;

import android.os.Parcel;
import android.os.Parcelable;

/*package*/ final class SavedStateCreator implements Parcelable.Creator<MainDrawerLayout.SavedState> {
    @Override
    public MainDrawerLayout.SavedState createFromParcel(Parcel in) {
        return new MainDrawerLayout.SavedState(in);
    }

    @Override
    public MainDrawerLayout.SavedState[] newArray(int size) {
        return new MainDrawerLayout.SavedState[size];
    }
}
