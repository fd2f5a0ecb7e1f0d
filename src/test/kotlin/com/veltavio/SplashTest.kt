/*
 * Drives the launch screen under Robolectric against the socket server stub, a closed port or a
 * bare MockWebServer, and checks where the app goes next. Each test first sets up the server, the
 * stored prefs or the connectivity, then launches the app. It then waits for a started activity,
 * an alert or a snackbar text. The offline tests also control the shadow ConnectivityManager and
 * send the connectivity broadcast themselves.
 */
package com.veltavio

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ProgressBar
import com.veltavio.di.ApplicationModule
import com.veltavio.stub.SocketServerStub
import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.ui.activityContainer.MainContainerActivity
import com.veltavio.utils.PrefsManager
import androidx.test.platform.app.InstrumentationRegistry
import java.net.InetAddress
import java.net.ServerSocket
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkInfo

class SplashTest : AppTest() {

    /**
     * Builds a connected Wi-Fi NetworkInfo, so the two offline tests can switch the device back
     * online after launching offline.
     */
    private fun ShadowConnectivityManager.goOnline() = setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED
        )
    )

    @Test
    fun launcherRequestsSessionAndOpensSignInFlow() {
        // With recaptchaEnabled set, the stub's request_session reply carries recaptcha_enabled
        // true, and the test checks that the app stored it in prefs.
        useStub(SocketServerStub(recaptchaEnabled = true))
        val splash = launchApp()
        awaitStarted(splash, LoginContainerActivity::class.java)
        assertNotNull(PrefsManager.get().getString("pref_session_id", null))
        assertTrue(PrefsManager.get().getBoolean("recaptcha_enabled", false))
        // Only request_session reaches the stub, so the app sends nothing more, such as
        // validate_recaptcha, before opening the sign-in flow.
        assertEquals(listOf("request_session"), stub.commands)
    }

    @Test
    fun storedLoginOpensSignedInHome() {
        PrefsManager.get().save("pref_is_login", true)
        awaitStarted(launchApp(), MainContainerActivity::class.java)
    }

    @Test
    fun errorReplyShowsServerMessage() {
        // The stub serves only site "1", so the app's request_session is refused. The expected
        // text shows that the app sent site_id 499 and that the server's msg reaches the alert
        // unchanged.
        useStub(SocketServerStub(siteId = "1"))
        val splash = launchApp()
        assertEquals("Site 499 is not served here", awaitAlert())
        assertEquals(View.GONE, splash.view<ProgressBar>(R.id.cp_pbar).visibility)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun socketErrorShowsSnackbarWhoseActionEndsSplash() {
        // Binding port 0 takes a free ephemeral port, and use closes it again, so the connection
        // attempt that follows should find no listener there.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(ApplicationModule.SOCKET_URL_PROPERTY, "ws://127.0.0.1:$closedPort/")
        val splash = launchApp()
        awaitUntil("the error snackbar") { snackbarText(splash) != null }
        // The snackbar text must include the port number, so the shown error carries the address
        // that failed.
        assertTrue(snackbarText(splash)!!.contains("$closedPort"))
        assertEquals(View.GONE, splash.view<ProgressBar>(R.id.cp_pbar).visibility)
        splash.click(com.google.android.material.R.id.snackbar_action)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineWaitsForConnectivityThenConnects() {
        val connectivity = connectivity()
        // A null active network makes the device look offline before launch.
        connectivity.setActiveNetworkInfo(null)
        val splash = launchApp()
        assertEquals(splash.getString(R.string.internet_connection_ok), snackbarText(splash))
        // The pause gives the app time to send anything it would send, and the empty command list
        // then shows that nothing reached the stub while offline.
        Thread.sleep(300)
        assertTrue(stub.commands.isEmpty())

        connectivity.goOnline()
        // The broadcast is what tells the app that connectivity changed, so only after it should
        // the session request go out and the sign-in flow start.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitStarted(splash, LoginContainerActivity::class.java)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun offlineSplashLeftAndResumedConnects() {
        val connectivity = connectivity()
        connectivity.setActiveNetworkInfo(null)
        val splash = launchApp()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The app is paused before the device comes online, so the change happens while the splash
        // is not in front.
        instrumentation.callActivityOnPause(splash)
        connectivity.goOnline()
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        instrumentation.callActivityOnResume(splash)
        awaitStarted(splash, LoginContainerActivity::class.java)
    }

    @Test
    fun serverCloseShowsItsReason() {
        // Each request is upgraded to a WebSocket whose server side closes with code 1001 and a
        // reason as soon as the first message arrives. The test expects that reason to appear as
        // the snackbar text.
        MockWebServer().use { server ->
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(
                    object : WebSocketListener() {
                        override fun onMessage(webSocket: WebSocket, text: String) {
                            webSocket.close(1001, "Server restarting")
                        }
                    }
                )
            }
            // Port 0 on the loopback address picks a free port, and the socket URL property is
            // then built from the host and port the server actually got.
            server.start(InetAddress.getLoopbackAddress(), 0)
            System.setProperty(ApplicationModule.SOCKET_URL_PROPERTY, "ws://${server.hostName}:${server.port}/")
            val splash = launchApp()
            awaitUntil("the close snackbar") { snackbarText(splash) == "Server restarting" }
        }
    }
}
