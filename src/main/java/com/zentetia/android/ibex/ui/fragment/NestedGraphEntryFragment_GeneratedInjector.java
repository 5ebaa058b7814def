/*
 * Declares a hook that fills injected members of a NestedGraphEntryFragment.
 */
package com.zentetia.android.ibex.ui.fragment;

public interface NestedGraphEntryFragment_GeneratedInjector {
  void injectNestedGraphEntryFragment(NestedGraphEntryFragment nestedGraphEntryFragment);
}
