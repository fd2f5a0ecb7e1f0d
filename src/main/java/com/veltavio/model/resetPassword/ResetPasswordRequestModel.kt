/*
 * Bundles a command, rid and ResetPasswordParams into one password reset request.
 */
package com.veltavio.model.resetPassword

data class ResetPasswordRequestModel(
    var command:String?="",
    var rid:String?="",
    var params:ResetPasswordParams? = null
)
