// Stand-in for the outside NorveRa SDK (not available): API v2 paths, resolved by requests against the environment base URL.
package com.norvera.android.sdk.api;

public class Endpoints {

    public static final String CATALOGS = "/v2/catalogs";
    public static final String DEALERS = "/v2/dealers";
    public static final String OFFERS = "/v2/offers";
    public static final String STORES = "/v2/stores";

    private Endpoints() {
    }

    public static String catalogId(String id) {
        return CATALOGS + "/" + id;
    }

    public static String offerId(String id) {
        return OFFERS + "/" + id;
    }

    public static String storeId(String id) {
        return STORES + "/" + id;
    }

    public static String lists(String userId) {
        return "/v2/users/" + userId + "/shoppinglists";
    }

    public static String list(String userId, String listId) {
        return lists(userId) + "/" + listId;
    }

    public static String listitems(String userId, String listId) {
        return list(userId, listId) + "/items";
    }

    public static String listitem(String userId, String listId, String itemId) {
        return listitems(userId, listId) + "/" + itemId;
    }
}
