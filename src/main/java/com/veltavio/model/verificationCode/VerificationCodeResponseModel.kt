/*
 * Gson fills a numeric code, a Data payload and an rid string; keys missing from the JSON leave
 * their fields null.
 */
package com.veltavio.model.verificationCode

import com.google.gson.annotations.SerializedName

data class VerificationCodeResponseModel(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("rid")
    val rid: String? = null
)
