/*
 * Sets the socketConnection field of an already-built SignInMainScreenFragment from a Provider of
 * WebSocketManager kept since construction. The static create factory builds the injector, and
 * injectMembers fetches a value and passes it to the static setter, which can also be called on
 * its own.
 */
package com.veltavio.ui.fragment.login;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMainScreenFragment_MembersInjector implements MembersInjector<SignInMainScreenFragment> {
  private final Provider<WebSocketManager> socketConnectionProvider;

  public SignInMainScreenFragment_MembersInjector(
      Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<SignInMainScreenFragment> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new SignInMainScreenFragment_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(SignInMainScreenFragment instance) {
    // Provider.get runs once per injected fragment, and its scope decides whether they share a
    // manager.
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  public static void injectSocketConnection(SignInMainScreenFragment instance,
      WebSocketManager socketConnection) {
    // Assigns the field directly, storing whatever is passed, including null.
    instance.socketConnection = socketConnection;
  }
}
