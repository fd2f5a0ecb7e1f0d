/*
 * Holds a login response payload, with each field bound to a snake_case JSON key.
 */
package com.veltavio.model.login

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null; the two typed as Any accept any JSON value.
 */
data class Data(
    @SerializedName("qr_code_origin")
    val qrCodeOrigin: Any? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("authentication_status")
    val authenticationStatus: Int? = null,
    @SerializedName("is_new_client")
    val isNewClient: Any? = null,
    @SerializedName("auth_token")
    val authToken: String? = null
)
