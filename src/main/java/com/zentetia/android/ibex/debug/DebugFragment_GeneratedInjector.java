/*
 * Declares the method that injects dependencies into a DebugFragment, tied to that class through
 * OriginatingElement.
 */
package com.zentetia.android.ibex.debug;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DebugFragment.class
)
public interface DebugFragment_GeneratedInjector {
  void injectDebugFragment(DebugFragment debugFragment);
}
