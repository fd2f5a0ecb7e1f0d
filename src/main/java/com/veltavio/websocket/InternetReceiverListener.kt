/*
 * Receives connectivity state from ActiveDataConnectionReceiver, null when no context arrived.
 */
package com.veltavio.websocket

interface InternetReceiverListener {
    fun isActiveState(state : Boolean?)
}
