/*
 * Holds four ints named confirm, max, ovum and plus, and flattens them into a Parcel as four
 * consecutive ints.
 */
package com.syteto.personal_centerlibrary.rbean;

import android.os.Parcel;
import android.os.Parcelable;

public class WandsBean implements Parcelable {

    private int confirm;
    private int max;
    private int ovum;
    private int plus;

    public WandsBean() {
    }

    /**
     * A Parcel has no field names, so reading must follow the exact write order of confirm, max,
     * ovum and plus; reordering either side would silently swap values.
     */
    protected WandsBean(Parcel in) {
        confirm = in.readInt();
        max = in.readInt();
        ovum = in.readInt();
        plus = in.readInt();
    }

    public static final Creator<WandsBean> CREATOR = new Creator<WandsBean>() {
        @Override
        public WandsBean createFromParcel(Parcel in) {
            return new WandsBean(in);
        }

        @Override
        public WandsBean[] newArray(int size) {
            return new WandsBean[size];
        }
    };

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getOvum() {
        return ovum;
    }

    public void setOvum(int ovum) {
        this.ovum = ovum;
    }

    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(confirm);
        dest.writeInt(max);
        dest.writeInt(ovum);
        dest.writeInt(plus);
    }
}
