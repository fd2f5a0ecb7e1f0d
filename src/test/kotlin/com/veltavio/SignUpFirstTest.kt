/*
 * Covers the first sign-up step: the order of its email and password checks, the user info it
 * hands to step two, and its password toggle and sign-in link. Each later check is reached by
 * fixing the field that failed before it and tapping Next again.
 */
package com.veltavio

import android.text.method.HideReturnsTransformationMethod
import android.widget.EditText
import com.veltavio.model.signUp.SignUpUserInfo
import com.veltavio.ui.fragment.login.SignInMainScreenFragment
import com.veltavio.ui.fragment.signUp.SignUpSecondScreenFragment
import com.veltavio.utils.ApplicationConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SignUpFirstTest : AppTest() {

    @Test
    fun emailAndPasswordChecksInOrder() {
        val screen = openLoginFlow(ApplicationConstants.SIGN_UP)
        screen.click(R.id.btn_next)
        assertEquals(screen.getString(R.string.enter_email), screen.error(R.id.edt_email))
        screen.type(R.id.edt_email, "ada@")
        screen.click(R.id.btn_next)
        assertEquals(screen.getString(R.string.enter_valid_email), screen.error(R.id.edt_email))
        screen.type(R.id.edt_email, "new@example.com")
        screen.click(R.id.btn_next)
        assertEquals(screen.getString(R.string.enter_password), screen.error(R.id.edt_password))
        // Eleven letters and no digit, so the password fails on its content rather than on being
        // empty or short.
        screen.type(R.id.edt_password, "onlyletters")
        screen.click(R.id.btn_next)
        assertEquals(screen.getString(R.string.password_invalid_regex), screen.error(R.id.edt_password))
    }

    @Test
    fun validFormHandsUserInfoToStepTwo() {
        val screen = openLoginFlow(ApplicationConstants.SIGN_UP)
        // The surrounding spaces must be trimmed, and the same address becomes both the email and
        // the username.
        screen.type(R.id.edt_email, " new@example.com ")
        screen.type(R.id.edt_password, "secret123")
        screen.click(R.id.btn_next)
        val stepTwo = screen.currentScreen() as SignUpSecondScreenFragment
        // getParcelable with only a key is deprecated; the user info arrives under EXTRAS_BUNDLE.
        @Suppress("DEPRECATION")
        val info = stepTwo.requireArguments().getParcelable<SignUpUserInfo>(ApplicationConstants.EXTRAS_BUNDLE)!!
        assertEquals("new@example.com", info.email)
        assertEquals("new@example.com", info.username)
        assertEquals("secret123", info.password)
    }

    @Test
    fun passwordToggleAndSignInLink() {
        val screen = openLoginFlow(ApplicationConstants.SIGN_UP)
        screen.click(R.id.img_password_visibility)
        assertSame(
            HideReturnsTransformationMethod.getInstance(),
            screen.view<EditText>(R.id.edt_password).transformationMethod
        )
        // The sign-in link leads to the sign-in screen.
        screen.click(R.id.txt_sign_in)
        assertTrue(screen.currentScreen() is SignInMainScreenFragment)
    }
}
