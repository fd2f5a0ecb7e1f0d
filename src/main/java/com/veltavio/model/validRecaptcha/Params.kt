/*
 * Carries one nullable string, m_hash, defaulting to empty, as request parameters.
 */
package com.veltavio.model.validRecaptcha

data class Params(
    var m_hash: String? = ""
)
