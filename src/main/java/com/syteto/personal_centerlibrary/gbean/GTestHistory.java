/*
 * Carries a test-history payload across Android Parcels: a list of biomarker and product-code
 * pairs, a list of wand readings, and an integer barTip. writeToParcel emits the two lists with
 * writeTypedList and then the int. Both the parcel constructor and readFromParcel read them back
 * in that same order, using each element type's CREATOR. The two nested classes follow the same
 * pattern for their own string fields. The wand list is typed with the external
 * UPSucceedBean.WandTestDataList, not with the same-named nested class declared below.
 */
package com.syteto.personal_centerlibrary.gbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.syteto.ble2.bean.UPSucceedBean;

import java.util.List;

public class GTestHistory implements Parcelable{
    /**
     * Returns the stored list itself, so a caller's changes to it alter this bean.
     */
    public List<TestingDTOS> getTestingDTOS() {
        return testingDTOS;

    }

    public void setTestingDTOS(List<TestingDTOS> testingDTOS) {
        this.testingDTOS = testingDTOS;
    }
    /**
     * Each entry pairs a biomarker string with a product code; the list is null until it is set or
     * read from a parcel.
     */
    private List<TestingDTOS> testingDTOS;
    /**
     * Elements are UPSucceedBean.WandTestDataList, and that class's CREATOR is what reads them
     * back from a parcel.
     */
    private List<UPSucceedBean.WandTestDataList> wandTestDataList;
    private int barTip;

    public int getBarTip() {
        return barTip;
    }

    public List<UPSucceedBean.WandTestDataList> getWandTestDataList() {
        return wandTestDataList;
    }

    public void setWandTestDataList(List<UPSucceedBean.WandTestDataList> wandTestDataList) {
        this.wandTestDataList = wandTestDataList;
    }

    public void setBarTip(int barTip) {
        this.barTip = barTip;
    }
    /**
     * A two-string element of testingDTOS; its parcel layout is biomarker, then productCode.
     */
    public static final class TestingDTOS implements Parcelable{
        public String getBiomarker() {
            return biomarker;
        }

        public void setBiomarker(String biomarker) {
            this.biomarker = biomarker;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        private String biomarker;
        private String productCode;
        public static final Creator<TestingDTOS> CREATOR = new Creator<TestingDTOS>() {
            @Override
            public TestingDTOS createFromParcel(Parcel source) {
                return new TestingDTOS(source);
            }

            @Override
            public TestingDTOS[] newArray(int size) {
                return new TestingDTOS[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
        public TestingDTOS() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.biomarker);
            dest.writeString(this.productCode);
        }

        /**
         * Refills an existing instance from a parcel in writeToParcel order, using the same reads
         * as the parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            this.biomarker = source.readString();
            this.productCode = source.readString();
        }

        protected TestingDTOS(Parcel in) {
            this.biomarker = in.readString();
            this.productCode = in.readString();
        }
    }

    /**
     * A four-string record parcelled as ecode, testTime, testValue, wandType; the outer list field
     * holds the UPSucceedBean type rather than this one.
     */
    public static final class WandTestDataList implements Parcelable{
        public String getEcode() {
            return ecode;
        }

        public void setEcode(String ecode) {
            this.ecode = ecode;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }

        public String getTestValue() {
            return testValue;
        }

        public void setTestValue(String testValue) {
            this.testValue = testValue;
        }

        public String getWandType() {
            return wandType;
        }

        public void setWandType(String wandType) {
            this.wandType = wandType;
        }

        private String ecode;
        private String testTime;
        private String testValue;
        private String wandType;
        public static final Creator<WandTestDataList> CREATOR = new Creator<WandTestDataList>() {
            @Override
            public WandTestDataList createFromParcel(Parcel source) {
                return new WandTestDataList(source);
            }

            @Override
            public WandTestDataList[] newArray(int size) {
                return new WandTestDataList[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
        public WandTestDataList() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ecode);
            dest.writeString(this.testTime);
            dest.writeString(this.testValue);
            dest.writeString(this.wandType);
        }

        /**
         * Mirrors the parcel constructor so that an existing instance can be refilled; both must
         * track writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.ecode = source.readString();
            this.testTime = source.readString();
            this.testValue = source.readString();
            this.wandType = source.readString();
        }

        protected WandTestDataList(Parcel in) {
            this.ecode = in.readString();
            this.testTime = in.readString();
            this.testValue = in.readString();
            this.wandType = in.readString();
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.testingDTOS);
        dest.writeTypedList(this.wandTestDataList);
        dest.writeInt(this.barTip);
    }

    /**
     * Reassigns all three fields from the parcel, replacing any existing lists rather than
     * appending to them.
     */
    public void readFromParcel(Parcel source) {
        this.testingDTOS =source.createTypedArrayList(TestingDTOS.CREATOR);
        this.wandTestDataList =source.createTypedArrayList(UPSucceedBean.WandTestDataList.CREATOR);
        this.barTip = source.readInt();
    }

    public GTestHistory() {
    }

    /**
     * The order must match writeToParcel: testingDTOS, then the wand list, then barTip. Moving
     * barTip ahead of the lists on one side only would read its int as a list length.
     */
    protected GTestHistory(Parcel in) {
        this.testingDTOS =in.createTypedArrayList(TestingDTOS.CREATOR);
        this.wandTestDataList =in.createTypedArrayList(UPSucceedBean.WandTestDataList.CREATOR);
        this.barTip = in.readInt();
    }

    /**
     * The platform factory that rebuilds GTestHistory objects and arrays of them from parcels.
     */
    public static final Parcelable.Creator<GTestHistory> CREATOR = new Parcelable.Creator<GTestHistory>() {
        @Override
        public GTestHistory createFromParcel(Parcel source) {
            return new GTestHistory(source);
        }

        @Override
        public GTestHistory[] newArray(int size) {
            return new GTestHistory[size];
        }
    };



}
