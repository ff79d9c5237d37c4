/*
 * Holds six string fields and lets them cross component or process boundaries inside a Parcel.
 * writeToParcel writes the fields in a fixed order. Both the Parcel constructor and readFromParcel
 * read them back in that same order, so adding, removing or reordering a field means changing all
 * three together. CREATOR is the Parcelable factory, and it rebuilds instances through the
 * protected constructor.
 */
package mira.fertilitytracker.android_us.reciverbean;

import android.os.Parcel;
import android.os.Parcelable;

public class GUpdateAppBean implements Parcelable {

    private String min;
    private String max;
    private String link;
    private String title;
    private String content;
    private String forceUpdateContent;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForceUpdateContent() {
        return forceUpdateContent;
    }

    public void setForceUpdateContent(String forceUpdateContent) {
        this.forceUpdateContent = forceUpdateContent;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field is written as null and read back as null.
        dest.writeString(this.min);
        dest.writeString(this.max);
        dest.writeString(this.link);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.forceUpdateContent);
    }

    /**
     * Overwrites every field of an existing instance, starting at the parcel's current read
     * position. The data must have been written by writeToParcel, or the fields land in the wrong
     * slots.
     */
    public void readFromParcel(Parcel source) {
        this.min = source.readString();
        this.max = source.readString();
        this.link = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.forceUpdateContent = source.readString();
    }

    public GUpdateAppBean() {
    }

    /**
     * Reads min, max, link, title, content and forceUpdateContent, mirroring the order in
     * writeToParcel exactly.
     */
    protected GUpdateAppBean(Parcel in) {
        this.min = in.readString();
        this.max = in.readString();
        this.link = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.forceUpdateContent = in.readString();
    }

    public static final Creator<GUpdateAppBean> CREATOR = new Creator<GUpdateAppBean>() {
        @Override
        public GUpdateAppBean createFromParcel(Parcel source) {
            return new GUpdateAppBean(source);
        }

        @Override
        public GUpdateAppBean[] newArray(int size) {
            return new GUpdateAppBean[size];
        }
    };
}
