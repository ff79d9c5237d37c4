/*
 * Holds one page of records: the page counters current, pages, size and total, plus a list of
 * Records entries. Each Records entry carries time strings, three compare ints, an id, two status
 * ints, three photo URLs, three value strings and a type string. The outer class and the nested
 * Records use the same Parcelable pattern: writeToParcel emits fields in a fixed order and the
 * Parcel constructor reads them back in that order. The outer parcel embeds the list through
 * writeTypedList, which hands each element to Records.writeToParcel. Records' own write and read
 * orders must therefore match as well, or every later record and the outer size and total are
 * misread. Public no-argument constructors plus setters also let both types be filled field by
 * field.
 */
package mira.fertilitytracker.android_us.reciverbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ManualDataHistoryBean implements Parcelable {
    public static final Creator<ManualDataHistoryBean> CREATOR = new Creator<ManualDataHistoryBean>() {
        @Override
        public ManualDataHistoryBean createFromParcel(Parcel in) {
            return new ManualDataHistoryBean(in);
        }

        @Override
        public ManualDataHistoryBean[] newArray(int size) {
            return new ManualDataHistoryBean[size];
        }
    };
    /**
     * The paging ints are stored exactly as given. No method checks that current lies within pages
     * or that records holds size entries.
     */
    private int current;
    private int pages;
    /**
     * createTypedArrayList returns an ArrayList, which this field type accepts directly in the
     * Parcel constructor.
     */
    private ArrayList<Records> records;
    private int size;
    private int total;

    /**
     * Leaves records null and every counter at 0 until the setters run, so getRecords can return
     * null.
     */
    public ManualDataHistoryBean() {
    }

    /**
     * Reads in the order current, pages, records, size, total, mirroring writeToParcel. The list
     * sits between pages and size, not at the end.
     */
    protected ManualDataHistoryBean(Parcel in) {
        current = in.readInt();
        pages = in.readInt();
        // Each element is rebuilt with Records.CREATOR. A list written as null reads back as null.
        records = in.createTypedArrayList(Records.CREATOR);
        size = in.readInt();
        total = in.readInt();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<Records> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<Records> records) {
        this.records = records;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        dest.writeInt(pages);
        // writeTypedList writes the list length and then each record through its own
        // writeToParcel, so the bytes for size and total follow the last record.
        dest.writeTypedList(records);
        dest.writeInt(size);
        dest.writeInt(total);
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither this class nor Records holds a file descriptor.
        return 0;
    }


    /**
     * Static, so its instances and its CREATOR need no enclosing ManualDataHistoryBean instance.
     */
    public static final class Records implements Parcelable {
        public static final Creator<Records> CREATOR = new Creator<Records>() {
            @Override
            public Records createFromParcel(Parcel in) {
                return new Records(in);
            }

            @Override
            public Records[] newArray(int size) {
                return new Records[size];
            }
        };
        /**
         * Kept as a string exactly as received; nothing here parses it.
         */
        private String completeTime;
        //创建时间
        private String createTimeStr;
        /**
         * The three compare ints are numbered 1 to 3, and each is parceled as its own int in that
         * order.
         */
        private int data1Compare;
        private int data2Compare;
        private int data3Compare;
        //记录id
        private long id;
        private String modifyTimeStr;
        /**
         * Parceled as an int directly after modifyTimeStr.
         */
        private int notificationStatus;
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private int status;
        private String t1ConValue;
        private String t2ConValue;
        private String t3ConValue;
        //试机的类型
        private String testWandType;

        /**
         * Leaves every string null and every number, including id, at 0 until the setters fill
         * them.
         */
        public Records() {
        }

        /**
         * Reads sixteen fields in the exact order that writeToParcel writes them.
         */
        protected Records(Parcel in) {
            completeTime = in.readString();
            createTimeStr = in.readString();
            data1Compare = in.readInt();
            data2Compare = in.readInt();
            data3Compare = in.readInt();
            // id is the only long field. Reading it with readInt instead of readLong would consume
            // the wrong width and shift every field after it.
            id = in.readLong();
            modifyTimeStr = in.readString();
            notificationStatus = in.readInt();
            photoUrl1 = in.readString();
            photoUrl2 = in.readString();
            photoUrl3 = in.readString();
            status = in.readInt();
            t1ConValue = in.readString();
            t2ConValue = in.readString();
            t3ConValue = in.readString();
            // testWandType is the last slot, matching the final write in writeToParcel.
            testWandType = in.readString();
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getData1Compare() {
            return data1Compare;
        }

        public void setData1Compare(int data1Compare) {
            this.data1Compare = data1Compare;
        }

        public int getData2Compare() {
            return data2Compare;
        }

        public void setData2Compare(int data2Compare) {
            this.data2Compare = data2Compare;
        }

        public int getData3Compare() {
            return data3Compare;
        }

        public void setData3Compare(int data3Compare) {
            this.data3Compare = data3Compare;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public int getNotificationStatus() {
            return notificationStatus;
        }

        public void setNotificationStatus(int notificationStatus) {
            this.notificationStatus = notificationStatus;
        }

        public String getPhotoUrl1() {
            return photoUrl1;
        }

        public void setPhotoUrl1(String photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public String getPhotoUrl2() {
            return photoUrl2;
        }

        public void setPhotoUrl2(String photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public String getPhotoUrl3() {
            return photoUrl3;
        }

        public void setPhotoUrl3(String photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getT1ConValue() {
            return t1ConValue;
        }

        public void setT1ConValue(String t1ConValue) {
            this.t1ConValue = t1ConValue;
        }

        public String getT2ConValue() {
            return t2ConValue;
        }

        public void setT2ConValue(String t2ConValue) {
            this.t2ConValue = t2ConValue;
        }

        public String getT3ConValue() {
            return t3ConValue;
        }

        public void setT3ConValue(String t3ConValue) {
            this.t3ConValue = t3ConValue;
        }

        public String getTestWandType() {
            return testWandType;
        }

        public void setTestWandType(String testWandType) {
            this.testWandType = testWandType;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the sixteen fields in the same order the Parcel constructor reads them, so a
            // field added here must be read at the same position there.
            dest.writeString(completeTime);
            dest.writeString(createTimeStr);
            dest.writeInt(data1Compare);
            dest.writeInt(data2Compare);
            dest.writeInt(data3Compare);
            // writeLong pairs with readLong in the constructor and keeps the full 64-bit id.
            dest.writeLong(id);
            dest.writeString(modifyTimeStr);
            dest.writeInt(notificationStatus);
            dest.writeString(photoUrl1);
            dest.writeString(photoUrl2);
            dest.writeString(photoUrl3);
            dest.writeInt(status);
            dest.writeString(t1ConValue);
            dest.writeString(t2ConValue);
            dest.writeString(t3ConValue);
            // Written last, where the constructor's final readString expects it.
            dest.writeString(testWandType);
        }
    }
}
