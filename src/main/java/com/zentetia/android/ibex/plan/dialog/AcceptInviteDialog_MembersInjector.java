/*
 * Sets an AcceptInviteDialog's personManager field from the supplied PersonManager. The assignment
 * is direct, so that field must be visible within this package.
 */
package com.zentetia.android.ibex.plan.dialog;

import com.zentetia.android.ibex.person.PersonManager;

public final class AcceptInviteDialog_MembersInjector {
  public static void injectPersonManager(AcceptInviteDialog instance,
      PersonManager personManager) {
    instance.personManager = personManager;
  }
}
