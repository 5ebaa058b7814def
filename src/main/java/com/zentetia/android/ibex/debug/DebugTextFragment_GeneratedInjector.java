/*
 * Declares the method that injects dependencies into a DebugTextFragment, linked to that class
 * through OriginatingElement.
 */
package com.zentetia.android.ibex.debug;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DebugTextFragment.class
)
public interface DebugTextFragment_GeneratedInjector {
  void injectDebugTextFragment(DebugTextFragment debugTextFragment);
}
