/*
 * Declares the injection method that ActivityC implements for LoginContainerActivity.
 */
package com.veltavio.ui.activityContainer;

public interface LoginContainerActivity_GeneratedInjector {
  void injectLoginContainerActivity(LoginContainerActivity loginContainerActivity);
}
