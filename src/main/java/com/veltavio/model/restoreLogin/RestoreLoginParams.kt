/*
 * Carries user_id and auth_token strings, each defaulting to empty, as restore-login request
 * params.
 */
package com.veltavio.model.restoreLogin

data class RestoreLoginParams(
    var user_id: String? = "",
    var auth_token: String? = ""
)
