/*
 * Request body whose command and rid default to empty strings, while params defaults to null.
 */
package com.veltavio.model.session

data class RequestSessionModel(
    var command : String? = "",
    var rid : String? = "",
    var params : Params? = null
)
