/*
 * Hilt injection entry point that supplies a ForgotPasswordDialog with its dependencies.
 */
package com.zentetia.android.ibex.profile.authentication;

public interface ForgotPasswordDialog_GeneratedInjector {
  void injectForgotPasswordDialog(ForgotPasswordDialog forgotPasswordDialog);
}
