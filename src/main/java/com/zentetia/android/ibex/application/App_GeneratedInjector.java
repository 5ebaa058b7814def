/*
 * Declares injectApp, through which the application-wide Hilt component fills App's injected
 * fields.
 */
package com.zentetia.android.ibex.application;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
