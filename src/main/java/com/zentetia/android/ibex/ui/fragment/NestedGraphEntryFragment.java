/*
 * On creation, reads its navigation arguments, picks the screen named by the destination value,
 * copies that screen's share of the arguments onto a navigation action, and hands the action to
 * the controller of the enclosing NavHostFragment. The fragment shows nothing of its own; it only
 * forwards. A missing argument bundle or a NULL destination leads to no navigation at all. An
 * IllegalArgumentException from navigation goes to the injected Crashlytics instance instead of
 * crashing the app, which leaves the user on this fragment.
 */
package com.zentetia.android.ibex.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Entry fragment of a nested navigation graph; it forwards to the destination given in its arguments.
 */
public class NestedGraphEntryFragment extends Hilt_NestedGraphEntryFragment {

    /**
     * Set from outside by NestedGraphEntryFragment_MembersInjector and read only in navigate's
     * catch block, so it must be set before any navigation can fail.
     */
    public FirebaseCrashlytics firebaseCrashlytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, nothing is forwarded.
        if (getArguments() != null) {
            NestedGraphEntryFragmentArgs args = NestedGraphEntryFragmentArgs.fromBundle(getArguments());
            // Each case copies just the arguments its target reads; when the caller left a key
            // out, the fromBundle default (0, true or null) is passed on as is.
            switch (args.getDestination()) {
                case PUBLICATION_FRAGMENT:
                    // Publication target gets catalog, catalogId and page; page is 0 if none was
                    // given.
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToPublicationFragment publicationFragmentAction =
                            NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToPublicationFragment();
                    publicationFragmentAction.setCatalog(args.getCatalog());
                    publicationFragmentAction.setCatalogId(args.getCatalogId());
                    publicationFragmentAction.setPage(args.getPage());
                    navigate(publicationFragmentAction);
                    break;
                case OFFERS_FRAGMENT:
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToOffersFragment actionNestedGraphEntryFragmentToOffersFragment =
                            NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToOffersFragment();
                    actionNestedGraphEntryFragmentToOffersFragment.setCatalog(args.getCatalog());
                    // The store id comes from the bundle key store_id.
                    actionNestedGraphEntryFragmentToOffersFragment.setStoreId(args.getStoreId());
                    actionNestedGraphEntryFragmentToOffersFragment.setTitle(args.getTitle());
                    navigate(actionNestedGraphEntryFragmentToOffersFragment);
                    break;
                case OFFERS_DETAILS_FRAGMENT:
                    // offerInput is handed to the factory method rather than a setter, and is null
                    // if the bundle lacked it.
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToOfferDetailsFragment offerDetailsFragment =
                    NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToOfferDetailsFragment(args.getOfferInput());
                    // Both flags arrive as true unless the bundle set them.
                    offerDetailsFragment.setAllowOpenPublication(args.getAllowOpenPublication());
                    offerDetailsFragment.setCreateNewItem(args.getCreateNewItem());
                    navigate(offerDetailsFragment);
                    break;
                case STORE_LIST_FRAGMENT:
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToStoreListFragment storeListFragment =
                            NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToStoreListFragment();
                    // Store list target gets the offer and catalogId, either of which may be null.
                    storeListFragment.setOffer(args.getOffer());
                    storeListFragment.setCatalogId(args.getCatalogId());
                    navigate(storeListFragment);
                    break;
                case STORE_DETAILS_FRAGMENT:
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToStoreDetailsFragment storeDetailsFragment =
                            NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToStoreDetailsFragment(args.getStoreInput());
                    navigate(storeDetailsFragment);
                    break;
                case INCITO_FRAGMENT:
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToIncitoFragment incitoFragment =
                            NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToIncitoFragment();
                    // Incito target gets catalog, page and catalogViewId.
                    incitoFragment.setCatalog(args.getCatalog());
                    incitoFragment.setPage(args.getPage());
                    incitoFragment.setCatalogViewId(args.getCatalogViewId());
                    navigate(incitoFragment);
                    break;
                case PHOTO_FRAGMENT:
                    NestedGraphEntryFragmentDirections.ActionNestedGraphEntryFragmentToPhotoViewFragment photoViewFragment =
                            NestedGraphEntryFragmentDirections.actionNestedGraphEntryFragmentToPhotoViewFragment(args.getOffer());
                    navigate(photoViewFragment);
                    break;
                // NULL, the value used when no destination key exists, ends here with no
                // navigation.
                default:
                    break;
            }
        }
    }

    /**
     * Finds the NavController of the host containing this fragment and runs the action; the
     * navigation library throws IllegalArgumentException when the action is unknown from the
     * current destination, and that exception is recorded, not rethrown.
     */
    private void navigate(NavDirections directions) {
        try {
            NavHostFragment.findNavController(this).navigate(directions);
        } catch (IllegalArgumentException e) {
            firebaseCrashlytics.recordException(e);
        }
    }
}
