/*
 * Models a successful login reply: a status code, the Data payload and a request id, each
 * defaulting to null.
 */
package com.veltavio.model.login

import com.google.gson.annotations.SerializedName

data class LoginSuccessResponseModel(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("rid")
    val rid: String? = null
)
