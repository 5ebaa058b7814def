/*
 * Declares how a dependency injector fills in a QRDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface QRDialog_GeneratedInjector {
  void injectQRDialog(QRDialog qRDialog);
}
