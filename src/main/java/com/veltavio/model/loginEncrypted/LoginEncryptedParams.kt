/*
 * Holds a single jwe_token string, empty by default, as login parameters.
 */
package com.veltavio.model.loginEncrypted

data class LoginEncryptedParams(
    var jwe_token: String = ""
)
