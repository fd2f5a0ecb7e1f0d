/*
 * Parcelize makes it Parcelable for Android bundles; command and rid default to empty, and params
 * to null.
 */
package com.veltavio.model.signUp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpRequestModel(
    var command: String? = "",
    var rid: String? = "",
    var params: SignUpRequestParams? = null
) : Parcelable
