/*
 * Declares one method that injects dependencies into an existing SignUpSecondScreenFragment.
 */
package com.veltavio.ui.fragment.signUp;

public interface SignUpSecondScreenFragment_GeneratedInjector {
  void injectSignUpSecondScreenFragment(SignUpSecondScreenFragment signUpSecondScreenFragment);
}
