package com.veltavio.ui.activityContainer

import android.content.Intent
import android.os.Bundle
import com.veltavio.websocket.WebSocketManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The signed-in landing: it opens the portal's web view screen in its own place.
 */
@AndroidEntryPoint
class MainContainerActivity : Hilt_MainContainerActivity() {

    @Inject
    lateinit var socketConnection: WebSocketManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, WebViewPaymentActivity::class.java))
        finish()
    }
}
