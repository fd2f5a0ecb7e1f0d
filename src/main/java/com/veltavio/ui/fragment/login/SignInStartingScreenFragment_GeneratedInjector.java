/*
 * Declares one method that injects dependencies into an existing SignInStartingScreenFragment.
 */
package com.veltavio.ui.fragment.login;

public interface SignInStartingScreenFragment_GeneratedInjector {
  void injectSignInStartingScreenFragment(SignInStartingScreenFragment signInStartingScreenFragment);
}
