package com.veltavio.model.session

import com.veltavio.utils.ApplicationConstants

/**
 * The strings default to empty, not null, and source defaults to SOURCE_ANDROID unless passed.
 */
data class Params(
    var site_id : String? = "",
   var language : String? = "",
    var afec : String? = "",
    val source: Int? = ApplicationConstants.SOURCE_ANDROID
)
