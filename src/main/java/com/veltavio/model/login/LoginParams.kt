/*
 * Carries the username and password for a login request.
 */
package com.veltavio.model.login

data class LoginParams(
    var username: String = "",
    var password: String = ""
)
