/*
 * Outer object holding code and rid, whose data key parses into SignUpErrorData; every field is
 * nullable.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class SignUpErrorResponseModel(
    @SerializedName("code")
    val code:Int? = null,
    @SerializedName("data")
    val data:SignUpErrorData? = null,
    @SerializedName("rid")
    val rid:String? = null,
)
