/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates typed
 * arrays of it when unparcelling.
 */
package com.mivorio.dev307571.app298102;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel source) {
        return new SlidingPanel.SavedState(source);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new SlidingPanel.SavedState[size];
    }
}
