/*
 * Hilt_DebugApiEnvironment casts its component to this interface to inject the fragment once on
 * attach.
 */
package com.zentetia.android.ibex.debug;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DebugApiEnvironment.class
)
public interface DebugApiEnvironment_GeneratedInjector {
  void injectDebugApiEnvironment(DebugApiEnvironment debugApiEnvironment);
}
