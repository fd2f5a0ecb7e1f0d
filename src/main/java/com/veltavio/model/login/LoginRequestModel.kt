/*
 * Wraps login credentials with a command name and a request id.
 */
package com.veltavio.model.login

data class LoginRequestModel(
    var command: String = "",
    var rid: String = "",
    var params: LoginParams? = null
)
