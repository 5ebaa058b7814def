/*
 * Declares how a dependency injector fills in an AcceptInviteDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface AcceptInviteDialog_GeneratedInjector {
  void injectAcceptInviteDialog(AcceptInviteDialog acceptInviteDialog);
}
