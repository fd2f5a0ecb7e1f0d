/*
 * Gson fills userId and authToken from the JSON keys user_id and auth_token.
 */
package com.veltavio.model.restoreLogin

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("auth_token")
    val authToken: String?= null
)
