package com.veltavio

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.veltavio.di.ApplicationModule
import com.veltavio.stub.SocketServerStub
import com.veltavio.ui.activityContainer.LoginContainerActivity
import com.veltavio.ui.activityContainer.SplashActivity
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import com.veltavio.utils.getCurrentNavigationFragment
import com.veltavio.websocket.WebSocketManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as Android would (MainApplication, Hilt, the one WebSocketManager) against the
 * socket stand-in on a loopback port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var stub: SocketServerStub

    protected open fun createStub() = SocketServerStub(usersFile = usersFile())

    protected fun usersFile() = File(AppTest::class.java.getResource("/users.json")!!.toURI())

    @Before
    fun startStub() {
        stub = createStub().start()
        System.setProperty(ApplicationModule.SOCKET_URL_PROPERTY, stub.url)
        PrefsManager.get().removeAll()
    }

    /** Serves the app from [replacement] instead; call it before the app first connects. */
    protected fun useStub(replacement: SocketServerStub) {
        stub.close()
        stub = replacement.start()
        System.setProperty(ApplicationModule.SOCKET_URL_PROPERTY, stub.url)
    }

    /** The app's one socket, once the splash has it; dropped silently after each test. */
    private var appSocket: WebSocketManager? = null

    @After
    fun stopStub() {
        appSocket?.setSocketListener(null)
        appSocket?.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApplicationModule.SOCKET_URL_PROPERTY)
        stub.close()
    }

    /** Runs the main looper, where socket replies land, until [condition] holds. */
    protected fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    /** The activity that [from] starts next, built and shown. */
    protected fun <T : Activity> awaitStarted(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        awaitUntil("${type.simpleName} to start") {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Launches the app through the manifest's launcher and waits for the sign-in flow. */
    protected fun launchApp(): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        appSocket = splash.socketConnection
        return splash
    }

    /** The sign-in flow as the splash opens it, its socket connected; [startScreen] as the extra. */
    protected fun openLoginFlow(startScreen: Int? = null): LoginContainerActivity {
        val splash = launchApp()
        val container = awaitStarted(splash, LoginContainerActivity::class.java)
        return if (startScreen == null) container else openContainer(startScreen)
    }

    /** Another login container, started the way the app starts it with [startScreen]. */
    protected fun openContainer(startScreen: Int): LoginContainerActivity {
        val intent = Intent(Intent.ACTION_MAIN).putExtra(ApplicationConstants.EXTRAS_BUNDLE, startScreen)
            .setClassName("com.veltavio", LoginContainerActivity::class.java.name)
        return Robolectric.buildActivity(LoginContainerActivity::class.java, intent).setup().get()
    }

    protected fun Activity.pressBack() {
        @Suppress("DEPRECATION")
        onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun FragmentActivity.currentScreen(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentNavigationFragment(supportFragmentManager)
    }

    protected fun <T : View> Activity.view(id: Int): T = findViewById(id)

    protected fun Activity.click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun Activity.type(id: Int, text: String) {
        view<TextView>(id).text = text
    }

    protected fun Activity.error(id: Int): String? = view<TextView>(id).error?.toString()

    /** Whether the image shows the drawable resource [drawable]. */
    protected fun ImageView.shows(drawable: Int) =
        this.drawable.constantState == ContextCompat.getDrawable(context, drawable)!!.constantState

    /** The device's connectivity, to take the app offline or back. */
    protected fun connectivity(): ShadowConnectivityManager = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    )

    protected fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    protected fun dialogMessage(dialog: Dialog? = latestDialog()): String? =
        dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Waits for an alert with a message to show, and returns that message. */
    protected fun awaitAlert(): String {
        awaitUntil("an alert") { latestDialog()?.isShowing == true && dialogMessage() != null }
        return dialogMessage()!!
    }

    /** The text of the newest snackbar on [activity]'s screen. */
    protected fun snackbarText(activity: Activity): String? {
        val texts = mutableListOf<String>()
        fun visit(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text) texts += (view as TextView).text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(activity.window.decorView)
        return texts.lastOrNull()
    }
}
