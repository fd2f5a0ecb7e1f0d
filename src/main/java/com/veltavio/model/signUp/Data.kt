/*
 * Gson fills these from the keys result, result_text and details, and any missing key stays null;
 * resultText is Any, so any JSON shape parses.
 */
package com.veltavio.model.signUp

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("result_text")
    val resultText: Any? = null,
    @SerializedName("details")
    val details: Details? = null
)
