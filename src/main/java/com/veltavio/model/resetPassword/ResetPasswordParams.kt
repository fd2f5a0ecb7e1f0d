/*
 * Holds the email address passed as params of a password reset request.
 */
package com.veltavio.model.resetPassword

data class ResetPasswordParams (
    var email: String? = ""
)
