/*
 * Declares the method through which Hilt injects dependencies into AccountDetailsFragment.
 */
package com.zentetia.android.ibex.profile;

public interface AccountDetailsFragment_GeneratedInjector {
  void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment);
}
