/*
 * Three socket states, each passed with a reason to onStatusChange.
 */
package com.veltavio.websocket

enum class SocketConnectionStatus {
    DISCONNECTED,
    CONNECTED,
    ERROR
}
