/*
 * Pairs a date string with a list of product code strings and implements Parcelable so the pair
 * can pass between Android components. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them.
 */
package com.syteto.personal_centerlibrary.rbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TestPlanSchedule implements Parcelable {

    private String date;
    private List<String> testingProductCodes;

    public TestPlanSchedule() {
    }

    /**
     * Must read date first and then the list, matching writeToParcel, because swapping the order
     * would misread the parcel.
     */
    protected TestPlanSchedule(Parcel in) {
        date = in.readString();
        // createStringArrayList returns null when a null list was written, so a null list survives
        // the round trip.
        testingProductCodes = in.createStringArrayList();
    }

    public static final Creator<TestPlanSchedule> CREATOR = new Creator<TestPlanSchedule>() {
        @Override
        public TestPlanSchedule createFromParcel(Parcel in) {
            return new TestPlanSchedule(in);
        }

        @Override
        public TestPlanSchedule[] newArray(int size) {
            return new TestPlanSchedule[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getTestingProductCodes() {
        return testingProductCodes;
    }

    public void setTestingProductCodes(List<String> testingProductCodes) {
        this.testingProductCodes = testingProductCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeStringList(testingProductCodes);
    }
}
