/*
 * Declares how a dependency injector fills in a RemoveExpiredDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface RemoveExpiredDialog_GeneratedInjector {
  void injectRemoveExpiredDialog(RemoveExpiredDialog removeExpiredDialog);
}
