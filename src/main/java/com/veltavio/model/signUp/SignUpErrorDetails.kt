/*
 * Reads the capitalised JSON keys Key and Message, and stores the username key's value in
 * ErrorData.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class SignUpErrorDetails(
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("username")
    val ErrorData: String? = null,
)
