/*
 * Holds app-wide constants in one object: web view and socket endpoints, preference key names,
 * fixed partner, language and currency values, protocol command names with their ids, and request
 * codes. Both web view strings are vars, so any code may reassign them at runtime, while
 * everything else stays fixed.
 */
package com.veltavio.utils

object ApplicationConstants {

    // URL
    var WEB_VIEW_URL = "https://www.sample-portal.example/"
    var WEB_VIEW_URL_ENDPOINT = "/#/login-with-token/"
    const val WEB_SOCKET_URL = "wss://eu-swarm-ws-re.betconstruct.com/"

    // Params
    @JvmField val PREF_AUTH_TOKEN = "pref_auth_token"
    @JvmField val PREF_USER_ID = "pref_user_id"

    const val PREF_SESSION_ID = "pref_session_id"
    const val EXTRAS_BUNDLE = "extras_bundle"
    const val PARTNER_ID = "499"
    const val LANGUAGE_CODE = "eng"
    const val CURRENCY = "GHS"
    const val SOURCE_ANDROID = 16

    // Preferences
    @JvmField val PREF_IS_LOGIN = "pref_is_login"
    @JvmField val PREF_SAVE_LOGIN = "pref_save_login"
    const val PREF_SAVE_USER_NAME = "pref_save_user_name"
    const val PREF_SAVE_USER_PASSWORD = "pref_save_user_password"
    const val MOBILE_KEY = "YOUR_MOBILE_KEY"


    const val RECAPTCHA_ENABLED = "recaptcha_enabled"

    // Command
    const val COMMAND_LOGIN = "login"
    const val COMMAND_LOGIN_ENCRYPTED = "login_encrypted"
    const val COMMAND_LOGIN_RESTORE = "restore_login"
    const val COMMAND_REQUEST_SESSION = "request_session"
    const val COMMAND_VALIDATE_RECAPTCHA = "validate_recaptcha"
    const val COMMAND_VERIFICATION_CODE = "send_sms_to_phone_number"
    const val COMMAND_SIGN_UP = "register_user"
    const val COMMAND_RESET_PASSWORD = "forgot_password"

    /**
     * Each id sits beside the command of matching name above, so a command and its id must be
     * changed together.
     */
    const val COMMAND_LOGIN_ID = "932857456"
    const val COMMAND_LOGIN_ENCRYPTED_ID = "08456844743"
    const val COMMAND_RESTORE_LOGIN_ID = "4523689265"
    const val COMMAND_SESSION_ID = "98021"
    const val COMMAND_VALIDATE_RECAPTCHA_ID = "9802123"
    const val COMMAND_VERIFICATION_CODE_ID = "54128746214"
    const val COMMAND_SIGN_UP_ID = "9382529388513"
    const val COMMAND_RESET_PASSWORD_ID = "7823532857456"

    // Request Code
    const val SIGN_UP = 9268
    const val SIGN_IN = 1929

}
