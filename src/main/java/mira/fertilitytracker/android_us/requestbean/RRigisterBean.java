/*
 * Holds the four strings of a sign-up request and moves them between screens as a Parcelable.
 * writeToParcel writes email, password, firstName and lastName. The protected Parcel constructor
 * reads them back in the same positions, and CREATOR builds instances from a parcel. Null names
 * survive the round trip because writeString and readString carry null.
 */
package mira.fertilitytracker.android_us.requestbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sign-up request body. Parcelable so the sign-up screen can hand it to the email verification
 * screen. Partner sign-ups leave firstName and lastName null.
 */
public class RRigisterBean implements Parcelable {
    private String email;
    private String password;
    private String firstName;
    private String lastName;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor.
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
    }

    /**
     * Screens use this constructor and then fill the fields through the setters before parceling.
     */
    public RRigisterBean() {
    }

    protected RRigisterBean(Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling. newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<RRigisterBean> CREATOR = new Parcelable.Creator<RRigisterBean>() {
        @Override
        public RRigisterBean createFromParcel(Parcel source) {
            return new RRigisterBean(source);
        }

        @Override
        public RRigisterBean[] newArray(int size) {
            return new RRigisterBean[size];
        }
    };
}
