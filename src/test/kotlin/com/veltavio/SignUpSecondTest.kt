/*
 * Tests the second sign-up step, reached by passing step one with a valid email and password.
 * fillForm sets each field in the order the form checks them. The country and currency are chosen
 * in CountriesSelectionDialog lists, which open when their rows are tapped. A successful submit
 * registers, signs in and opens MainContainerActivity, and stub.commands fixes that sequence,
 * including a recaptcha round trip and a retry. Other tests cover the check order, the fields
 * shown only for a German locale, the birth date limit, picker highlighting and clearing,
 * recreation while a picker is open, and data kept across Back and Next.
 */
package com.veltavio

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.veltavio.stub.SocketServerStub
import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.ui.activityContainer.MainContainerActivity
import com.veltavio.ui.dialogs.country.CountriesSelectionDialog
import com.veltavio.ui.fragment.signUp.SignUpFirstScreenFragment
import com.veltavio.ui.fragment.signUp.SignUpSecondScreenFragment
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignUpSecondTest : AppTest() {

    /**
     * The email can be overridden to reach the taken-email case.
     */
    private fun stepTwo(email: String = "new@example.com"): LoginContainerActivity {
        val screen = openLoginFlow(ApplicationConstants.SIGN_UP)
        screen.type(R.id.edt_email, email)
        screen.type(R.id.edt_password, "secret123")
        screen.click(R.id.btn_next)
        return screen
    }

    /** Opens the picker behind [picker] and returns its list. */
    private fun LoginContainerActivity.openPicker(picker: Int): RecyclerView {
        click(picker)
        // The picker is found by its fragment tag, which is also how later tests check that it has
        // closed.
        val dialog = supportFragmentManager.findFragmentByTag("CountriesSelectionDialog") as CountriesSelectionDialog
        // requireDialog throws if the fragment has no dialog yet.
        return dialog.requireDialog().findViewById(R.id.rv_list)
    }

    /**
     * The row must already be laid out, or the view holder is null and the non-null assertion
     * fails.
     */
    private fun RecyclerView.row(position: Int): TextView =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.txt_name)

    private fun LoginContainerActivity.pick(picker: Int, position: Int) {
        openPicker(picker).row(position).performClick()
        // currentScreen() idles the main looper, so the pick reaches the form before the next
        // step.
        currentScreen()
    }

    private fun LoginContainerActivity.text(id: Int) = view<TextView>(id).text.toString()

    private fun LoginContainerActivity.fillForm() {
        type(R.id.edt_first_name, "Ada")
        type(R.id.edt_last_name, "Lovelace")
        type(R.id.edt_dob, "2000-01-05")
        // Country row 2 and currency row 3, which other tests read back as Ghana and GHS.
        pick(R.id.cl_country, 2)
        pick(R.id.cl_currency, 3)
        type(R.id.edt_city, "Accra")
        type(R.id.edt_address, "1 Main Street")
        type(R.id.edt_mobile, "201234567")
        // The terms box is ticked last, matching the last check the form makes.
        click(R.id.chk_agree)
    }

    /** Fills and submits step two, and waits for the signed-in home. */
    private fun register() {
        val screen = stepTwo()
        screen.fillForm()
        screen.click(R.id.btn_submit)
        // Waiting for the home activity also covers the login that follows registration.
        awaitStarted(screen, MainContainerActivity::class.java)
    }

    @Test
    fun registerSignsInWithReturnedToken() {
        register()
        // Registration is followed by login_encrypted; no plain login command is sent.
        assertEquals(listOf("request_session", "register_user", "login_encrypted"), stub.commands)
        assertNotNull(PrefsManager.get().getString("pref_auth_token", null))
        assertTrue(PrefsManager.get().getBoolean("pref_is_login", false))
    }

    @Test
    fun code29ValidatesRecaptchaAndRegistersAgain() {
        // With recaptcha enabled, the app must validate recaptcha and then send register_user a
        // second time before it logs in.
        useStub(SocketServerStub(recaptchaEnabled = true))
        register()
        assertEquals(
            listOf("request_session", "register_user", "validate_recaptcha", "register_user", "login_encrypted"),
            stub.commands
        )
    }

    @Test
    fun takenEmailShowsServerMessage() {
        val screen = stepTwo(email = "ada@example.com")
        screen.fillForm()
        screen.click(R.id.btn_submit)
        // A failed registration shows the server's message as it is.
        assertEquals("This email is already registered", awaitAlert())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun formChecksInOrder() {
        val screen = stepTwo()
        fun submitShowsError(field: Int, message: Int) {
            screen.click(R.id.btn_submit)
            assertEquals(screen.getString(message), screen.error(field))
        }
        fun submitShowsSnackbar(message: Int) {
            screen.click(R.id.btn_submit)
            assertEquals(screen.getString(message), snackbarText(screen))
        }
        submitShowsError(R.id.edt_first_name, R.string.enter_first_name)
        // Typing "Ada 1" leaves "Ada1": the space is dropped but the digit stays, so the
        // letters-only error comes from the digit.
        screen.type(R.id.edt_first_name, "Ada 1")
        assertEquals("Ada1", screen.text(R.id.edt_first_name))
        submitShowsError(R.id.edt_first_name, R.string.only_letters_allowed)
        screen.type(R.id.edt_first_name, "Ada")
        submitShowsError(R.id.edt_last_name, R.string.enter_last_name)
        // The zero in "L0velace" triggers the same letters-only error for the last name.
        screen.type(R.id.edt_last_name, "L0velace")
        submitShowsError(R.id.edt_last_name, R.string.only_letters_allowed)
        screen.type(R.id.edt_last_name, "Lovelace")
        submitShowsError(R.id.edt_dob, R.string.enter_dob)
        screen.type(R.id.edt_dob, "2000-01-05")
        // Country, currency and terms failures appear in a snackbar rather than as a field error.
        submitShowsSnackbar(R.string.please_select_country)
        screen.pick(R.id.cl_country, 2)
        submitShowsSnackbar(R.string.please_select_currency)
        screen.pick(R.id.cl_currency, 3)
        submitShowsError(R.id.edt_city, R.string.enter_city)
        screen.type(R.id.edt_city, "Accra")
        submitShowsError(R.id.edt_address, R.string.enter_address)
        screen.type(R.id.edt_address, "1 Main Street")
        submitShowsError(R.id.edt_mobile, R.string.enter_mobile)
        screen.type(R.id.edt_mobile, "201234567")
        submitShowsSnackbar(R.string.please_accept_term_condition)
        // No failed check ever sends register_user.
        assertEquals(listOf("request_session"), stub.commands)
    }

    @Test
    fun germanLocaleAsksBirthCityAndProvince() {
        val locale = Locale.getDefault()
        // The default locale is changed only for this test and restored in finally, so other tests
        // keep their own locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            val screen = stepTwo()
            assertEquals(View.VISIBLE, screen.view<View>(R.id.edt_birth_city).visibility)
            assertEquals(View.VISIBLE, screen.view<View>(R.id.cl_province_state).visibility)
            screen.fillForm()
            screen.click(R.id.btn_submit)
            // Even with every common field filled, the German form still requires a birth city.
            assertEquals(screen.getString(R.string.enter_birth_city), screen.error(R.id.edt_birth_city))
            screen.type(R.id.edt_birth_city, "Bonn")
            screen.click(R.id.btn_submit)
            assertEquals(screen.getString(R.string.please_select_state_province), snackbarText(screen))
            // Province row 3 must show Berlin.
            screen.pick(R.id.cl_province_state, 3)
            assertEquals("Berlin", screen.text(R.id.txt_province_state))
            screen.click(R.id.btn_submit)
            awaitStarted(screen, MainContainerActivity::class.java)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun dateOfBirthIsCappedAtEighteenYearsAgo() {
        val screen = stepTwo()
        screen.click(R.id.edt_dob)
        val picker = latestDialog() as DatePickerDialog
        // Computed separately from the picker's own clock reading, so the two may differ by up to
        // a minute.
        val eighteenYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.timeInMillis
        assertTrue(Math.abs(picker.datePicker.maxDate - eighteenYearsAgo) < 60_000)
        // Months are zero-based, so 0 is January and the field must read 2000-01-05.
        picker.updateDate(2000, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.currentScreen()
        assertEquals("2000-01-05", screen.text(R.id.edt_dob))
    }

    @Test
    fun pickerTintsSelectedRowAndReportsTappedItem() {
        val screen = stepTwo()
        screen.pick(R.id.cl_country, 2)
        // Picking Ghana also shows its +233 dialing code.
        assertEquals("Ghana", screen.text(R.id.txt_country))
        assertEquals("+233", screen.text(R.id.txt_phone))
        assertEquals(View.VISIBLE, screen.view<View>(R.id.txt_phone).visibility)

        val list = screen.openPicker(R.id.cl_country)
        // The country list holds six rows.
        assertEquals(6, list.adapter!!.itemCount)
        val teal = ContextCompat.getColor(screen, R.color.teal_200)
        val grey = ContextCompat.getColor(screen, R.color.color_787B74)
        // The selected row is tinted teal_200, and every other row shown uses color_787B74.
        assertEquals(teal, list.row(2).currentTextColor)
        assertEquals(grey, list.row(1).currentTextColor)
        // Tapping row 0 closes the dialog, hides the dialing code and resets the label to "Select
        // country".
        list.row(0).performClick()
        screen.currentScreen()
        assertNull(screen.supportFragmentManager.findFragmentByTag("CountriesSelectionDialog"))
        assertEquals(View.GONE, screen.view<View>(R.id.txt_phone).visibility)
        assertEquals("Select country", screen.text(R.id.txt_country))
    }

    @Test
    fun openPickerClosesWhenScreenIsRecreated() {
        val screen = stepTwo()
        screen.openPicker(R.id.cl_country)
        val state = Bundle()
        // Saving the state and rebuilding with the same intent puts the activity through
        // recreation.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state)
        val recreated = Robolectric.buildActivity(LoginContainerActivity::class.java, screen.intent).setup(state).get()
        assertTrue(recreated.currentScreen() is SignUpSecondScreenFragment)
        // The picker dialog must not come back with the recreated screen.
        assertNull(recreated.supportFragmentManager.findFragmentByTag("CountriesSelectionDialog"))
    }

    @Test
    fun backKeepsEnteredDataForTheReturn() {
        val screen = stepTwo()
        screen.fillForm()
        screen.click(R.id.btn_female)
        // Going back to step one and tapping Next again must bring every entered value back.
        screen.click(R.id.btn_back)
        assertTrue(screen.currentScreen() is SignUpFirstScreenFragment)
        screen.click(R.id.btn_next)
        assertTrue(screen.currentScreen() is SignUpSecondScreenFragment)
        assertEquals("Ada", screen.text(R.id.edt_first_name))
        assertEquals("Lovelace", screen.text(R.id.edt_last_name))
        assertEquals("2000-01-05", screen.text(R.id.edt_dob))
        assertEquals("Ghana", screen.text(R.id.txt_country))
        assertEquals("GHS", screen.text(R.id.txt_currency))
        assertEquals("Accra", screen.text(R.id.edt_city))
        assertEquals("201234567", screen.text(R.id.edt_mobile))
        val female = screen.view<Button>(R.id.btn_female)
        // The selected female button has a purple_500 background and white text.
        assertEquals(
            ContextCompat.getColor(screen, R.color.purple_500),
            (female.background as GradientDrawable).color!!.defaultColor
        )
        assertEquals(ContextCompat.getColor(screen, R.color.white), female.currentTextColor)
        assertTrue(screen.view<ImageView>(R.id.chk_agree).shows(R.drawable.checked))
        // The restored form is complete enough to submit and reach the home activity.
        screen.click(R.id.btn_submit)
        awaitStarted(screen, MainContainerActivity::class.java)
    }
}
