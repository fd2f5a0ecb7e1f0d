/*
 * Groups a command, an rid and nested Params; params defaults to null.
 */
package com.veltavio.model.validRecaptcha

data class ValidRecaptchaRequest(
    var command: String? = "",
    var rid: String? = "",
    var params: Params? = null
)
