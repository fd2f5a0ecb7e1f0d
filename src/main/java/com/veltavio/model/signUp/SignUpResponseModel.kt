/*
 * Gson-mapped sign-up reply whose fields stay null when their JSON keys are missing.
 */
package com.veltavio.model.signUp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignUpResponseModel(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: Data?= null,
    @SerializedName("rid")
    val rid: String? = null
)
