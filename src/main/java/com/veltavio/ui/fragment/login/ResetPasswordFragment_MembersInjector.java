/*
 * Fills the socketConnection field of an already-constructed ResetPasswordFragment with a
 * WebSocketManager taken from a stored Provider. injectMembers pulls one value and hands it to the
 * static setter, which callers can also use directly.
 */
package com.veltavio.ui.fragment.login;

import com.veltavio.websocket.WebSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<WebSocketManager> socketConnectionProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<WebSocketManager> socketConnectionProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<WebSocketManager> socketConnectionProvider) {
    return new ResetPasswordFragment_MembersInjector(socketConnectionProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Calls get on every injection, so whether fragments share one manager depends on the
    // provider's scope.
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  public static void injectSocketConnection(ResetPasswordFragment instance,
      WebSocketManager socketConnection) {
    // A plain field write with no null check; the field must be reachable from this package.
    instance.socketConnection = socketConnection;
  }
}
