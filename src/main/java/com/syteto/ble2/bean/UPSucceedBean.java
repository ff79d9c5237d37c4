/*
 * Carries chart data between Android components as a Parcelable: a history block with test types
 * and per-wand results, a list of reading records, a completion timestamp, a status flag and a
 * tips object. Each nested type writes its fields to a Parcel in a fixed order. It reads them back
 * in that same order, either through its Parcel constructor (which its CREATOR calls) or through
 * readFromParcel on an existing instance. The outer writeToParcel nests the history block and the
 * tips with writeParcelable and the reading list with writeTypedList, so the matching reads must
 * use the paired calls in the same sequence.
 */
package com.syteto.ble2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图表显示
 */
public class UPSucceedBean implements Parcelable {
    /**
     * Written with writeParcelable, so the class name travels with the data and a null value comes
     * back as null.
     */
    private DataHistoryDTO dataHistoryDTO;

    /**
     * Written with writeTypedList and rebuilt with BluetoothData.CREATOR. Elements are stored
     * without their class name, so every element is read back as a BluetoothData.
     */
    private List<BluetoothData> bluetoothDatas;

    private String completeTimeStamp;

    /**
     * Travels as one byte, written as 1 for true and 0 for false. The readers treat any nonzero
     * byte as true.
     */
    private boolean status;

    /**
     * ChartTipsBean must be Parcelable because it is passed to writeParcelable. It is read back
     * using its own class loader.
     */
    private ChartTipsBean tips;

    public List<BluetoothData> getBluetoothDatas() {
        return bluetoothDatas;
    }

    public void setBluetoothDatas(List<BluetoothData> bluetoothDatas) {
        this.bluetoothDatas = bluetoothDatas;
    }

    public com.syteto.ble2.bean.UPSucceedBean.DataHistoryDTO getDataHistoryDTO() {
        return dataHistoryDTO;
    }

    public void setDataHistoryDTO(com.syteto.ble2.bean.UPSucceedBean.DataHistoryDTO dataHistoryDTO) {
        this.dataHistoryDTO = dataHistoryDTO;
    }

    public String getCompleteTimeStamp() {
        return completeTimeStamp;
    }

    public void setCompleteTimeStamp(String completeTimeStamp) {
        this.completeTimeStamp = completeTimeStamp;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ChartTipsBean getTips() {
        return tips;
    }

    public void setTips(ChartTipsBean tips) {
        this.tips = tips;
    }

    /**
     * Groups the test types, the wand results and two counters. Its four fields are written and
     * read in the order testingDTOS, wandTestDataList, barTip, numOfTest. A new field must go in
     * the same place in writeToParcel, readFromParcel and the Parcel constructor.
     */
    public static final class DataHistoryDTO implements Parcelable {
        /**
         * 测试是哪几种biomarker（看biomarker上还是下）
         */
        private List<TestingDTOS> testingDTOS;
        private List<WandTestDataList> wandTestDataList;
        /**
         * Starts at -1 and is always written and read as an int. A history that is never given a
         * bar tip therefore still reads back as -1 after parceling.
         */
        private int barTip = -1;
        private int numOfTest;


        public int getNumOfTest() {
            return numOfTest;
        }

        public void setNumOfTest(int numOfTest) {
            this.numOfTest = numOfTest;
        }

        public List<TestingDTOS> getTestingDTOS() {
            return testingDTOS;
        }

        public void setTestingDTOS(List<TestingDTOS> testingDTOS) {
            this.testingDTOS = testingDTOS;
        }

        public int getBarTip() {
            return barTip;
        }

        public List<WandTestDataList> getWandTestDataList() {
            return wandTestDataList;
        }

        public void setWandTestDataList(List<WandTestDataList> wandTestDataList) {
            this.wandTestDataList = wandTestDataList;
        }

        public void setBarTip(int barTip) {
            this.barTip = barTip;
        }

        public DataHistoryDTO() {
        }



        /**
         * Reads back what writeToParcel wrote. Swapping the two int reads would silently exchange
         * barTip and numOfTest, since both are untagged ints.
         */
        protected DataHistoryDTO(Parcel in) {
            this.testingDTOS = in.createTypedArrayList(TestingDTOS.CREATOR);
            this.wandTestDataList = in.createTypedArrayList(WandTestDataList.CREATOR);
            this.barTip = in.readInt();
            this.numOfTest = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both lists go first, each as a length followed by its elements. A null list is
            // written as a marker and read back as null, not as an empty list.
            dest.writeTypedList(this.testingDTOS);
            dest.writeTypedList(this.wandTestDataList);
            dest.writeInt(this.barTip);
            dest.writeInt(this.numOfTest);
        }

        /**
         * Refills this existing instance in the same field order as the constructor, replacing
         * both lists with newly created ones.
         */
        public void readFromParcel(Parcel source) {
            this.testingDTOS = source.createTypedArrayList(TestingDTOS.CREATOR);
            this.wandTestDataList = source.createTypedArrayList(WandTestDataList.CREATOR);
            this.barTip = source.readInt();
            this.numOfTest = source.readInt();
        }

        /**
         * Used whenever a Parcel holds a DataHistoryDTO, including the outer readParcelable, which
         * finds this field by name on the class.
         */
        public static final Creator<DataHistoryDTO> CREATOR = new Creator<DataHistoryDTO>() {
            @Override
            public DataHistoryDTO createFromParcel(Parcel source) {
                return new DataHistoryDTO(source);
            }

            @Override
            public DataHistoryDTO[] newArray(int size) {
                return new DataHistoryDTO[size];
            }
        };
    }

    /**
     * Pairs a biomarker with a product code. Both strings are written in that order and may be
     * null, because Parcel strings can carry null.
     */
    public static final class TestingDTOS implements Parcelable{
        private String biomarker;
        private String productCode;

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.biomarker);
            dest.writeString(this.productCode);
        }

