/*
 * Same keys as Data, but details parse into SignUpErrorDetails, and resultText still accepts any
 * JSON value.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class SignUpErrorData(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("result_text")
    val resultText: Any? = null,
    @SerializedName("details")
    val details: SignUpErrorDetails? = null
)
