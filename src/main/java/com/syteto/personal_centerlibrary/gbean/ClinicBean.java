/*
 * Holds five text fields and two integer codes for one clinic entry, and moves them through an
 * Android Parcel. The parcel constructor reads the values back in exactly the order writeToParcel
 * writes them. CREATOR is the hook the platform uses to rebuild instances.
 */
package com.syteto.personal_centerlibrary.gbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClinicBean implements Parcelable {

    private String bindTimeStr;
    private String code;
    private String icon;
    private String inviteTimeStr;
    private String name;
    private int status;
    private int actionStatus;

    /**
     * Reads five strings and then two ints in the same sequence that writeToParcel emits them;
     * reordering either side shifts every later field into the wrong slot.
     */
    protected ClinicBean(Parcel in) {
        bindTimeStr = in.readString();
        code = in.readString();
        icon = in.readString();
        inviteTimeStr = in.readString();
        name = in.readString();
        status = in.readInt();
        actionStatus = in.readInt();
    }

    /**
     * The Parcelable machinery looks up this static factory by name to rebuild single beans and
     * arrays of them.
     */
    public static final Creator<ClinicBean> CREATOR = new Creator<ClinicBean>() {
        @Override
        public ClinicBean createFromParcel(Parcel in) {
            return new ClinicBean(in);
        }

        @Override
        public ClinicBean[] newArray(int size) {
            return new ClinicBean[size];
        }
    };

    public String getBindTimeStr() {
        return bindTimeStr;
    }

    public void setBindTimeStr(String bindTimeStr) {
        this.bindTimeStr = bindTimeStr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInviteTimeStr() {
        return inviteTimeStr;
    }

    public void setInviteTimeStr(String inviteTimeStr) {
        this.inviteTimeStr = inviteTimeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    /**
     * Zero declares that no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bindTimeStr);
        dest.writeString(code);
        dest.writeString(icon);
        dest.writeString(inviteTimeStr);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(actionStatus);
    }
}
