/*
 * Hilt_DebugApiEnvironmentCustom casts its component to this interface and calls the method once
 * on attach to fill its fields.
 */
package com.zentetia.android.ibex.debug;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DebugApiEnvironmentCustom.class
)
public interface DebugApiEnvironmentCustom_GeneratedInjector {
  void injectDebugApiEnvironmentCustom(DebugApiEnvironmentCustom debugApiEnvironmentCustom);
}
