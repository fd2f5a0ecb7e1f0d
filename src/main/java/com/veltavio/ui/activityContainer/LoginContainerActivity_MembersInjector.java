/*
 * Fills LoginContainerActivity's socketConnection field: injectMembers takes a WebSocketManager
 * from the held provider and passes it to the static setter.
 */
package com.veltavio.ui.activityContainer;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginContainerActivity_MembersInjector implements MembersInjector<LoginContainerActivity> {
  /**
   * Stored as a provider rather than a value, so each injectMembers call asks it again.
   */
  private final Provider<WebSocketManager> socketConnectionProvider;

  public LoginContainerActivity_MembersInjector(Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<LoginContainerActivity> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new LoginContainerActivity_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(LoginContainerActivity instance) {
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  /**
   * Writes the field directly, so socketConnection cannot be private and stays null until
   * injection runs.
   */
  public static void injectSocketConnection(LoginContainerActivity instance,
      WebSocketManager socketConnection) {
    instance.socketConnection = socketConnection;
  }
}
