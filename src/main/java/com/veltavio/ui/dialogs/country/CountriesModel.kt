/*
 * Top-level Gson shape of the countries JSON: a nullable "data" array.
 */
package com.veltavio.ui.dialogs.country

import com.google.gson.annotations.SerializedName

data class CountriesModel(

    @field:SerializedName("data")
    val data: List<DataItem>? = null
)
