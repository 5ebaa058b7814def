/*
 * Assigns the app field of a DebugApiEnvironment directly, so that field cannot be private and
 * must be reachable from this package.
 */
package com.zentetia.android.ibex.debug;

import com.zentetia.android.ibex.application.App;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugApiEnvironment_MembersInjector {
  public static void injectApp(DebugApiEnvironment instance, App app) {
    instance.app = app;
  }
}
