package com.veltavio.websocket

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketManager(url: String, listener: WebSocketVBetListener? = null) {

    /**
     * Connect and write give up after 10 s, and reads after 30 s.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    @Volatile
    private var webSocket: WebSocket? = null

    private val serverUrl = url
    var listener : WebSocketVBetListener? = listener


    fun setSocketListener(listener: WebSocketVBetListener? = null) {
        this.listener = listener
    }

    /**
     * The listener is replaced, so calling with no argument means status callbacks are dropped.
     */
    fun connect(listener: WebSocketVBetListener? = null) {
        val request = Request.Builder()
            .url(serverUrl)
            .build()
        this.listener = listener
        // Any earlier socket is closed first, and its callbacks no longer reach the listener.
        closeSocket()
        webSocket = client.newWebSocket(request, SocketListener())
    }

    fun disconnect() {
        // Unlike closeSocket, this discards queued messages and drops the connection at once.
        webSocket?.cancel()
        listener = null
    }

    fun closeSocket() {
        // 1000 is the normal-closure code; queued messages are sent first and onClosed later
        // reports DISCONNECTED.
        webSocket?.close(1000,null)
    }


    fun sendMessage(message: String?) {
        // Null sends an empty frame; before connect() nothing is sent, and the send result is
        // ignored.
        webSocket?.send(message ?:"")
    }

    /**
     * Being inner, this reads the current listener on each callback, on an OkHttp thread rather
     * than the main thread. A socket that connect has replaced reports nothing.
     */
    private inner class SocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket != this@WebSocketManager.webSocket) return
            listener?.onStatusChange(SocketConnectionStatus.CONNECTED,response.message)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket != this@WebSocketManager.webSocket) return
            listener?.onNewMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // The server closed first; the reply completes the close, and onClosed follows.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket != this@WebSocketManager.webSocket) return
            listener?.onStatusChange(SocketConnectionStatus.DISCONNECTED,reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket != this@WebSocketManager.webSocket) return
            // localizedMessage may be null, hence the nullable reason.
            listener?.onStatusChange(SocketConnectionStatus.ERROR,t.localizedMessage)
        }

    }
}
