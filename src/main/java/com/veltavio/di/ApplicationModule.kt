package com.veltavio.di

import com.veltavio.utils.ApplicationConstants
import com.veltavio.websocket.WebSocketManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    /**
     * The system property that points the app at another socket server than WEB_SOCKET_URL.
     */
    const val SOCKET_URL_PROPERTY = "veltavio.socket.url"

    /**
     * The one socket of the app: each screen hands its listener to it in turn.
     */
    @Provides
    @Singleton
    fun provideSocketConnection(): WebSocketManager =
        WebSocketManager(System.getProperty(SOCKET_URL_PROPERTY) ?: ApplicationConstants.WEB_SOCKET_URL)
}
