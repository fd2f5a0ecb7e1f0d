/*
 * Declares one method that injects dependencies into an existing SignInMainScreenFragment.
 */
package com.veltavio.ui.fragment.login;

public interface SignInMainScreenFragment_GeneratedInjector {
  void injectSignInMainScreenFragment(SignInMainScreenFragment signInMainScreenFragment);
}
