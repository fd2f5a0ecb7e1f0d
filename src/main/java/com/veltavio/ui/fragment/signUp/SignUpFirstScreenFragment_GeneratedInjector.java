/*
 * Declares one method that injects dependencies into an existing SignUpFirstScreenFragment.
 */
package com.veltavio.ui.fragment.signUp;

public interface SignUpFirstScreenFragment_GeneratedInjector {
  void injectSignUpFirstScreenFragment(SignUpFirstScreenFragment signUpFirstScreenFragment);
}
