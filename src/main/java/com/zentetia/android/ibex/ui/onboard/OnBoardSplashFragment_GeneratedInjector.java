/*
 * Declares how OnBoardSplashFragment receives its injected dependencies.
 */
package com.zentetia.android.ibex.ui.onboard;

public interface OnBoardSplashFragment_GeneratedInjector {
  void injectOnBoardSplashFragment(OnBoardSplashFragment onBoardSplashFragment);
}
