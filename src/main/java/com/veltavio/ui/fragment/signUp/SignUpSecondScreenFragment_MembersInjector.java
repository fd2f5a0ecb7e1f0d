/*
 * Injects a WebSocketManager into the socketConnection field of an already-built
 * SignUpSecondScreenFragment, using a Provider stored when the injector is created. create is a
 * static factory for the injector; injectMembers gets one manager per call and delegates the
 * assignment to the static setter, usable separately.
 */
package com.veltavio.ui.fragment.signUp;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpSecondScreenFragment_MembersInjector implements MembersInjector<SignUpSecondScreenFragment> {
  private final Provider<WebSocketManager> socketConnectionProvider;

  public SignUpSecondScreenFragment_MembersInjector(
      Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<SignUpSecondScreenFragment> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new SignUpSecondScreenFragment_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(SignUpSecondScreenFragment instance) {
    // Each injection triggers its own get, so the provider's scope governs whether fragments share
    // a manager.
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  public static void injectSocketConnection(SignUpSecondScreenFragment instance,
      WebSocketManager socketConnection) {
    // Writes the field as given, with no null check, so the fragment sees exactly this object.
    instance.socketConnection = socketConnection;
  }
}
