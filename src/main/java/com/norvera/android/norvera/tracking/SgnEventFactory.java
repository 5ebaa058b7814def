/*
 * Builds AnonymousEvent tracking objects for publication opens, offer opens, searches,
 * search-to-offer clicks and generic analytics, each created from a fixed numeric type code. Every
 * factory first attaches location information from the SDK context and then adds its own payload.
 * Several also attach a view token derived from an identifying string's bytes plus the stored
 * installation id. The search events share getLanguage() for the locale language, and
 * analyticsEvent takes lowercase category and action names from the two nested enums; those names
 * also feed its view token. The methods only build and return events.
 */
package com.norvera.android.norvera.tracking;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.corekit.SgnPreferences;
import com.norvera.android.sdk.eventskit.AnonymousEvent;
import com.norvera.android.sdk.eventskit.EventUtils;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.utils.Device;
import com.norvera.android.norvera.App;
import com.norvera.android.utils.PackageUtils;

import java.util.List;
import java.util.Locale;

public class SgnEventFactory {

    /**
     * Records the publication id and the saveStore flag, derives the view token from the id, and
     * leaves an id breadcrumb in the Crashlytics log; id must be non-null because its bytes are
     * read.
     */
    public static AnonymousEvent incitoPublicationOpened(String id, boolean saveStore) {
        int type = 11;
        AnonymousEvent event = new AnonymousEvent(type);
        EventUtils.addLocationInformation(NorveRa.getInstance().getContext(), event);
        event.addIncitoOpened(id, saveStore);
        // String.getBytes() uses the platform default charset, so the token depends on the exact
        // id string.
        String viewToken = EventUtils.generateViewToken(id.getBytes(), SgnPreferences.getInstance().getInstallationId());
        event.addViewToken(viewToken);
        FirebaseCrashlytics.getInstance().log("incito opened, id=" + id);
        return event;
    }
    
    public static AnonymousEvent offerOpened(Offer offer) {
        int type = 3;
        AnonymousEvent event = new AnonymousEvent(type);
        String id = offer.getId();
        EventUtils.addLocationInformation(NorveRa.getInstance().getContext(), event);
        event.addOfferOpened(id);
        String viewToken = EventUtils.generateViewToken(id.getBytes(), SgnPreferences.getInstance().getInstallationId());
        event.addViewToken(viewToken);
        FirebaseCrashlytics.getInstance().log("offer opened, id=" + id);
        return event;
    }

    public static AnonymousEvent searched(String searchText) {
        int type = 5;
        AnonymousEvent event = new AnonymousEvent(type);
        EventUtils.addLocationInformation(NorveRa.getInstance().getContext(), event);
        // The search payload pairs the raw text with the device language code.
        event.addSearch(searchText, getLanguage());
        event.addViewToken(EventUtils.generateViewToken(searchText.getBytes(), SgnPreferences.getInstance().getInstallationId()));
        return event;
    }

    public static AnonymousEvent searchToInteraction(String searchText, String offerId) {
        int type = 7;
        AnonymousEvent event = new AnonymousEvent(type);
        EventUtils.addLocationInformation(NorveRa.getInstance().getContext(), event);
        // Carries both the search text and the opened offer id, tying the offer interaction to the
        // query.
        event.addSearch(searchText, getLanguage());
        event.addOfferOpened(offerId);
        return event;
    }

    public static AnonymousEvent firstOfferClickedAfterSearch(String searchText, String offerId, List<String> offerIds) {
        int type = 6;
        AnonymousEvent event = new AnonymousEvent(type);
        EventUtils.addLocationInformation(NorveRa.getInstance().getContext(), event);
        event.addSearch(searchText, getLanguage());
        event.addOfferOpened(offerId);
        // The array is sized up front from the full list, even though at most 100 entries are
        // copied.
        JsonArray jsArray = new JsonArray(offerIds.size());
        // Copies at most the first 100 ids in list order: 250 ids yield the first 100, while 40
        // ids are copied whole.
        for (int i = 0; i < offerIds.size() && i < 100; i++) {
            jsArray.add(offerIds.get(i));
        }
        event.add("of.ids", jsArray);
        return event;
    }

    public static AnonymousEvent analyticsEvent(EventCategory category, EventAction action, String screen, String label) {
        int type = 12;
        AnonymousEvent event = new AnonymousEvent(type);
        EventUtils.addLocationInformation(NorveRa.getInstance().getContext(), event);
        event.add("_av", PackageUtils.getVersionName(App.getContext()));
        event.add("c", category.toString());
        event.add("a", action.toString());
        // The token key starts as category plus action, for example "session" + "started" gives
        // "sessionstarted".
        String eventId = category.toString() + action.toString();
        event.add("os", "android");
        event.add("osv", Device.getBuildVersion());
        event.add("d", Device.getModel());
        // A null screen or label is left out of both the payload and the token key, so each
        // optional part changes the token only when it is present.
        if (screen != null) {
            event.add("s", screen);
            eventId += screen;
        }
        if (label != null) {
            event.add("l", label);
            eventId += label;
        }

        event.addViewToken(EventUtils.generateViewToken(eventId.getBytes(), SgnPreferences.getInstance().getInstallationId()));
        return event;
    }

    public static AnonymousEvent analyticsEventScreenOpened(String screen) {
        // Shorthand with no label; for screen "home" the token key is "screenopenedhome".
        return analyticsEvent(EventCategory.SCREEN, EventAction.OPENED, screen, null);
    }

    private static String getLanguage() {
        // Returns an empty string when the default locale lookup throws, so the search methods
        // always get a non-null language.
        String language = "";
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception e) {
        }
        return language;
    }

    public enum EventCategory {
        SESSION,
        SCREEN;

        static {
            SESSION.str = "session";
            SCREEN.str = "screen";
        }

        private String str;

        @Override
        public String toString() {
            return str;
        }
    }

    public enum EventAction {
        STARTED, OPENED;

        static {
            // Same pattern as EventCategory: these strings are what toString returns and what
            // analyticsEvent writes.
            STARTED.str = "started";
            OPENED.str = "opened";
        }

        private String str;

        @Override
        public String toString() {
            return str;
        }
    }
}
