/*
 * Declares one method that injects dependencies into an existing ResetPasswordFragment.
 */
package com.veltavio.ui.fragment.login;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
