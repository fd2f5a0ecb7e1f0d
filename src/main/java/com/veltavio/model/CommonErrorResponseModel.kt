package com.veltavio.model

import com.veltavio.model.signUp.SignUpErrorData

/**
 * An error reply; its data.details carries the server's Key and Message.
 */
data class CommonErrorResponseModel(
    val code: Int? = null,
    val msg: String? = null,
    val rid: String? = null,
    val data: SignUpErrorData? = null
)
