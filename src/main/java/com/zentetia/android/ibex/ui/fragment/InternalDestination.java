/*
 * Names the screens a nested graph entry can forward to; NULL means none.
 */
package com.zentetia.android.ibex.ui.fragment;

public enum InternalDestination {
    NULL,
    PUBLICATION_FRAGMENT,
    OFFERS_FRAGMENT,
    OFFERS_DETAILS_FRAGMENT,
    STORE_LIST_FRAGMENT,
    STORE_DETAILS_FRAGMENT,
    INCITO_FRAGMENT,
    PHOTO_FRAGMENT
}
