package com.veltavio

import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.utils.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

class SplashTest : AppTest() {

    @Test
    fun launcherRequestsSessionAndOpensSignInFlow() {
        val splash = launchApp()
        awaitStarted(splash, LoginContainerActivity::class.java)
        assertNotNull(PrefsManager.get().getString("pref_session_id", null))
        assertFalse(PrefsManager.get().getBoolean("recaptcha_enabled", true))
        assertEquals(listOf("request_session"), stub.commands)
    }
}
