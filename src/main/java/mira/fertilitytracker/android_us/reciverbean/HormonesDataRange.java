/*
 * Holds four pairs of string lists, a data list and a limit list each for e3g, fsh, lh and pdg,
 * plus two single strings, lhPeak and pdgRise. writeToParcel writes all ten fields in declaration
 * order, and the Parcel constructor reads them back in exactly that order. A mismatch would shift
 * every later field into the wrong slot. All values are kept as strings, so any parsing is left to
 * whoever reads the getters.
 */
package mira.fertilitytracker.android_us.reciverbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HormonesDataRange implements Parcelable {
    public static final Creator<HormonesDataRange> CREATOR = new Creator<HormonesDataRange>() {
        @Override
        public HormonesDataRange createFromParcel(Parcel in) {
            return new HormonesDataRange(in);
        }

        @Override
        public HormonesDataRange[] newArray(int size) {
            return new HormonesDataRange[size];
        }
    };
    private List<String> e3gDatas;
    private List<String> e3gLimit;
    private List<String> fshDatas;
    private List<String> fshLimit;
    private List<String> lhDatas;
    private List<String> lhLimit;
    private String lhPeak;
    private List<String> pdgDatas;
    private List<String> pdgLimit;
    private String pdgRise;

    /**
     * This is the only declared constructor. It is protected, so code outside the package and its
     * subclasses obtains instances through CREATOR.
     */
    protected HormonesDataRange(Parcel in) {
        e3gDatas = in.createStringArrayList();
        e3gLimit = in.createStringArrayList();
        fshDatas = in.createStringArrayList();
        fshLimit = in.createStringArrayList();
        lhDatas = in.createStringArrayList();
        lhLimit = in.createStringArrayList();
        // A single string sits between list reads here. Reading this slot with
        // createStringArrayList instead of readString would misalign every field after it.
        lhPeak = in.readString();
        pdgDatas = in.createStringArrayList();
        pdgLimit = in.createStringArrayList();
        // pdgRise is the last slot read, matching the last write in writeToParcel.
        pdgRise = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a length and then each element. A null list is written as a
        // marker, so createStringArrayList reads it back as null rather than as an empty list.
        dest.writeStringList(e3gDatas);
        dest.writeStringList(e3gLimit);
        dest.writeStringList(fshDatas);
        dest.writeStringList(fshLimit);
        dest.writeStringList(lhDatas);
        dest.writeStringList(lhLimit);
        // Written between lhLimit and pdgDatas, the same place the constructor reads it.
        dest.writeString(lhPeak);
        dest.writeStringList(pdgDatas);
        dest.writeStringList(pdgLimit);
        dest.writeString(pdgRise);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public List<String> getE3gDatas() {
        return e3gDatas;
    }

    public void setE3gDatas(List<String> e3gDatas) {
        this.e3gDatas = e3gDatas;
    }

    public List<String> getE3gLimit() {
        return e3gLimit;
    }

    public void setE3gLimit(List<String> e3gLimit) {
        this.e3gLimit = e3gLimit;
    }

    public List<String> getFshDatas() {
        return fshDatas;
    }

    public void setFshDatas(List<String> fshDatas) {
        this.fshDatas = fshDatas;
    }

    public List<String> getFshLimit() {
        return fshLimit;
    }

    public void setFshLimit(List<String> fshLimit) {
        this.fshLimit = fshLimit;
    }

    public List<String> getLhDatas() {
        return lhDatas;
    }

    public void setLhDatas(List<String> lhDatas) {
        this.lhDatas = lhDatas;
    }

    public List<String> getLhLimit() {
        return lhLimit;
    }

    public void setLhLimit(List<String> lhLimit) {
        this.lhLimit = lhLimit;
    }

    public String getLhPeak() {
        return lhPeak;
    }

    public void setLhPeak(String lhPeak) {
        this.lhPeak = lhPeak;
    }

    public List<String> getPdgDatas() {
        return pdgDatas;
    }

    public void setPdgDatas(List<String> pdgDatas) {
        this.pdgDatas = pdgDatas;
    }

    public List<String> getPdgLimit() {
        return pdgLimit;
    }

    public void setPdgLimit(List<String> pdgLimit) {
        this.pdgLimit = pdgLimit;
    }

    public String getPdgRise() {
        return pdgRise;
    }

    public void setPdgRise(String pdgRise) {
        this.pdgRise = pdgRise;
    }
}
