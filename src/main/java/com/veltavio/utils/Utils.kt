package com.veltavio.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.veltavio.R
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale

/**
 * The fragment that the NavHostFragment of [fragmentManager] shows now, or null.
 */
fun getCurrentNavigationFragment(fragmentManager: FragmentManager): Fragment? {
    val navHostFragment = fragmentManager.primaryNavigationFragment as? NavHostFragment
        ?: fragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
    return navHostFragment?.childFragmentManager?.primaryNavigationFragment
}

/**
 * Parses a socket reply into the class of [model]; with no reply to parse, [model] itself is
 * returned.
 */
fun <T : Any> getDataFromJson(json: String?, model: T): T {
    return Gson().fromJson(json, model.javaClass) ?: model
}

@JvmName("getDataFromJsonOf")
fun <T : Any> String?.getDataFromJson(model: T): T = getDataFromJson(this, model)

fun getJsonString(model: Any?): String = Gson().toJson(model)

@JvmName("getJsonStringOf")
fun Any?.getJsonString(): String = getJsonString(this)

fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

fun getPartnerId(): String = ApplicationConstants.PARTNER_ID

@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

@JvmName("isNetworkConnectedOf")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)

/**
 * An alert with [message] and an OK button that calls [listener].
 */
fun showAlertDialog(
    context: Context,
    message: String?,
    listener: (DialogInterface, Int) -> Unit,
    cancelable: Boolean
) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { dialog, which -> listener(dialog, which) }
        .setCancelable(cancelable)
        .show()
}

@JvmName("showAlertDialogOf")
fun Context.showAlertDialog(
    message: String?,
    listener: (DialogInterface, Int) -> Unit,
    cancelable: Boolean
) = showAlertDialog(this, message, listener, cancelable)

/**
 * A snackbar that stays until it is dismissed; with [onAction], its OK action runs it.
 */
fun showIndefiniteSnackBar(view: View, message: String?, onAction: (() -> Unit)? = null) {
    val snackbar = Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_INDEFINITE)
    if (onAction != null) {
        snackbar.setAction(R.string.ok) { onAction() }
    }
    snackbar.show()
}

fun showSnackBar(view: View, message: String?) {
    Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_SHORT).show()
}

/**
 * The m_hash of validate_recaptcha: the lowercase MD5 hex of the mobile key followed by the
 * device id.
 */
fun createMD5HashString(context: Context): String {
    val digest = MessageDigest.getInstance("MD5")
        .digest((ApplicationConstants.MOBILE_KEY + getDeviceId(context)).toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
}

@JvmName("createMD5HashStringOf")
fun Context.createMD5HashString(): String = createMD5HashString(this)

/**
 * The three-letter code of the default locale's language, such as "eng".
 */
fun getCurrentLocale(): String = Locale.getDefault().isO3Language

/**
 * The text of a bundled asset, or null when it can't be read.
 */
fun getJsonDataFromAsset(context: Context, fileName: String): String? {
    return try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("hideView")
fun View.hide() = hide(this)

@JvmName("showView")
fun View.show() = show(this)

fun hideKeyboard(activity: Activity) {
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.currentFocus ?: View(activity)
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)

/**
 * The rule that password_invalid_regex tells the user: at least 8 characters, with at least one
 * letter and one digit.
 */
fun String.validatePassword(): Boolean =
    length >= 8 && any { it.isLetter() } && any { it.isDigit() }

/**
 * Letters only, as only_letters_allowed tells the user.
 */
fun validateFirstLastName(name: String): Boolean = name.isNotEmpty() && name.all { it.isLetter() }
