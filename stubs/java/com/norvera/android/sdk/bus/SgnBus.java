// Stand-in for the outside NorveRa SDK (not available): the SDK's one shared greenrobot EventBus.
package com.norvera.android.sdk.bus;

import org.greenrobot.eventbus.EventBus;

public class SgnBus {

    private static final EventBus BUS = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();

    private SgnBus() {
    }

    public static EventBus getInstance() {
        return BUS;
    }
}
