/*
 * Assigns a PersonManager straight into the dialog's personManager field, so that field must stay
 * non-private.
 */
package com.zentetia.android.ibex.ui.fragment.dialog;

import com.zentetia.android.ibex.person.PersonManager;

public final class SubscriptionFeedbackDialog_MembersInjector {
  public static void injectPersonManager(SubscriptionFeedbackDialog instance,
      PersonManager personManager) {
    instance.personManager = personManager;
  }
}
