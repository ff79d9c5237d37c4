/*
 * Carries two parallel lists and can travel through a Parcel, for example between screens;
 * writeToParcel and the Parcel constructor must stay in step, since each reads back exactly what
 * the other wrote, in the same order.
 */
package com.syteto.personal_centerlibrary.rbean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Request body for saving health conditions: the condition codes and their display labels, index for index.
 */
public class RContionsBean implements Parcelable {

    private List<Integer> conditions;
    private List<String> conditionsStr;

    public List<Integer> getConditions() {
        return conditions;
    }

    public void setConditions(List<Integer> conditions) {
        this.conditions = conditions;
    }

    public List<String> getConditionsStr() {
        return conditionsStr;
    }

    public void setConditionsStr(List<String> conditionsStr) {
        this.conditionsStr = conditionsStr;
    }

    public RContionsBean() {
    }

    protected RContionsBean(Parcel in) {
        // readList fills a list it is given, so a new one is made first; the Integer class loader
        // lets the boxed codes come back.
        conditions = new ArrayList<>();
        in.readList(conditions, Integer.class.getClassLoader());
        // Read second because writeToParcel writes the labels after the codes.
        conditionsStr = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(conditions);
        dest.writeStringList(conditionsStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RContionsBean> CREATOR = new Creator<RContionsBean>() {
        @Override
        public RContionsBean createFromParcel(Parcel in) {
            return new RContionsBean(in);
        }

        @Override
        public RContionsBean[] newArray(int size) {
            return new RContionsBean[size];
        }
    };
}
