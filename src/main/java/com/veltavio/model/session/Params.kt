package com.veltavio.model.session

/**
 * The strings default to empty, not null, and source defaults to 16 unless passed.
 */
data class Params(
    var site_id : String? = "",
   var language : String? = "",
    var afec : String? = "",
    val source: Int? = 16
)
