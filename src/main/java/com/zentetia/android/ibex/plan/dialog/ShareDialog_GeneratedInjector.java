/*
 * Declares how a dependency injector fills in a ShareDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface ShareDialog_GeneratedInjector {
  void injectShareDialog(ShareDialog shareDialog);
}
