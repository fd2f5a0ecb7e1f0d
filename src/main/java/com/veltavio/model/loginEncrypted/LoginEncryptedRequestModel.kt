/*
 * Same command and rid shape as LoginRequestModel, carrying token parameters instead.
 */
package com.veltavio.model.loginEncrypted

data class LoginEncryptedRequestModel(
    var command: String = "",
    var rid: String = "",
    var params: LoginEncryptedParams? = null
)
