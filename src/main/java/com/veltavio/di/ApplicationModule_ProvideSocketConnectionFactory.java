/*
 * Supplies the WebSocketManager from ApplicationModule's provider method through one shared
 * factory object, and rejects a null result.
 */
package com.veltavio.di;

import com.veltavio.websocket.WebSocketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSocketConnectionFactory implements Factory<WebSocketManager> {
  @Override
  public WebSocketManager get() {
    return provideSocketConnection();
  }

  public static ApplicationModule_ProvideSocketConnectionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebSocketManager provideSocketConnection() {
    // Each call runs the module method again, so any reuse of one manager comes from that method
    // or from component scoping; checkNotNullFromProvides throws if the method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSocketConnection());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideSocketConnectionFactory INSTANCE = new ApplicationModule_ProvideSocketConnectionFactory();
  }
}
