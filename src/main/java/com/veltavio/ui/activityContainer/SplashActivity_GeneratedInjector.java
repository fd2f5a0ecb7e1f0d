/*
 * Declares the injection method that ActivityC implements for SplashActivity.
 */
package com.veltavio.ui.activityContainer;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
