/*
 * Declares the method through which Hilt injects dependencies into EditAccountInfoFragment.
 */
package com.zentetia.android.ibex.profile;

public interface EditAccountInfoFragment_GeneratedInjector {
  void injectEditAccountInfoFragment(EditAccountInfoFragment editAccountInfoFragment);
}
