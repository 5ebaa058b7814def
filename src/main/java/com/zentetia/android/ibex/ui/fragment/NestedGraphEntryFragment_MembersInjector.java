/*
 * Fills the Crashlytics field of a NestedGraphEntryFragment; it must run before navigation fails,
 * or the failure cannot be recorded.
 */
package com.zentetia.android.ibex.ui.fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class NestedGraphEntryFragment_MembersInjector {
  public static void injectFirebaseCrashlytics(NestedGraphEntryFragment instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }
}
