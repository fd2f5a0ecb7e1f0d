/*
 * Exercises the sign-in screen against the socket stub. It covers a remembered login that stores
 * the session prefs and opens the payment web view with the token, the order of the field checks,
 * the recaptcha step, server failure messages, offline handling, the password toggle and links,
 * and reconnection. The signIn helper types both fields before tapping, so validation sees both
 * values. The stub's command lists fix both which requests are sent and their order.
 */
package com.veltavio

import android.graphics.drawable.BitmapDrawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import com.veltavio.stub.SocketServerStub
import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.ui.activityContainer.MainContainerActivity
import com.veltavio.ui.activityContainer.WebViewPaymentActivity
import com.veltavio.ui.fragment.login.ResetPasswordFragment
import com.veltavio.ui.fragment.login.SignInMainScreenFragment
import com.veltavio.ui.fragment.signUp.SignUpFirstScreenFragment
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class SignInTest : AppTest() {

    private fun signInScreen() = openLoginFlow(ApplicationConstants.SIGN_IN)

    private fun LoginContainerActivity.signIn(name: String, password: String) {
        type(R.id.edt_user_name_email, name)
        type(R.id.edt_password, password)
        click(R.id.btn_sign_in)
    }

    @Test
    fun signInStoresLoginOpensPortalAndRemembersPassword() {
        val screen = signInScreen()
        // Ticking remember-password before signing in is what makes the later container prefill
        // the form.
        screen.click(R.id.ln_remember_password)
        screen.signIn("ada@example.com", "secret123")
        val main = awaitStarted(screen, MainContainerActivity::class.java)
        val token = PrefsManager.get().getString("pref_auth_token", null)!!
        // The auth token must not appear in any logged message.
        assertTrue(ShadowLog.getLogs().none { token in it.msg })
        assertEquals("1", PrefsManager.get().getString("pref_user_id", null))
        assertTrue(PrefsManager.get().getBoolean("pref_is_login", false))
        val web = awaitStarted(main, WebViewPaymentActivity::class.java)
        // The payment page URL must end with the token as its last path segment.
        assertTrue(shadowOf(web.view<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("/$token"))

        // A fresh container opened with SIGN_IN restores the remembered name, the password and the
        // ticked box.
        val again = openContainer(ApplicationConstants.SIGN_IN)
        assertEquals("ada@example.com", again.view<EditText>(R.id.edt_user_name_email).text.toString())
        assertEquals("secret123", again.view<EditText>(R.id.edt_password).text.toString())
        assertTrue(again.view<ImageView>(R.id.img_chk_remember_pwd).shows(R.drawable.checked))
    }

    @Test
    fun emptyFieldsAreReportedInOrder() {
        val screen = signInScreen()
        screen.click(R.id.btn_sign_in)
        assertEquals(screen.getString(R.string.enter_user_name_or_email), screen.error(R.id.edt_user_name_email))
        screen.type(R.id.edt_user_name_email, "ada")
        screen.click(R.id.btn_sign_in)
        assertEquals(screen.getString(R.string.enter_password), screen.error(R.id.edt_password))
        // The name error comes first, and with a name present the password error follows; no login
        // command is sent.
        assertEquals(listOf("request_session"), stub.commands)
    }

    @Test
    fun enabledRecaptchaIsValidatedBeforeLogin() {
        // The stub is swapped in before the splash connects, so the session has recaptcha enabled
        // from the start.
        useStub(SocketServerStub(recaptchaEnabled = true, usersFile = usersFile()))
        val screen = signInScreen()
        screen.signIn("ada", "secret123")
        awaitStarted(screen, MainContainerActivity::class.java)
        // Recaptcha is validated between the session request and login.
        assertEquals(listOf("request_session", "validate_recaptcha", "login"), stub.commands)
    }

    @Test
    fun failuresShowServerMessageOrCheckYourEmail() {
        val screen = signInScreen()
        screen.signIn("ada", "wrong-password")
        // The server's own message text is shown as it is.
        assertEquals("Invalid username or password", awaitAlert())
        // Dismissed so that awaitAlert, which needs a showing dialog, waits for the next alert
        // rather than matching this one.
        latestDialog()!!.dismiss()
        screen.signIn("rex", "secret123")
        // For the name rex the generic check-your-email text is shown instead.
        assertEquals(screen.getString(R.string.please_check_your_email), awaitAlert())
        // Neither failure starts another activity.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun offlineShowsAlert() {
        val screen = signInScreen()
        connectivity().setActiveNetworkInfo(null)
        screen.signIn("ada", "secret123")
        assertEquals(screen.getString(R.string.internet_connection), awaitAlert())
    }

    @Test
    fun passwordToggleAndLinks() {
        val screen = signInScreen()
        val toggle = screen.view<ImageView>(R.id.img_password_visibility)
        val password = screen.view<EditText>(R.id.edt_password)
        screen.click(R.id.img_password_visibility)
        // The first tap reveals the password and switches to the invisible icon; the second tap
        // masks it again.
        assertTrue(toggle.shows(R.drawable.invisible))
        assertSame(HideReturnsTransformationMethod.getInstance(), password.transformationMethod)
        screen.click(R.id.img_password_visibility)
        assertTrue(toggle.shows(R.drawable.visibility))
        assertSame(PasswordTransformationMethod.getInstance(), password.transformationMethod)
        assertTrue(toggle.drawable is BitmapDrawable)

        screen.click(R.id.txt_forgot_password)
        assertTrue(screen.currentScreen() is ResetPasswordFragment)
        screen.pressBack()
        assertTrue(screen.currentScreen() is SignInMainScreenFragment)
        screen.click(R.id.txt_sign_up)
        assertTrue(screen.currentScreen() is SignUpFirstScreenFragment)
    }

    @Test
    fun reconnectRequestsNewSession() {
        val screen = signInScreen()
        val firstSession = PrefsManager.get().getString("pref_session_id", null)
        (screen.currentScreen() as SignInMainScreenFragment).socketConnection.closeSocket()
        awaitUntil("a new session") {
            PrefsManager.get().getString("pref_session_id", null) != firstSession
        }
        // Exactly two session requests, so the reconnect sends nothing else.
        assertEquals(listOf("request_session", "request_session"), stub.commands)
    }
}
