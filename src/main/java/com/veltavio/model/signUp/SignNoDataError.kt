/*
 * Unlike Data, result parses as an Int and details as a plain String, so it fits differently typed
 * JSON.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class SignNoDataError(
    @SerializedName("result")
    val result: Int? = null,
    @SerializedName("result_text")
    val resultText: Any? = null,
    @SerializedName("details")
    val details: String? = null
)
