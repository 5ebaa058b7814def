/*
 * Declares the method through which Hilt injects dependencies into EditAccountPasswordFragment.
 */
package com.zentetia.android.ibex.profile;

public interface EditAccountPasswordFragment_GeneratedInjector {
  void injectEditAccountPasswordFragment(EditAccountPasswordFragment editAccountPasswordFragment);
}
