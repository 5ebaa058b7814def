/*
 * Static helpers that each assign one dependency (event bus, executor service, database or person
 * manager) directly into a HomeFragment field, so those fields must be reachable from this
 * package. Each call is independent, and they can run in any order.
 */
package com.zentetia.android.ibex.ui.home;

import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.person.PersonManager;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class HomeFragment_MembersInjector {
  public static void injectSgnBus(HomeFragment instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectExecutor(HomeFragment instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectEtaDb(HomeFragment instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectPersonManager(HomeFragment instance, PersonManager personManager) {
    instance.personManager = personManager;
  }
}
