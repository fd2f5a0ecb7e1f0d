/*
 * Receives socket text and status changes on an OkHttp thread, not main.
 */
package com.veltavio.websocket

interface WebSocketVBetListener {

    fun onNewMessage(message: String?)

    fun onStatusChange(status: SocketConnectionStatus, reason: String?)
}
