/*
 * Hilt injection entry point that supplies a SignupDialog with its dependencies.
 */
package com.zentetia.android.ibex.profile.authentication;

public interface SignupDialog_GeneratedInjector {
  void injectSignupDialog(SignupDialog signupDialog);
}
