/*
 * Carries an optional SignUpUserInfo through a Parcel. writeToParcel writes an int presence flag
 * and then the info, and CREATOR reads them back in that same order, so the two sides must stay in
 * step.
 */
package com.veltavio.model.signUp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SignUpRequestParams(
    var user_info : SignUpUserInfo? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether user_info follows
        val info = user_info
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignUpRequestParams> {
        override fun createFromParcel(parcel: Parcel): SignUpRequestParams {
            // Any flag other than 0 counts as present, so the info's fields are read straight
            // after it.
            return SignUpRequestParams(
                if (parcel.readInt() == 0) null else SignUpUserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SignUpRequestParams?> {
            return arrayOfNulls(size)
        }
    }
}
