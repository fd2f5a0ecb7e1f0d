/*
 * Gson fills each nullable field from the snake_case key named in its SerializedName, so the
 * Kotlin names can differ from the JSON, and a missing key leaves its field null.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("uid")
    val uid: Int? = null,
    @SerializedName("currency_name")
    val currencyName: String? = null,
    @SerializedName("active_verification_step")
    val activeVerificationStep: Int? = null,
    @SerializedName("jwe_token")
    val jweToken: String? = null,
    @SerializedName("username")
    val username: String? = null
)
