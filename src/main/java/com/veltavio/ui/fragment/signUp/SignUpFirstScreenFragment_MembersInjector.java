/*
 * Supplies an already-constructed SignUpFirstScreenFragment with its socketConnection, a
 * WebSocketManager drawn from a Provider held since construction. injectMembers asks the provider
 * for one value per call and forwards it to the static setter, which may also be invoked directly
 * with a chosen manager.
 */
package com.veltavio.ui.fragment.signUp;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFirstScreenFragment_MembersInjector implements MembersInjector<SignUpFirstScreenFragment> {
  private final Provider<WebSocketManager> socketConnectionProvider;

  public SignUpFirstScreenFragment_MembersInjector(
      Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<SignUpFirstScreenFragment> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new SignUpFirstScreenFragment_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(SignUpFirstScreenFragment instance) {
    // A new get call happens each time, so sharing follows the provider's scope.
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  public static void injectSocketConnection(SignUpFirstScreenFragment instance,
      WebSocketManager socketConnection) {
    // Direct assignment with no checks; a null manager is stored unchanged.
    instance.socketConnection = socketConnection;
  }
}
