/*
 * Checks the login container's routing and landing screen. It covers which fragment each start
 * extra opens, that the splash, the container and the sign-in screen hold one WebSocketManager,
 * and that the landing video loops while its links move between screens. Activities are built
 * through the AppTest helpers, which idle the main looper so navigation has landed before each
 * assertion.
 */
package com.veltavio

import android.net.Uri
import android.widget.VideoView
import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.ui.activityContainer.SplashActivity
import com.veltavio.ui.fragment.login.SignInMainScreenFragment
import com.veltavio.ui.fragment.login.SignInStartingScreenFragment
import com.veltavio.ui.fragment.signUp.SignUpFirstScreenFragment
import com.veltavio.utils.ApplicationConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The login container and its landing screen. */
class LoginFlowTest : AppTest() {

    @Test
    fun extraChoosesStartScreen() {
        // Each pair, including the literal 5, is opened in a fresh container and must show exactly
        // that fragment class.
        val screens = mapOf(
            ApplicationConstants.SIGN_IN to SignInMainScreenFragment::class,
            ApplicationConstants.SIGN_UP to SignUpFirstScreenFragment::class,
            5 to SignInStartingScreenFragment::class
        )
        for ((extra, screen) in screens) {
            assertEquals(screen, openContainer(extra).currentScreen()!!::class)
        }
    }

    @Test
    fun everyScreenSharesTheOneSocket() {
        val splash: SplashActivity = launchApp()
        val container = awaitStarted(splash, LoginContainerActivity::class.java)
        container.click(R.id.btn_sign_in)
        val signIn = container.currentScreen() as SignInMainScreenFragment
        assertSame(splash.socketConnection, container.socketConnection)
        assertSame(splash.socketConnection, signIn.socketConnection)
        // Once it is shown, the sign-in screen has set itself as the shared socket's listener.
        assertSame(signIn, signIn.socketConnection.listener)
    }

    @Test
    fun landingLoopsVideoAndOpensSignInAndSignUp() {
        val container = openLoginFlow()
        val video = shadowOf(container.view<VideoView>(R.id.videoView))
        assertEquals(
            Uri.parse("android.resource://com.veltavio/" + R.raw.splash_screen_video).toString(),
            video.videoURIString
        )
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        // Firing completion by hand must leave the video in START, which is how looping is
        // observed here.
        video.onCompletionListener.onCompletion(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        container.click(R.id.btn_sign_in)
        assertTrue(container.currentScreen() is SignInMainScreenFragment)
        // Back from sign-in returns to the landing screen, and its sign-up link is then tapped.
        container.pressBack()
        assertTrue(container.currentScreen() is SignInStartingScreenFragment)
        container.click(R.id.txt_sign_up)
        assertTrue(container.currentScreen() is SignUpFirstScreenFragment)
    }
}
