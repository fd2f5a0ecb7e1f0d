/*
 * Declares the injection method that ActivityC implements for WebViewPaymentActivity.
 */
package com.veltavio.ui.activityContainer;

public interface WebViewPaymentActivity_GeneratedInjector {
  void injectWebViewPaymentActivity(WebViewPaymentActivity webViewPaymentActivity);
}
