package com.zentetia.android.ibex.ui.home;

import com.zentetia.android.ibex.person.PersonManager;
import com.norvera.android.sdk.NorveRa;

/**
 * Each method assigns one field directly, so personManager and norveRa must not be private.
 */
public final class EmptySubscriptionFragment_MembersInjector {
  public static void injectPersonManager(EmptySubscriptionFragment instance,
      PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectNorveRa(EmptySubscriptionFragment instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }
}
