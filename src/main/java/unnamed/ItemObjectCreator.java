/*
 * Parcelable creator for ItemObject: rebuilds one through its Parcel constructor and makes
 * ItemObject arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import harsha.smx.view.ItemObject;

public final class ItemObjectCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new ItemObject(source);
    }

    public final Object[] newArray(int size) {
        return new ItemObject[size];
    }
}
