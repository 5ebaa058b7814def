/*
 * A javax.inject Provider that builds a new AddressRepository on every get(), reading the Context
 * from the supplied provider each time; newInstance builds one directly from a given Context.
 */
package com.zentetia.android.ibex.location;

import android.content.Context;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Provider<AddressRepository> {
  private final Provider<Context> contextProvider;

  public AddressRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AddressRepository newInstance(Context context) {
    return new AddressRepository(context);
  }
}
