/*
 * Holds the fields of a sign-up form and lets Android pass them between components as a Parcel.
 * writeToParcel writes every field in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order as positional constructor arguments. The nullable Booleans use a
 * presence-flag encoding that both sides must share.
 */
package com.veltavio.model.signUp

import android.os.Parcel
import android.os.Parcelable
import com.veltavio.utils.ApplicationConstants

data class SignUpUserInfo(
    var siteId: String? = "",
    var email: String? = "",
    var username: String? = "",
    var password: String? = "",
    var currency_name: String? = "",
    var active_time_in_casino: String? = "",
    var first_name: String? = "",
    var last_name: String? = "",
    var tccheckbox: Boolean? = false,
    var birth_date: String? = "",
    var gender: String? = "",
    var country_code: String? = "",
    var city: String? = "",
    var birth_city: String? = "",
    var province: String? = "",
    var address: String? = "",
    var phone: String? = "",
    var terms_and_conditions_version: String? = "",
    var lang_code: String? = ApplicationConstants.LANGUAGE_CODE,
    @Transient var isAgree: Boolean? = false,
    @Transient var countryPos: Int = 0,
    @Transient var currencyPos: Int = 0
) : Parcelable {

    /**
     * Returning 0 declares that the parcel contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in createFromParcel exactly. Adding or
     * moving a field on one side only shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteId)
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(currency_name)
        parcel.writeString(active_time_in_casino)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        // Nullable booleans: a presence flag followed by the value
        tccheckbox?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(birth_date)
        parcel.writeString(gender)
        parcel.writeString(country_code)
        parcel.writeString(city)
        parcel.writeString(birth_city)
        parcel.writeString(province)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(terms_and_conditions_version)
        parcel.writeString(lang_code)
        isAgree?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The two positions are non-null Ints, so they are written directly, with no presence
        // flag.
        parcel.writeInt(countryPos)
        parcel.writeInt(currencyPos)
    }

    companion object CREATOR : Parcelable.Creator<SignUpUserInfo> {
        /**
         * A Boolean flag read of 0 gives null without consuming a second int. Otherwise the next
         * int decides the value: a written true (1, 1) reads back as true, and a written null (0)
         * reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): SignUpUserInfo {
            return SignUpUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * The array comes back filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<SignUpUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
