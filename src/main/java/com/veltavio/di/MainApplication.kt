/*
 * Initializes PrefsManager with this application after the Hilt base has injected it in onCreate.
 */
package com.veltavio.di

import com.veltavio.utils.PrefsManager
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

    override fun onCreate() {
        super.onCreate()
        PrefsManager.initialize(this)
    }
}
