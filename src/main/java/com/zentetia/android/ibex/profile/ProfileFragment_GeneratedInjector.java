/*
 * Declares the method through which Hilt injects dependencies into ProfileFragment.
 */
package com.zentetia.android.ibex.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
