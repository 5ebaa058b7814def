/*
 * Hilt injection entry point that supplies a LoginDialog with its dependencies.
 */
package com.zentetia.android.ibex.profile.authentication;

public interface LoginDialog_GeneratedInjector {
  void injectLoginDialog(LoginDialog loginDialog);
}
