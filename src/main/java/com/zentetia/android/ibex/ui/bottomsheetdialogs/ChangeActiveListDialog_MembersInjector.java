/*
 * Sets the ChangeActiveListDialog's EventBus field by direct assignment, so that field must not be
 * private.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeActiveListDialog_MembersInjector {
  public static void injectSgnBus(ChangeActiveListDialog instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }
}
