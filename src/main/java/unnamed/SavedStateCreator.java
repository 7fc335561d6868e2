/*
 * Rebuilds NumberPicker.SavedState objects from a Parcel and allocates typed arrays of them, as
 * Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.doomonafireball.betterpickers.numberpicker.NumberPicker;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        return new NumberPicker.SavedState(parcel);
    }
    @Override public final Object[] newArray(int size) {
        return new NumberPicker.SavedState[size];
    }
}