        public void readFromParcel(Parcel source) {
            this.biomarker = source.readString();
            this.productCode = source.readString();
        }

        public TestingDTOS() {
        }

        /**
         * The read order must mirror writeToParcel. Swapping these two reads would put the product
         * code into biomarker with no error.
         */
        protected TestingDTOS(Parcel in) {
            this.biomarker = in.readString();
            this.productCode = in.readString();
        }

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
    }

    /**
     * One wand result: four strings in the order ecode, testTime, testValue, wandType, then the
     * pending int. The constructor and readFromParcel read the same five values in the same order.
     */
    public static final class WandTestDataList implements Parcelable{

        private String ecode;
        private String testTime;
        private String testValue;
        private String wandType;
        private int pending;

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


        public int getPending() {
            return pending;
        }

        public void setPending(int pending) {
            this.pending = pending;
        }

        /**
         * No value is tagged, so a reader that skips or reorders one of them misaligns every read
         * after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ecode);
            dest.writeString(this.testTime);
            dest.writeString(this.testValue);
            dest.writeString(this.wandType);
            dest.writeInt(this.pending);
        }

        public void readFromParcel(Parcel source) {
            this.ecode = source.readString();
            this.testTime = source.readString();
            this.testValue = source.readString();
            this.wandType = source.readString();
            this.pending = source.readInt();
        }

        public WandTestDataList() {
        }

        protected WandTestDataList(Parcel in) {
            this.ecode = in.readString();
            this.testTime = in.readString();
            this.testValue = in.readString();
            this.wandType = in.readString();
            this.pending = in.readInt();
        }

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
    }

    /**
     * One reading record holding a long timestamp and two ints. This timestamp is written with
     * writeLong, unlike the string timestamp on the outer class, so both sides must use the long
     * form.
     */
    public static final class BluetoothData implements Parcelable{

        /**
         * Written first with writeLong. Reading it with readInt would misalign count and status.
         */
        private long completeTimeStamp;

        private int count;

        private int status;

        public long getCompleteTimeStamp() {
            return completeTimeStamp;
        }

        public void setCompleteTimeStamp(long completeTimeStamp) {
            this.completeTimeStamp = completeTimeStamp;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public BluetoothData() {
        }

        /**
         * Writes the long and then the two ints in field order. The Parcel constructor and
         * readFromParcel read them back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.completeTimeStamp);
            dest.writeInt(this.count);
            dest.writeInt(this.status);
        }

        public void readFromParcel(Parcel source) {
            this.completeTimeStamp = source.readLong();
            this.count = source.readInt();
            this.status = source.readInt();
        }

        protected BluetoothData(Parcel in) {
            this.completeTimeStamp = in.readLong();
            this.count = in.readInt();
            this.status = in.readInt();
        }

        public static final Creator<BluetoothData> CREATOR = new Creator<BluetoothData>() {
            @Override
            public BluetoothData createFromParcel(Parcel source) {
                return new BluetoothData(source);
            }

            @Override
            public BluetoothData[] newArray(int size) {
                return new BluetoothData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
    public UPSucceedBean() {
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel's layout: readFromParcel and the Parcel constructor
     * read the same five values in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dataHistoryDTO, flags);
        dest.writeTypedList(this.bluetoothDatas);
        dest.writeString(this.completeTimeStamp);
        dest.writeByte(this.status ? (byte)1:(byte)0);
        dest.writeParcelable(this.tips, flags);
    }

    /**
     * Overwrites every field of this instance. The Parcel must be positioned at data written by
     * writeToParcel above.
     */
    public void readFromParcel(Parcel source) {
        this.dataHistoryDTO = source.readParcelable(DataHistoryDTO.class.getClassLoader());
        this.bluetoothDatas = source.createTypedArrayList(BluetoothData.CREATOR);
        this.completeTimeStamp = source.readString();
        this.status = source.readByte() != 0;
        this.tips = source.readParcelable(ChartTipsBean.class.getClassLoader());
    }

    /**
     * Called by CREATOR.createFromParcel. dataHistoryDTO and tips are read using their own class
     * loaders so that readParcelable can find the matching CREATOR.
     */
    protected UPSucceedBean(Parcel in) {
        this.dataHistoryDTO = in.readParcelable(DataHistoryDTO.class.getClassLoader());
        this.bluetoothDatas = in.createTypedArrayList(BluetoothData.CREATOR);
        this.completeTimeStamp = in.readString();
        this.status = in.readByte() != 0;
        this.tips = in.readParcelable(ChartTipsBean.class.getClassLoader());
    }

    /**
     * Lets Android rebuild an UPSucceedBean from a Parcel. newArray supplies a typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<UPSucceedBean> CREATOR = new Parcelable.Creator<UPSucceedBean>() {
        @Override
        public UPSucceedBean createFromParcel(Parcel source) {
            return new UPSucceedBean(source);
        }

        @Override
        public UPSucceedBean[] newArray(int size) {
            return new UPSucceedBean[size];
        }
    };
}
