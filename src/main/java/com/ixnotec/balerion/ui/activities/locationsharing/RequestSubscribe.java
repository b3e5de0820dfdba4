package com.ixnotec.balerion.ui.activities.locationsharing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A peer's request to follow the user's location, as the location-sharing server passes it on.
 * It travels in intents.
 */
public class RequestSubscribe implements Parcelable {
    public static final Parcelable.Creator<RequestSubscribe> CREATOR = new RequestSubscribe$1();

    private final String _from;
    private final String _phoneNumber;

    public RequestSubscribe(String from, String phoneNumber) {
        _from = from;
        _phoneNumber = phoneNumber;
    }

    RequestSubscribe(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    /** The peer's name. */
    public String getFrom() {
        return _from;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(_from);
        parcel.writeString(_phoneNumber);
    }
}
