/*
 * Checks under Robolectric that a stored auth token makes the main container finish at once and
 * start the payment web screen. That screen loads the portal URL ending in the raw token. Its
 * frame_gif view stays visible until the page reports it has finished.
 */
package com.veltavio

import android.view.View
import android.webkit.WebView
import com.veltavio.ui.activityContainer.MainContainerActivity
import com.veltavio.ui.activityContainer.WebViewPaymentActivity
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignedInHomeTest : AppTest() {

    @Test
    fun landingOpensPortalSignedInWithStoredToken() {
        PrefsManager.get().save("pref_auth_token", "token-1")
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        assertTrue(main.isFinishing)
        val web = awaitStarted(main, WebViewPaymentActivity::class.java)
        val webView = shadowOf(web.view<WebView>(R.id.web_view))
        assertEquals(
            ApplicationConstants.WEB_VIEW_URL + ApplicationConstants.WEB_VIEW_URL_ENDPOINT + "token-1",
            webView.lastLoadedUrl
        )
        assertEquals(View.VISIBLE, web.view<View>(R.id.frame_gif).visibility)
        // Robolectric's shadow WebView records the loaded URL but renders nothing and fires no
        // callbacks, so the test calls the client's onPageFinished itself to drive the hide.
        webView.webViewClient.onPageFinished(web.view(R.id.web_view), webView.lastLoadedUrl)
        assertEquals(View.GONE, web.view<View>(R.id.frame_gif).visibility)
    }
}
