/*
 * Supplies the ExecutorService from AppModule.INSTANCE; the factory holds no state, so any reuse
 * of the executor is left to the module.
 */
package com.zentetia.android.ibex.di;

import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AppModule_ProvideExecutorFactory implements Provider {
  @Override
  public ExecutorService get() {
    return provideExecutor();
  }

  public static ExecutorService provideExecutor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExecutor());
  }
}
