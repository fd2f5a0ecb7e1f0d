/*
 * Session payload fields, every one nullable and null by default; Gson reads recaptchaEnabled from
 * the "recaptcha_enabled" key.
 */
package com.veltavio.model.session

import com.google.gson.annotations.SerializedName

data class Data(
    val recaptchaVersion: Int? = null,
    @SerializedName("recaptcha_enabled")
    val recaptchaEnabled: Boolean? = null,
    val siteKey: String? = null,
    val ctx: Ctx? = null,
    val ip: String? = null,
    val host: String? = null,
    val sid: String? = null
)
