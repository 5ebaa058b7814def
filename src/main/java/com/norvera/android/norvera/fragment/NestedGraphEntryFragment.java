/*
 * Serves as the start point of a nested navigation graph. When created with arguments, it reads an
 * InternalDestination and immediately navigates to the matching screen. It copies over only the
 * arguments that screen's action declares. NULL, or a missing arguments bundle, leaves this
 * fragment where it is. An IllegalArgumentException thrown by navigation is reported to
 * Crashlytics instead of crashing the app.
 */
package com.norvera.android.norvera.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NestedGraphEntryFragment extends Fragment {

    public enum InternalDestination {
        NULL,
        PUBLICATION_FRAGMENT,
        OFFERS_FRAGMENT,
        OFFERS_DETAILS_FRAGMENT,
        STORE_LIST_FRAGMENT,
        STORE_DETAILS_FRAGMENT,
        INCITO_FRAGMENT
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments no destination is read and nothing navigates.
        if (getArguments() != null) {
            // The Args and Directions classes are generated by the Navigation safe-args plugin
            // from the graph, so every argument used here must be declared there.
            NestedGraphEntryFragmentArgs args = NestedGraphEntryFragmentArgs.fromBundle(getArguments());

            // Each case builds that destination's action and sets only the fields it takes. For
            // example, PUBLICATION_FRAGMENT passes catalog, catalog id and page, while
            // STORE_DETAILS_FRAGMENT passes only the store.
            switch(args.getDestination()) {
                case PUBLICATION_FRAGMENT: {
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToPublicationFragment action = NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToPublicationFragment();
                    action.setCatalog(args.getCatalog());
                    action.setCatalogId(args.getCatalogId());
                    action.setPage(args.getPage());
                    navigate(action);
                    break;
                }
                case OFFERS_FRAGMENT: {
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToOffersFragment action = NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToOffersFragment();
                    action.setCatalog(args.getCatalog());
                    action.setStoreId(args.getStoreId());
                    action.setTitle(args.getTitle());
                    navigate(action);
                    break;
                }
                case OFFERS_DETAILS_FRAGMENT: {
                    // The offer-details action receives both the full offer and its id, plus a
                    // partial offer and two flags, all passed through unchanged.
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToOfferDetailsFragment action = NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToOfferDetailsFragment();
                    action.setCreateNewItem(args.getCreateNewItem());
                    action.setQuickOverview(args.getQuickOverview());
                    action.setOffer(args.getOffer());
                    action.setOfferId(args.getOfferId());
                    action.setPartialOffer(args.getPartialOffer());
                    navigate(action);
                    break;
                }
                case STORE_LIST_FRAGMENT: {
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToStoreListFragment action = NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToStoreListFragment();
                    action.setOffer(args.getOffer());
                    action.setCatalogId(args.getCatalogId());
                    navigate(action);
                    break;
                }
                case STORE_DETAILS_FRAGMENT: {
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToStoreDetailsFragment action = NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToStoreDetailsFragment();
                    action.setStore(args.getStore());
                    navigate(action);
                    break;
                }
                case INCITO_FRAGMENT: {
                    // This takes the same catalog and page as the publication case, but no catalog
                    // id.
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToIncitoFragment action= NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToIncitoFragment();
                    action.setCatalog(args.getCatalog());
                    action.setPage(args.getPage());
                    navigate(action);
                    break;
                }
                // NULL lands here, so the entry fragment stays shown with no navigation.
                default:
                    break;
            }
        }
    }

    /**
     * This is called from onCreate, before this fragment has created a view.
     */
    private void navigate(@NonNull NavDirections action) {
        try {
            NavHostFragment.findNavController(this).navigate(action);
        } catch (IllegalArgumentException e) {
            // NavController throws IllegalArgumentException when the action cannot be taken from
            // the current destination; the exception is recorded and the fragment stays in place.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
