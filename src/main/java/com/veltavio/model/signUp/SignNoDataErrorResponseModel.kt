/*
 * Wraps code and rid around a SignNoDataError read from the data key, and leaves absent keys null.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class SignNoDataErrorResponseModel(
    @SerializedName("code")
    val code: Int? =null,
    @SerializedName("data")
    val data: SignNoDataError? = null,
    @SerializedName("rid")
    val rid: String? =null
)
