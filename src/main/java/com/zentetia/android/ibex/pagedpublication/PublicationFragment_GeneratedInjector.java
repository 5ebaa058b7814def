/*
 * Contract with one method that injects dependencies into a PublicationFragment.
 */
package com.zentetia.android.ibex.pagedpublication;

public interface PublicationFragment_GeneratedInjector {
  void injectPublicationFragment(PublicationFragment publicationFragment);
}
