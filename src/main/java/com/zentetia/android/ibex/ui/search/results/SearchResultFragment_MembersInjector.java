/*
 * Fills three fields of a SearchResultFragment, an EventBus, an EtaDb and a PersonManager, each
 * through its own static method that writes the field directly. The methods don't depend on one
 * another, so they can be called in any order.
 */
package com.zentetia.android.ibex.ui.search.results;

import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.person.PersonManager;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultFragment_MembersInjector {
  public static void injectSgnBus(SearchResultFragment instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectEtaDb(SearchResultFragment instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectPersonManager(SearchResultFragment instance,
      PersonManager personManager) {
    instance.personManager = personManager;
  }
}
