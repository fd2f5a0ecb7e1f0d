/*
 * Groups command and rid with nested VerificationCodeParams, which defaults to null.
 */
package com.veltavio.model.verificationCode

data class VerificationCodeRequestModel(
    var command: String? = "",
    var rid: String? = "",
    var params: VerificationCodeParams? = null
)
