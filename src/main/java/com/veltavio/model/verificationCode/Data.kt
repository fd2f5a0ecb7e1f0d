/*
 * Gson maps the result, result_text and details keys here; resultText accepts any JSON shape, so
 * callers must check its type.
 */
package com.veltavio.model.verificationCode

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("result")
    val result: Int? = null,
    @SerializedName("result_text")
    val resultText: Any? = null,
    @SerializedName("details")
    val details: Details? = null
)
