/*
 * One country from the JSON; "dial_code" maps to callingCode, the rest keep their names.
 */
package com.veltavio.ui.dialogs.country

import com.google.gson.annotations.SerializedName

data class DataItem(
    @field:SerializedName("dial_code")
    val callingCode: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("code")
    val code: String? = null
)
