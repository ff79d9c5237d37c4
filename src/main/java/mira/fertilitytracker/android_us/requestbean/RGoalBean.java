/*
 * Pairs a numeric goal status with a string form of it and makes the pair Parcelable. The int is
 * written before the string, and the Parcel constructor, readFromParcel and CREATOR all take them
 * back in that order.
 */
package mira.fertilitytracker.android_us.requestbean;

import android.os.Parcel;
import android.os.Parcelable;

public class RGoalBean implements Parcelable {
    private int goalStatus;
    private String goalStatusStr;


    public int getGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(int goalStatus) {
        this.goalStatus = goalStatus;
    }

    public String getGoalStatusStr() {
        return goalStatusStr;
    }

    public void setGoalStatusStr(String goalStatusStr) {
        this.goalStatusStr = goalStatusStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goalStatus);
        dest.writeString(this.goalStatusStr);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one. It reads the same
     * two values in the same order as the Parcel constructor, so the two must change together.
     */
    public void readFromParcel(Parcel source) {
        this.goalStatus = source.readInt();
        this.goalStatusStr = source.readString();
    }

    public RGoalBean() {
    }

    protected RGoalBean(Parcel in) {
        this.goalStatus = in.readInt();
        this.goalStatusStr = in.readString();
    }

    /**
     * createFromParcel goes through the protected constructor; newArray only allocates an empty
     * array.
     */
    public static final Parcelable.Creator<RGoalBean> CREATOR = new Parcelable.Creator<RGoalBean>() {
        @Override
        public RGoalBean createFromParcel(Parcel source) {
            return new RGoalBean(source);
        }

        @Override
        public RGoalBean[] newArray(int size) {
            return new RGoalBean[size];
        }
    };
}
