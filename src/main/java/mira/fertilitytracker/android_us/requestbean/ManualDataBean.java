/*
 * Holds one manually entered test record and moves it between components as a Parcelable. The
 * record has a wand type code, a date and time split into year, month, day, hour and minute fields
 * plus a dateTime string, four result strings, and a list of chosen photos. Callers fill it
 * through setters. writeToParcel and the Parcel constructor copy every field in one fixed order,
 * and the three photo getters derive local paths from the photo list.
 */
package mira.fertilitytracker.android_us.requestbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ManualDataBean implements Parcelable {
    private String wandTypeCode;
    private int year;
    private int month;
    private int dayOfMonth;
    private int minute;
    private int hourOfDay;
    /**
     * The four result strings start empty rather than null on a new instance, but a setter can
     * still make them null.
     */
    private String lh = "";
    private String e3g = "";
    private String pdg = "";
    private String fsh = "";
    /**
     * Items are LocalMedia from the picture selector library; the list is written as a typed list,
     * so each item is parcelled through LocalMedia's own CREATOR.
     */
    private List<LocalMedia> photoList;
    private String dateTime;


    public ManualDataBean() {

    }

    public String getWandTypeCode() {
        return wandTypeCode;
    }

    public void setWandTypeCode(String wandTypeCode) {
        this.wandTypeCode = wandTypeCode;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public void setHourOfDay(int hourOfDay) {
        this.hourOfDay = hourOfDay;
    }

    public String getLh() {
        return lh;
    }

    public void setLh(String lh) {
        this.lh = lh;
    }

    public String getE3g() {
        return e3g;
    }

    public void setE3g(String e3g) {
        this.e3g = e3g;
    }

    public String getPdg() {
        return pdg;
    }

    public void setPdg(String pdg) {
        this.pdg = pdg;
    }

    public String getFsh() {
        return fsh;
    }

    public void setFsh(String fsh) {
        this.fsh = fsh;
    }

    public List<LocalMedia> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<LocalMedia> photoList) {
        this.photoList = photoList;
    }

    /**
     * Local path of the first, second or third chosen photo, read from photoList; null when there
     * is no photo at that position.
     */
    public String getPhotoUrl1() {
        return photoPath(0);
    }

    public String getPhotoUrl2() {
        return photoPath(1);
    }

    public String getPhotoUrl3() {
        return photoPath(2);
    }

    /**
     * Guards a missing list, an index past the end and a null entry. For example, with two photos,
     * index 2 fails the size check, so getPhotoUrl3 returns null. Negative indexes are not
     * checked, but only 0, 1 and 2 are passed here.
     */
    private String photoPath(int index) {
        if (photoList == null || index >= photoList.size() || photoList.get(index) == null) {
            return null;
        }
        return photoList.get(index).getPath();
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // since a Parcel carries no names; a new field has to go at the same position in both.
        dest.writeString(this.wandTypeCode);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.dayOfMonth);
        dest.writeInt(this.minute);
        dest.writeInt(this.hourOfDay);
        dest.writeString(this.lh);
        dest.writeString(this.e3g);
        dest.writeString(this.pdg);
        dest.writeString(this.fsh);
        dest.writeTypedList(this.photoList);
        dest.writeString(this.dateTime);
    }

    protected ManualDataBean(Parcel in) {
        this.wandTypeCode = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.dayOfMonth = in.readInt();
        this.minute = in.readInt();
        this.hourOfDay = in.readInt();
        this.lh = in.readString();
        this.e3g = in.readString();
        this.pdg = in.readString();
        this.fsh = in.readString();
        // Rebuilds the list through LocalMedia.CREATOR, the counterpart of writeTypedList above.
        this.photoList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.dateTime = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<ManualDataBean> CREATOR = new Parcelable.Creator<ManualDataBean>() {
        @Override
        public ManualDataBean createFromParcel(Parcel source) {
            return new ManualDataBean(source);
        }

        @Override
        public ManualDataBean[] newArray(int size) {
            return new ManualDataBean[size];
        }
    };
}
