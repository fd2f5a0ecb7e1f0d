/*
 * Opens a websocket session before the app shows its first real screen. If the network is up,
 * onCreate opens the socket. onStatusChange sends a session request once the socket reports
 * CONNECTED, and onNewMessage reads the reply. A success code stores the session id and recaptcha
 * flag, then opens either the main or the login container. If the network is down, a connectivity
 * receiver is created. It is registered in onResume and unregistered in onPause, and isActiveState
 * connects once an active state is reported. Errors and disconnects hide the progress bar and
 * offer to close the splash.
 */
package com.veltavio.ui.activityContainer

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.veltavio.R
import com.veltavio.databinding.ActivitySplashBinding
import com.veltavio.model.CommonErrorResponseModel
import com.veltavio.model.session.Params
import com.veltavio.model.session.RequestSessionModel
import com.veltavio.model.session.SessionResponse
import com.veltavio.utils.ActiveDataConnectionReceiver
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import com.veltavio.utils.getDataFromJson
import com.veltavio.utils.getDeviceId
import com.veltavio.utils.getJsonString
import com.veltavio.utils.getPartnerId
import com.veltavio.utils.isNetworkConnected
import com.veltavio.utils.showAlertDialog
import com.veltavio.utils.showIndefiniteSnackBar
import com.veltavio.websocket.InternetReceiverListener
import com.veltavio.websocket.SocketConnectionStatus
import com.veltavio.websocket.WebSocketManager
import com.veltavio.websocket.WebSocketVBetListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), WebSocketVBetListener, InternetReceiverListener {

    private lateinit var binding: ActivitySplashBinding
    /**
     * This is created only when onCreate finds no network. Otherwise it stays null, and onResume
     * and onPause skip registration.
     */
    private var internetCheckReceiver: ActiveDataConnectionReceiver? = null

    @Inject
    lateinit var socketConnection: WebSocketManager

    //onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (isNetworkConnected(this)) {
            // Any existing socket is closed before connecting. This activity, a
            // WebSocketVBetListener, is passed to connect.
            socketConnection.closeSocket()
            socketConnection.connect(this)
        } else {
            // With no network, isActiveState connects later once the receiver, registered in
            // onResume, reports an active state.
            internetCheckReceiver = ActiveDataConnectionReceiver(this@SplashActivity)
            // The snackbar stays up with no timeout, and its action closes the splash.
            showIndefiniteSnackBar(
                binding.root,
                getString(R.string.internet_connection_ok)
            ) { finish() }
        }
    }

    private fun sendToLoginFlow() {
        // The stored login flag picks the destination and is false when absent. Both intents clear
        // the task, so the splash is removed and Back cannot return to it.
        if (PrefsManager.get().getBoolean(ApplicationConstants.PREF_IS_LOGIN, false)) {
            val intent = Intent(this, MainContainerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginContainerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on each return, as onPause unregisters it; the sticky connectivity broadcast
        // then reports the current state at once.
        internetCheckReceiver?.let {
            registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onPause() {
        super.onPause()
        // This is guarded by the same null check as onResume, so only a receiver that was created
        // is unregistered.
        internetCheckReceiver?.let {
            unregisterReceiver(it)
        }
    }

    //isActiveState method from InternetReceiverListener
    override fun isActiveState(state: Boolean?) {
        // Only an explicit true connects, and false or null are ignored. Unlike onCreate, the
        // socket is not closed first.
        if (state == true) {
            socketConnection.connect(this)
        }
    }

    //onNewMessage method from WebSocketVBetListener
    override fun onNewMessage(message: String?) {
        Log.e(SplashActivity::class.java.name + " Response", message.orEmpty())
        val responseData = getDataFromJson(message, SessionResponse())
        // Code 0 means success. Any other value takes the error branch; for example, a reply with
        // code 5 is parsed again to get its error message.
        when (responseData.code) {
            0 -> {
                // The session id and the recaptcha flag are saved before routing. The flag is
                // false when the reply omits it.
                PrefsManager.get().save(ApplicationConstants.PREF_SESSION_ID, responseData.data?.sid)
                PrefsManager.get().save(
                    ApplicationConstants.RECAPTCHA_ENABLED,
                    responseData.data?.recaptchaEnabled ?: false
                )
                sendToLoginFlow()
            }
            else -> {
                // The same raw message is parsed a second time, this time as the common error
                // model, to read the details text.
                val responseDataError =
                    getDataFromJson(message, CommonErrorResponseModel())
                runOnUiThread {
                    // The progress bar is hidden and the error text is shown. The dialog's button
                    // only dismisses it, which leaves the user on the splash.
                    binding.cpPbar.visibility = View.GONE
                    showAlertDialog(
                        this,
                        responseDataError.data?.details?.message,
                        { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        },
                        false
                    )
                }
            }
        }
    }

    //onStatusChange method from WebSocketVBetListener
    override fun onStatusChange(status: SocketConnectionStatus, reason: String?) {
        Log.e(SplashActivity::class.java.name + " SocketState", reason.orEmpty())
        when (status) {
            SocketConnectionStatus.CONNECTED -> {
                // Once connected, the session request is built from the partner id, the fixed
                // language code and the device id, then sent as a JSON string. Its reply arrives
                // in onNewMessage.
                val requestData = RequestSessionModel(
                    command = ApplicationConstants.COMMAND_REQUEST_SESSION,
                    rid = ApplicationConstants.COMMAND_SESSION_ID,
                    Params(
                        site_id = getPartnerId(),
                        language = ApplicationConstants.LANGUAGE_CODE,
                        afec = getDeviceId(this),
                    )
                )
                Log.e(SplashActivity::class.java.name + " RequestSession", getJsonString(requestData))
                socketConnection.sendMessage(getJsonString(requestData))
            }
            // Errors and disconnects are handled the same way, on the UI thread as the views need.
            // The resource string is shown when no reason is given, and the callback ends the splash.
            SocketConnectionStatus.ERROR -> runOnUiThread {
                binding.cpPbar.visibility = View.GONE
                showIndefiniteSnackBar(
                    binding.root,
                    reason ?: getString(R.string.internet_connection_ok)
                ) { finish() }
            }
            SocketConnectionStatus.DISCONNECTED -> runOnUiThread {
                binding.cpPbar.visibility = View.GONE
                showIndefiniteSnackBar(
                    binding.root,
                    reason ?: getString(R.string.internet_connection_ok)
                ) { finish() }
            }
            else -> {}
        }
    }
}
