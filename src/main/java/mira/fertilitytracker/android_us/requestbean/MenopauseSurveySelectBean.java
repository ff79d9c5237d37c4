/*
 * Describes one selectable answer in a survey list. It holds an integer code, a label given as a
 * string resource id or as text, checked and checkable flags, a selection mode, a selection id,
 * and an answer value as both int and string. writeToParcel and the Parcel constructor copy all
 * nine fields in the same order, turning each boolean into one byte.
 */
package mira.fertilitytracker.android_us.requestbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MenopauseSurveySelectBean implements Parcelable {
    /**
     * Selection modes stored in selectType. This class only stores the value and never enforces
     * the mode, so whatever code reads selectType decides how multiple, single, mutex and none
     * behave.
     */
    public static final int SELECT_TYPE_MULTIPLE = 0;
    public static final int SELECT_TYPE_SINGLE = 1;
    public static final int SELECT_TYPE_MUTEX = 2;
    public static final int SELECT_TYPE_NONE = 3;

    private int code;

    private boolean isChecked;
    /**
     * A new instance is checkable and in multiple mode by default; the Parcel constructor replaces
     * both with whatever was written.
     */
    private boolean isCheckable = true;
    private int descriptionResId;
    private String description;
    private int selectType = SELECT_TYPE_MULTIPLE;
    private int selectId;
    private int value;
    private String valueStr;


    public MenopauseSurveySelectBean() {

    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCheckable() {
        return isCheckable;
    }

    public void setCheckable(boolean checkable) {
        isCheckable = checkable;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public void setDescriptionResId(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // Booleans travel as a byte of 1 or 0, and the reader treats any nonzero byte as true, so
        // both methods must keep the flags at the same positions.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.descriptionResId);
        dest.writeString(this.description);
        dest.writeInt(this.selectType);
        dest.writeInt(this.selectId);
        dest.writeInt(this.value);
        dest.writeString(this.valueStr);
    }

    /**
     * Reads in exactly the write order above; a field moved in one method but not the other shifts
     * every later value.
     */
    protected MenopauseSurveySelectBean(Parcel in) {
        this.code = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.isCheckable = in.readByte() != 0;
        this.descriptionResId = in.readInt();
        this.description = in.readString();
        this.selectType = in.readInt();
        this.selectId = in.readInt();
        this.value = in.readInt();
        this.valueStr = in.readString();
    }

    public static final Parcelable.Creator<MenopauseSurveySelectBean> CREATOR = new Parcelable.Creator<MenopauseSurveySelectBean>() {
        @Override
        public MenopauseSurveySelectBean createFromParcel(Parcel source) {
            return new MenopauseSurveySelectBean(source);
        }

        @Override
        public MenopauseSurveySelectBean[] newArray(int size) {
            return new MenopauseSurveySelectBean[size];
        }
    };
}
