/*
 * Holds a list of HormonesDataRange entries plus an int named onlyTestFsh, and parcels them list
 * first, then int. The Parcel constructor reads in the same order, so the two methods must change
 * together. The only declared constructor takes a Parcel and is protected, so code outside the
 * package and its subclasses gets instances through CREATOR.
 */
package mira.fertilitytracker.android_us.reciverbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HormonesAnalysis implements Parcelable {
    public static final Creator<HormonesAnalysis> CREATOR = new Creator<HormonesAnalysis>() {
        @Override
        public HormonesAnalysis createFromParcel(Parcel in) {
            return new HormonesAnalysis(in);
        }

        @Override
        public HormonesAnalysis[] newArray(int size) {
            return new HormonesAnalysis[size];
        }
    };
    private List<HormonesDataRange> dataRanges;
    private int onlyTestFsh;

    protected HormonesAnalysis(Parcel in) {
        // createTypedArrayList rebuilds each element with HormonesDataRange.CREATOR. A list
        // written as null by writeTypedList reads back as null, so getDataRanges may return null.
        dataRanges = in.createTypedArrayList(HormonesDataRange.CREATOR);
        onlyTestFsh = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list length and then calls each element's own writeToParcel.
        dest.writeTypedList(dataRanges);
        dest.writeInt(onlyTestFsh);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<HormonesDataRange> getDataRanges() {
        return dataRanges;
    }

    public void setDataRanges(List<HormonesDataRange> dataRanges) {
        this.dataRanges = dataRanges;
    }

    public int getOnlyTestFsh() {
        return onlyTestFsh;
    }

    public void setOnlyTestFsh(int onlyTestFsh) {
        this.onlyTestFsh = onlyTestFsh;
    }
}
