/*
 * Carries action type and phone number strings, both defaulting to empty.
 */
package com.veltavio.model.verificationCode

data class VerificationCodeParams(
    var action_type: String? = "",
    var phone_number: String? = ""
)
