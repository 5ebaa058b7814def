/*
 * Declares how OnBoardActivity receives its injected dependencies.
 */
package com.zentetia.android.ibex.ui.onboard;

public interface OnBoardActivity_GeneratedInjector {
  void injectOnBoardActivity(OnBoardActivity onBoardActivity);
}
