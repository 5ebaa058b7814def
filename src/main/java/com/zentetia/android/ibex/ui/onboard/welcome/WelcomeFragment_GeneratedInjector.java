/*
 * Declares the Dagger injection entry point that fills a WelcomeFragment's dependencies.
 */
package com.zentetia.android.ibex.ui.onboard.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
