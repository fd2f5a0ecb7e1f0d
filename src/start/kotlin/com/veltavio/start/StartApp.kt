package com.veltavio.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.veltavio.AppTest
import com.veltavio.stub.SocketServerStub
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app in Robolectric as Android would (MainApplication,
 * then the manifest's launcher activity) against the socket stand-in, lets it reach its first
 * screen, prints which screen that is and saves a picture of it as target/first-screen.png.
 * -Dstub.users=FILE names a users file, -Dstub.recaptcha=true turns the session's recaptcha on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    override fun createStub() = SocketServerStub(
        recaptchaEnabled = System.getProperty("stub.recaptcha").toBoolean(),
        usersFile = System.getProperty("stub.users")?.takeIf { it.isNotEmpty() }?.let(::File)
    )

    @Test
    fun start() {
        val container = openLoginFlow()
        val screen = container.currentScreen()
        println("First screen: ${container.javaClass.simpleName} showing ${screen?.javaClass?.simpleName}")
        val root = container.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/first-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture saved: ${file.absolutePath}")
    }
}
