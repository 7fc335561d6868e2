/*
 * Holds one summary row and carries it between components as a Parcelable. A row has a title,
 * outgoing and incoming counts, a start and end time with their text forms, a number, and a
 * checked flag. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, or values land in the wrong fields.
 */
package harsha.smx.view;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ItemObjectCreator;

public final class ItemObject implements Parcelable {

    private String title;
    private long startTime, endTime;
    private String startTimeText, endTimeText;
    private String number;
    public int countOut, countIn;

    private int noNumber;
    private int checked;

    public static final Parcelable.Creator CREATOR = new ItemObjectCreator();

    /**
     * The Long times are unboxed, so a null dateMin or dateMax throws NullPointerException, and so
     * does a null number. An empty number sets noNumber to 1. The text forms are the plain digits,
     * so 1500 becomes "1500".
     */
    public ItemObject(String title, int outCount, int inCount, Long dateMin, Long dateMax, String number) {
        this.title = title;
        this.countOut = outCount;
        this.countIn = inCount;
        this.startTime = dateMin;
        this.startTimeText = String.valueOf(dateMin);
        this.endTime = dateMax;
        this.endTimeText = String.valueOf(dateMax);
        this.number = number;
        this.noNumber = number.equals("") ? 1 : 0;
        this.checked = 0;
    }

    public final String getTitle() {
        return title;
    }

    public final String getNumber() {
        return number;
    }

    public final String getOutCount() {
        return String.valueOf(countOut);
    }

    public final String getInCount() {
        return String.valueOf(countIn);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final boolean isChecked() {
        return checked == 1;
    }

    /**
     * No method clears the mark, so checked only ever goes from 0 to 1.
     */
    public final void markChecked () {
        checked = 1;
    }

    public ItemObject (Parcel pr) {
        title = pr.readString();
        countOut = pr.readInt();
        countIn = pr.readInt();
        startTime = pr.readLong();
        startTimeText = pr.readString();
        endTime = pr.readLong();
        endTimeText = pr.readString();
        number = pr.readString();
        // checked is read before noNumber, matching the write order below.
        checked = pr.readInt();
        noNumber = pr.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(countOut);
        dest.writeInt(countIn);
        dest.writeLong(startTime);
        dest.writeString(startTimeText);
        dest.writeLong(endTime);
        dest.writeString(endTimeText);
        dest.writeString(number);
        dest.writeInt(checked);
        dest.writeInt(noNumber);
    }

}
