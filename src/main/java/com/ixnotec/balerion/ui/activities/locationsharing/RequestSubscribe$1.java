/*
 * Parcelable.Creator for RequestSubscribe. createFromParcel rebuilds one instance through its
 * Parcel constructor, and newArray returns an array of n null slots.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestSubscribe$1 implements Parcelable.Creator<RequestSubscribe> {
    public RequestSubscribe createFromParcel(final Parcel parcel) {
        return new RequestSubscribe(parcel);
    }

    public RequestSubscribe[] newArray(final int n) {
        return new RequestSubscribe[n];
    }
}
