/*
 * Declares the injection method that SingletonC implements for MainApplication.
 */
package com.veltavio.di;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
