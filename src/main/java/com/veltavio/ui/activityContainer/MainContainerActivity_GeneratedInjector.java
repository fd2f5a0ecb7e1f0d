/*
 * Declares the injection method that ActivityC implements for MainContainerActivity.
 */
package com.veltavio.ui.activityContainer;

public interface MainContainerActivity_GeneratedInjector {
  void injectMainContainerActivity(MainContainerActivity mainContainerActivity);
}
