/*
 * Declares a hook that fills injected members of an UnknownErrorFragment.
 */
package com.zentetia.android.ibex.ui.fragment;

public interface UnknownErrorFragment_GeneratedInjector {
  void injectUnknownErrorFragment(UnknownErrorFragment unknownErrorFragment);
}
