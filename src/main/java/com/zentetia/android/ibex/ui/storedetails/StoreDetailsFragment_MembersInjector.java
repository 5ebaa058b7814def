/*
 * Static helpers that each write one dependency straight onto a field of a StoreDetailsFragment,
 * so those fields cannot be private. A helper does nothing but assign: there is no null check, and
 * a second call replaces the earlier value. Since no helper reads a field set by another, they can
 * run in any order.
 */
package com.zentetia.android.ibex.ui.storedetails;

import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.network.v2.V2NetworkRequest;
import com.zentetia.android.ibex.person.PersonManager;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreDetailsFragment_MembersInjector {
  public static void injectSgnBus(StoreDetailsFragment instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectPersonManager(StoreDetailsFragment instance, PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectV2NetworkRequest(StoreDetailsFragment instance, V2NetworkRequest v2NetworkRequest) {
    instance.v2NetworkRequest = v2NetworkRequest;
  }

  public static void injectEtaDb(StoreDetailsFragment instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectAssistedFactoryStoreDetails(StoreDetailsFragment instance,
      StoreDetailsViewModelAssisted.AssistedStoreDetailsViewModelFactory assistedFactoryStoreDetails) {
    instance.assistedFactoryStoreDetails = assistedFactoryStoreDetails;
  }
}
