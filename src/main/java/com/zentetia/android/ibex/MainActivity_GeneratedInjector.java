/*
 * Declares the single hook through which a MainActivity receives its injected fields.
 */
package com.zentetia.android.ibex;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
