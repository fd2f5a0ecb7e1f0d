/*
 * Sets MainContainerActivity's socketConnection: injectMembers asks the stored provider for a
 * WebSocketManager and passes it to the static setter.
 */
package com.veltavio.ui.activityContainer;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainContainerActivity_MembersInjector implements MembersInjector<MainContainerActivity> {
  /**
   * Each injectMembers call queries this provider once; whether callers share one manager depends
   * on the binding behind it.
   */
  private final Provider<WebSocketManager> socketConnectionProvider;

  public MainContainerActivity_MembersInjector(
      Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<MainContainerActivity> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new MainContainerActivity_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(MainContainerActivity instance) {
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  /**
   * Plain field assignment, so socketConnection must be visible to this package and is null before
   * injection.
   */
  public static void injectSocketConnection(MainContainerActivity instance,
      WebSocketManager socketConnection) {
    instance.socketConnection = socketConnection;
  }
}
