/*
 * Holds eight string fields of profile setup data and implements Android's Parcelable so it can
 * pass between components. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the static factory Android looks up
 * to rebuild instances and arrays. The no-argument constructor leaves every field null for the
 * setters to fill.
 */
package mira.fertilitytracker.android_us.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PerfectInformationBean  implements Parcelable{

    
    private String stage;
    private String year;
    private String period;
    private String cycle;
    private String last_period;
    private String first_name;
    private String last_name;
    private String passStage;
    
    
    
    /**
     * Every field starts null; a parcel round trip keeps nulls, because writeString and readString
     * both accept null.
     */
    public PerfectInformationBean(){
        
    }
    /**
     * The read order must match writeToParcel exactly: stage, year, period, cycle, last_period,
     * first_name, last_name, passStage. If two are swapped, the values land in the wrong fields
     * with no error.
     */
    protected PerfectInformationBean(Parcel in) {
        stage = in.readString();
        year = in.readString();
        period = in.readString();
        cycle = in.readString();
        last_period = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        passStage = in.readString();
    }
    
    /**
     * Returns 0 because the object holds no file descriptors, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * A new field has to be written here and read in the Parcel constructor at the same position;
     * flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stage);
        dest.writeString(year);
        dest.writeString(period);
        dest.writeString(cycle);
        dest.writeString(last_period);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(passStage);
    }
    
    /**
     * Android finds this public static final field by name when it unparcels, so it must keep the
     * name CREATOR.
     */
    public static final Creator<PerfectInformationBean> CREATOR = new Creator<PerfectInformationBean>() {
        @Override
        public PerfectInformationBean createFromParcel(Parcel in) {
            return new PerfectInformationBean(in);
        }
        
        @Override
        public PerfectInformationBean[] newArray(int size) {
            return new PerfectInformationBean[size];
        }
    };
    
    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getLast_period() {
        return last_period;
    }

    public void setLast_period(String last_period) {
        this.last_period = last_period;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPassStage() {
        return passStage;
    }

    public void setPassStage(String passStage) {
        this.passStage = passStage;
    }

    @Override
    public String toString() {
        return "PerfectInformationBean{" +
                "stage='" + stage + '\'' +
                ", year='" + year + '\'' +
                ", period='" + period + '\'' +
                ", cycle='" + cycle + '\'' +
                ", last_period='" + last_period + '\'' +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", passStage='" + passStage + '\'' +
                '}';
    }
}
