package com.zentetia.android.ibex.search;

public final class SaveSearchFragment_MembersInjector {
  /**
   * Writes the field directly, so businessCache must stay non-private within this package.
   */
  public static void injectBusinessCache(SaveSearchFragment instance,
      BusinessCache businessCache) {
    instance.businessCache = businessCache;
  }
}
