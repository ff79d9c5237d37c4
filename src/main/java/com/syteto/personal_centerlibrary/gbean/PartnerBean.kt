/*
 * Holds a partner's email, first and last name, and old and new email, and carries them between
 * Android components as a Parcelable. Every field is written and read back through a Parcel in one
 * fixed order.
 */
package com.syteto.personal_centerlibrary.gbean

import android.os.Parcel
import android.os.Parcelable

class PartnerBean() : Parcelable {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var newEmail: String? = null
    var oldEmail: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every value.
     */
    constructor(parcel: Parcel) : this() {
        email = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        newEmail = parcel.readString()
        oldEmail = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(newEmail)
        parcel.writeString(oldEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static CREATOR field; naming the companion CREATOR gives it one.
     */
    companion object CREATOR : Parcelable.Creator<PartnerBean> {
        override fun createFromParcel(parcel: Parcel): PartnerBean {
            return PartnerBean(parcel)
        }

        override fun newArray(size: Int): Array<PartnerBean?> {
            return arrayOfNulls(size)
        }
    }

}
