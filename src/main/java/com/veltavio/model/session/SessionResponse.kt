/*
 * Response wrapper: code defaults to 0, rid to an empty string, and the Data payload to null.
 */
package com.veltavio.model.session

data class SessionResponse(
    val code: Int? = 0,
    val data: Data? = null,
    val rid: String? = ""
)
