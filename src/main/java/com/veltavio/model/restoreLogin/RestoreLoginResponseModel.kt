/*
 * Gson maps code, rid and the nested Data object from a restore-login response.
 */
package com.veltavio.model.restoreLogin

import com.google.gson.annotations.SerializedName

data class RestoreLoginResponseModel(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("rid")
    val rid: String? = null
)
