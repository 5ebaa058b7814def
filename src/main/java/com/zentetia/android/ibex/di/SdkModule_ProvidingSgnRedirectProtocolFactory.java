/*
 * Supplies SgnRedirectProtocol with no inputs from SdkModule.INSTANCE, making it the base of the
 * SDK network chain; a null result throws NullPointerException.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.utils.networkutils.SgnRedirectProtocol;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidingSgnRedirectProtocolFactory implements Provider {
  @Override
  public SgnRedirectProtocol get() {
    return providingSgnRedirectProtocol();
  }

  public static SgnRedirectProtocol providingSgnRedirectProtocol() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providingSgnRedirectProtocol());
  }
}
