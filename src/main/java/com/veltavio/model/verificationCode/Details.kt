/*
 * Holds one untyped field; Gson, as Data uses it, reads key any.
 */
package com.veltavio.model.verificationCode

data class Details(
    val any: Any? = null
)
