/*
 * Broadcast receiver that, on each broadcast, forwards the context's connectivity check to the
 * listener given at construction.
 */
package com.veltavio.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.veltavio.websocket.InternetReceiverListener

class ActiveDataConnectionReceiver(
    val listener : InternetReceiverListener
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null context passes null to the listener, not false.
        listener.isActiveState(context?.isNetworkConnected())
    }

}
