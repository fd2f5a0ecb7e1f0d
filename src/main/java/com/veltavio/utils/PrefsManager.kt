package com.veltavio.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Class meant for Having a single instance of SharedPreferences across the whole app.
 * No need for initializing any kind of preference anywhere.
 * Simply use the instance to get the native interactions with the SharedPreferences.
 * <pre>
 * * Initialize:
 * PrefsManager.initialize(this)
 *
 * * To save:
 * PrefsManager.get().save(key, value)
 *
 * * To read:
 * PrefsManager.get().getString(key, default)
 * </pre>
 **/
class PrefsManager private constructor(context: Context) {


    private val sharedPrefName = context.packageName
    /**
     * There is one private preferences file per app, named after the package.
     */
    private var preferences: SharedPreferences = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)

    companion object {

        const val PREF_PROFILE: String = "PREF_PROFILE"
        const val PREF_API_TOKEN: String = "PREF_API_TOKEN"

        private val isInitialized = AtomicBoolean()
        private lateinit var instance: PrefsManager

        /**
         * Initialize the PrefsManager object with the default config.
         * */
        fun initialize(context: Context) {
            // getAndSet lets only the first call build the instance, even under concurrent calls;
            // later contexts are ignored.
            if (!isInitialized.getAndSet(true)) {
                // The application context is kept so that no Activity is held for the process
                // lifetime.
                instance = PrefsManager(context.applicationContext)
            }
        }

        /**
         * Get the default [PrefsManager] instance
         * */
        fun get(): PrefsManager {
            // Calling this before initialize() throws UninitializedPropertyAccessException.
            return instance
        }

        // SOURCE retention drops this annotation at compile time, so it has no runtime effect.
        @Retention(AnnotationRetention.SOURCE)
        annotation class PrefKey
    }

    /**
     * A null value removes the key.
     */
    fun save(key: String, value: String?) {
        // apply() writes to disk asynchronously, but later reads see the new value at once.
        preferences.edit().putString(key, value).apply()
    }

    fun save(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun saveInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getString(key: String, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    /**
     * Never returns null; a key stored as another type throws ClassCastException.
     */
    fun getLong(key: String, defValue: Long): Long? {
        return preferences.getLong(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int? {
        return preferences.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    /**
     * This clears every key in the file, including keys not written through this class.
     */
    fun removeAll() {
        preferences.edit().clear().apply()
    }

    fun removeSingleKey(key: String) {
        preferences.edit().remove(key).apply()
    }
}
