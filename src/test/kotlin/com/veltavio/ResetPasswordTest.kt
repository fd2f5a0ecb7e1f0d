/*
 * Drives the forgot-password screen and checks its input errors, its success and failure alerts,
 * and the offline alert. Each test starts a fresh stub and clears prefs in AppTest, so
 * stub.commands holds only what this app sent, starting with request_session. The command lists
 * show whether forgot_password was sent at all.
 */
package com.veltavio

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.ui.fragment.login.ResetPasswordFragment
import com.veltavio.ui.fragment.login.SignInMainScreenFragment
import com.veltavio.utils.ApplicationConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ResetPasswordTest : AppTest() {

    /**
     * The screen is opened from sign-in, so back navigation and the success path both return to
     * sign-in.
     */
    private fun resetScreen(): LoginContainerActivity {
        val container = openLoginFlow(ApplicationConstants.SIGN_IN)
        container.click(R.id.txt_forgot_password)
        assertTrue(container.currentScreen() is ResetPasswordFragment)
        return container
    }

    @Test
    fun emptyAndInvalidEmailErrors() {
        val screen = resetScreen()
        screen.click(R.id.btn_sent_reset_link)
        assertEquals(screen.getString(R.string.enter_email), screen.error(R.id.edt_email))
        screen.type(R.id.edt_email, "ada-at-example")
        screen.click(R.id.btn_sent_reset_link)
        assertEquals(screen.getString(R.string.enter_valid_email), screen.error(R.id.edt_email))
        // Neither the empty nor the malformed email sends forgot_password; only the session
        // request reached the stub.
        assertEquals(listOf("request_session"), stub.commands)
    }

    @Test
    fun knownEmailShowsSuccessThenGoesBack() {
        val screen = resetScreen()
        screen.type(R.id.edt_email, "ada@example.com")
        screen.click(R.id.btn_sent_reset_link)
        assertEquals(screen.getString(R.string.reset_email_sent), awaitAlert())
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The OK button of the success alert leads back to the sign-in screen.
        assertTrue(screen.currentScreen() is SignInMainScreenFragment)
    }

    @Test
    fun keyboardGoSendsRequestAndUnknownEmailFails() {
        val screen = resetScreen()
        screen.type(R.id.edt_email, "nobody@example.com")
        // The keyboard's GO action submits the same way the button does.
        screen.view<EditText>(R.id.edt_email).onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(screen.getString(R.string.email_not_associate), awaitAlert())
        // The request does go out; the failure alert comes from the reply.
        assertEquals(listOf("request_session", "forgot_password"), stub.commands)
        assertTrue(screen.currentScreen() is ResetPasswordFragment)
    }

    @Test
    fun offlineShowsAlert() {
        val screen = resetScreen()
        // With no active network, the screen must show the connection alert.
        connectivity().setActiveNetworkInfo(null)
        screen.type(R.id.edt_email, "ada@example.com")
        screen.click(R.id.btn_sent_reset_link)
        assertEquals(screen.getString(R.string.internet_connection), awaitAlert())
    }
}
