/*
 * Assigns SplashActivity's socketConnection field by pulling a WebSocketManager from the stored
 * provider inside injectMembers and handing it to the static setter.
 */
package com.veltavio.ui.activityContainer;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * A provider rather than an instance, so the manager is resolved at injection time, not at
   * construction.
   */
  private final Provider<WebSocketManager> socketConnectionProvider;

  public SplashActivity_MembersInjector(Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new SplashActivity_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  /**
   * Direct field write, so the field needs package or wider access and is null until this runs.
   */
  public static void injectSocketConnection(SplashActivity instance,
      WebSocketManager socketConnection) {
    instance.socketConnection = socketConnection;
  }
}
