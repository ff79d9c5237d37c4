/*
 * Mutable, parcelable value object that holds a state code plus optional reason, description and
 * extra strings. The shorter constructors delegate to the four-argument one and pass null for the
 * fields they omit. PageStateViewHelper sets NETWORK_ERROR as the reason for its offline state.
 */
package com.syteto.commonlib.page;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 页面状态
 */
public class PageState implements Parcelable {

    /**
     * state of the PageState
     * {@link Page.State}
     */
    private int state;

    /**
     * reason caused the PageState
     */
    private String reason;

    /**
     * brief msg about the PageState
     */
    private String desc;

    /**
     * extra info
     */
    private String extra;

    public PageState(int state, String reason, String desc, String extra) {
        this.state = state;
        this.reason = reason;
        this.desc = desc;
        this.extra = extra;
    }

    public PageState(int state, String reason, String desc) {
        this(state, reason, desc, null);
    }

    /**
     * The two-argument form fills desc, not reason: new PageState(STATE_ERROR, "x") gives reason
     * null and desc "x".
     */
    public PageState(int state, String desc) {
        this(state, null, desc, null);
    }

    public PageState(int state) {
        this(state, null, null, null);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 网络错误
     */
    public static final String NETWORK_ERROR = "network_error";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order state, reason, desc, extra. The Parcel constructor reads
        // them back in the same order, so both must change together.
        dest.writeInt(this.state);
        dest.writeString(this.reason);
        dest.writeString(this.desc);
        dest.writeString(this.extra);
    }

    protected PageState(Parcel in) {
        this.state = in.readInt();
        this.reason = in.readString();
        this.desc = in.readString();
        this.extra = in.readString();
    }

    /**
     * Required by Parcelable so the framework can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<PageState> CREATOR = new Creator<PageState>() {
        @Override
        public PageState createFromParcel(Parcel source) {
            return new PageState(source);
        }

        @Override
        public PageState[] newArray(int size) {
            return new PageState[size];
        }
    };
}
