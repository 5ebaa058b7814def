/*
 * Hilt injection entry point that supplies a DeleteAccountDialog with its dependencies.
 */
package com.zentetia.android.ibex.profile.authentication;

public interface DeleteAccountDialog_GeneratedInjector {
  void injectDeleteAccountDialog(DeleteAccountDialog deleteAccountDialog);
}
