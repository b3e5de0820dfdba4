/*
 * Parcelable.Creator for Subscribe. createFromParcel builds an instance through its Parcel
 * constructor, and newArray returns n null slots.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.os.Parcel;
import android.os.Parcelable;

final class Subscribe$1 implements Parcelable.Creator<Subscribe> {
    public Subscribe createFromParcel(final Parcel parcel) {
        return new Subscribe(parcel);
    }

    public Subscribe[] newArray(final int n) {
        return new Subscribe[n];
    }
}
