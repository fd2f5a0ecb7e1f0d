/*
 * Bundles a command, rid and RestoreLoginParams into one restore-login request.
 */
package com.veltavio.model.restoreLogin

data class RestoreLoginRequest(
    var command:String?="",
    var rid:String?="",
    var params: RestoreLoginParams? = null
)
