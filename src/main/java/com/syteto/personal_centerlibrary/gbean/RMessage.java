/*
 * Holds a page of message records plus four integer counters and a content-card flag, and parcels
 * them for Android. RMessage.writeToParcel writes the counters around the typed Records list and
 * appends the flag as a byte; the parcel constructor reads the same sequence back. Each Records
 * object parcels 25 of its fields. Its braze Card, impression flag and itemType stay out of the
 * parcel and come back as null, false and 0. Reminder1 and Reminders are plain holders that wrap
 * Records with reminder times and have no parcel support.
 */
package com.syteto.personal_centerlibrary.gbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braze.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public class RMessage implements Parcelable {

    /**
     * Declared first but parcelled last, as one byte after total.
     */
    private boolean hasBrazeContentCard;

    /**
     * Integer counters copied through unchanged; this bean does no arithmetic on them and never
     * checks them against records.size().
     */
    private int current;
    private int pages;
    /**
     * Null until set or parcelled in; an empty list stays empty after a round trip, while a null
     * list reads back as null.
     */
    private ArrayList<Records> records;
    private int size;
    private int total;

    /**
     * The parcel machinery finds this platform factory by name; it delegates to the protected
     * parcel constructor.
     */
    public static final Creator<RMessage> CREATOR = new Creator<RMessage>() {
        @Override
        public RMessage createFromParcel(Parcel in) {
            return new RMessage(in);
        }

        @Override
        public RMessage[] newArray(int size) {
            return new RMessage[size];
        }
    };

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

    /**
     * Hands back the stored list itself, so adding or removing entries changes this message in
     * place.
     */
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

    /**
     * Plain getter for the flag; nothing in this class derives it from the records or their cards.
     */
    public boolean isHasBrazeContentCard() {
        return hasBrazeContentCard;
    }

    public void setHasBrazeContentCard(boolean hasBrazeContentCard) {
        this.hasBrazeContentCard = hasBrazeContentCard;
    }

    /**
     * One message entry; its first 25 fields form its parcel layout, and the last three are left
     * out of it.
     */
    public static final class Records implements Parcelable {

        private String button1;
        private String button1Link;
        private String button2;
        private String button2Link;
        private String content;
        private int contentType;
        private String createTimeStr;
        /**
         * defineId, expireTime and recordId are longs parcelled with writeLong and readLong.
         * Switching one to int on only one side would shift every later read by four bytes.
         */
        private long defineId;
        private long expireTime;
        private String icon;
        private String pictureUrl;
        private int read;
        private long recordId;
        private int subType;
        private String title;
        private int type;

        /**
         * The fields from showFrom to extra2Link follow type in the parcel, in declaration order.
         */
        private int showFrom;
        private String clinicName;
        private String createTime;
        private int styleType;
        private String backgroundImage;
        private String backgroundColor;
        private int readMoreStatus;
        private String extra1Link;
        private String extra2Link;

        /**
         * writeToParcel does not write this field, so a Records object rebuilt from a parcel has a
         * null card.
         */
        private Card contentCard;//braze Card

        /**
         * Not parcelled; it reads back as false after a round trip, so its value lasts only within
         * one live object.
         */
        private boolean isLogImpressionContentCard;//自定义布尔值，braze是否走过卡片曝光Log接口

        /**
         * Also outside the parcel layout; a record created from a parcel starts at 0.
         */
        private int itemType;

        public String getButton1() {
            return button1;
        }

        public void setButton1(String button1) {
            this.button1 = button1;
        }

        public String getButton1Link() {
            return button1Link;
        }

        public void setButton1Link(String button1Link) {
            this.button1Link = button1Link;
        }

        public String getButton2() {
            return button2;
        }

        public void setButton2(String button2) {
            this.button2 = button2;
        }

        public String getButton2Link() {
            return button2Link;
        }

        public void setButton2Link(String button2Link) {
            this.button2Link = button2Link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public long getDefineId() {
            return defineId;
        }

        public void setDefineId(long defineId) {
            this.defineId = defineId;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShowFrom() {
            return showFrom;
        }

        public void setShowFrom(int showFrom) {
            this.showFrom = showFrom;
        }

        public String getClinicName() {
            return clinicName;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getReadMoreStatus() {
            return readMoreStatus;
        }

        public void setReadMoreStatus(int readMoreStatus) {
            this.readMoreStatus = readMoreStatus;
        }

        public String getExtra1Link() {
            return extra1Link;
        }

        public void setExtra1Link(String extra1Link) {
            this.extra1Link = extra1Link;
        }

        public String getExtra2Link() {
            return extra2Link;
        }

        public void setExtra2Link(String extra2Link) {
            this.extra2Link = extra2Link;
        }

        public Card getContentCard() {
            return contentCard;
        }

        public void setContentCard(Card contentCard) {
            this.contentCard = contentCard;
        }

        public boolean isLogImpressionContentCard() {
            return isLogImpressionContentCard;
        }

        /**
         * The setter drops the is prefix of the field name but still writes
         * isLogImpressionContentCard.
         */
        public void setLogImpressionContentCard(boolean logImpressionContentCard) {
            isLogImpressionContentCard = logImpressionContentCard;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Returns 0 because no file descriptors are among the parcelled fields.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All fields start as null, 0 or false until setters run.
         */
        public Records() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.button1);
            dest.writeString(this.button1Link);
            dest.writeString(this.button2);
            dest.writeString(this.button2Link);
            dest.writeString(this.content);
            dest.writeInt(this.contentType);
            dest.writeString(this.createTimeStr);
            dest.writeLong(this.defineId);
            dest.writeLong(this.expireTime);
            dest.writeString(this.icon);
            dest.writeString(this.pictureUrl);
            dest.writeInt(this.read);
            dest.writeLong(this.recordId);
            dest.writeInt(this.subType);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeInt(this.showFrom);
            dest.writeString(this.clinicName);
            dest.writeString(this.createTime);
            dest.writeInt(this.styleType);
            dest.writeString(this.backgroundImage);
            dest.writeString(this.backgroundColor);
            dest.writeInt(this.readMoreStatus);
            dest.writeString(this.extra1Link);
            dest.writeString(this.extra2Link);
        }

        /**
         * Refills this instance in place with the same 25 reads as the parcel constructor;
         * contentCard, the impression flag and itemType keep their current values.
         */
        public void readFromParcel(Parcel source) {
            this.button1 = source.readString();
            this.button1Link = source.readString();
            this.button2 = source.readString();
            this.button2Link = source.readString();
            this.content = source.readString();
            this.contentType = source.readInt();
            this.createTimeStr = source.readString();
            this.defineId = source.readLong();
            this.expireTime = source.readLong();
            this.icon = source.readString();
            this.pictureUrl = source.readString();
            this.read = source.readInt();
            this.recordId = source.readLong();
            this.subType = source.readInt();
            this.title = source.readString();
            this.type = source.readInt();
            this.showFrom = source.readInt();
            this.clinicName = source.readString();
            this.createTime = source.readString();
            this.styleType = source.readInt();
            this.backgroundImage = source.readString();
            this.backgroundColor = source.readString();
            this.readMoreStatus = source.readInt();
            this.extra1Link = source.readString();
            this.extra2Link = source.readString();
        }

        /**
         * Builds a new record from the parcel; the three unparcelled fields take their Java
         * default values.
         */
        protected Records(Parcel in) {
            this.button1 = in.readString();
            this.button1Link = in.readString();
            this.button2 = in.readString();
            this.button2Link = in.readString();
            this.content = in.readString();
            this.contentType = in.readInt();
            this.createTimeStr = in.readString();
            this.defineId = in.readLong();
            this.expireTime = in.readLong();
            this.icon = in.readString();
            this.pictureUrl = in.readString();
            this.read = in.readInt();
            this.recordId = in.readLong();
            this.subType = in.readInt();
            this.title = in.readString();
            this.type = in.readInt();
            this.showFrom = in.readInt();
            this.clinicName = in.readString();
            this.createTime = in.readString();
            this.styleType = in.readInt();
            this.backgroundImage = in.readString();
            this.backgroundColor = in.readString();
            this.readMoreStatus = in.readInt();
            this.extra1Link = in.readString();
            this.extra2Link = in.readString();
        }

        /**
         * The factory for Records that the outer parcel constructor passes to
         * createTypedArrayList.
         */
        public static final Creator<Records> CREATOR = new Creator<Records>() {
            @Override
            public Records createFromParcel(Parcel source) {
                return new Records(source);
            }

            @Override
            public Records[] newArray(int size) {
                return new Records[size];
            }
        };
    }

    /**
     * Returns 0; neither the counters nor the nested records carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.current);
        dest.writeInt(this.pages);
        dest.writeTypedList(this.records);
        dest.writeInt(this.size);
        dest.writeInt(this.total);
        // The boolean is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(hasBrazeContentCard ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-arg constructor leaves records null, all counters 0 and the flag false.
     */
    public RMessage() {
    }

    /**
     * Reads back in write order; readByte() != 0 treats any non-zero byte as true, so the byte 1
     * written above yields true.
     */
    protected RMessage(Parcel in) {
        this.current = in.readInt();
        this.pages = in.readInt();
        this.records = in.createTypedArrayList(Records.CREATOR);
        this.size = in.readInt();
        this.total = in.readInt();
        this.hasBrazeContentCard = in.readByte() != 0;
    }



    //Reminder
    public static final class Reminder1 {
        /**
         * Reminder1 is not Parcelable; it pairs an int product type and a list of time strings
         * with one Records entry.
         */
        private int productType;
        /**
         * A list of time strings kept as given; the class does not parse or sort them.
         */
        private ArrayList<String> reminderTime;
        /**
         * Holds a full Records entry; Reminder1 has no parcel code, so this reference simply
         * travels with the object.
         */
        private Records sysNotificationDefineDTO;

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public ArrayList<String> getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(ArrayList<String> reminderTime) {
            this.reminderTime = reminderTime;
        }

        public Records getSysNotificationDefineDTO() {
            return sysNotificationDefineDTO;
        }

        public void setSysNotificationDefineDTO(Records sysNotificationDefineDTO) {
            this.sysNotificationDefineDTO = sysNotificationDefineDTO;
        }
    }

    /**
     * Wraps a list of Reminder1 objects in a single field; like Reminder1, it has no parcel
     * support.
     */
    public static final class Reminders {
        private List<Reminder1> reminders;

        /**
         * Returns the live list, or null if it was never set.
         */
        public List<Reminder1> getReminders() {
            return reminders;
        }

        public void setReminders(List<Reminder1> reminders) {
            this.reminders = reminders;
        }
    }
}
