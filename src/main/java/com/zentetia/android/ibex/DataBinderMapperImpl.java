/*
 * Builds the data binding object for an inflated layout from the layout's resource id and the tag
 * on its root view. A static table turns each of 39 layout resource ids into an index from 1 to
 * 39. getDataBinder switches on that index, checks the root view's tag against the one string
 * expected for that layout, and constructs the binding. A second table maps tag strings back to
 * layout resource ids, and a third maps binding variable ids to their names. The resource id
 * table, the switch and the tag table each list the layouts separately, so all three must name the
 * same layouts.
 */
package com.zentetia.android.ibex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.AddItemDialogLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.DealerfrontEmptySublistBindingImpl;
import com.zentetia.android.ibex.databinding.DealerfrontEverythingHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.DealerfrontHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.DealerfrontRadiusHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.DiscoverLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.DiscoveryEmptySubsStateLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.DiscoveryFindStoreFooterBindingImpl;
import com.zentetia.android.ibex.databinding.DiscoveryMessageviewStubBindingImpl;
import com.zentetia.android.ibex.databinding.DiscoverySeeAllFooterBindingImpl;
import com.zentetia.android.ibex.databinding.EpoxyRvTopAnchorBindingImpl;
import com.zentetia.android.ibex.databinding.IncitoSearchTitleLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.LoaderBindingImpl;
import com.zentetia.android.ibex.databinding.MainLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.OfferDetailsLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.OnboardActivityBindingImpl;
import com.zentetia.android.ibex.databinding.OnboardFindMoreCardBindingImpl;
import com.zentetia.android.ibex.databinding.OnboardManualLocationBindingImpl;
import com.zentetia.android.ibex.databinding.OnboardSearchLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.OnboardSplashBindingImpl;
import com.zentetia.android.ibex.databinding.OnboardSuggestedFavoritesLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.PopularOfferHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.QuantityItemLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.QuantitySelectorBindingImpl;
import com.zentetia.android.ibex.databinding.SearchLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.SearchListFragmentBindingImpl;
import com.zentetia.android.ibex.databinding.SearchListHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.SearchResultHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.ShoppinglistFooterBindingImpl;
import com.zentetia.android.ibex.databinding.ShoppinglistShareOnboardLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.StoreDetailsCatalogHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.StoreDetailsLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.StoreDetailsOffersHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.StoreListSectionHeaderBindingImpl;
import com.zentetia.android.ibex.databinding.SubscriptionDialogFooterBindingImpl;
import com.zentetia.android.ibex.databinding.SubscriptionDialogItemLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.SubscriptionDialogLayoutBindingImpl;
import com.zentetia.android.ibex.databinding.SubscriptionDialogRecommendedTitleBindingImpl;
import com.zentetia.android.ibex.databinding.SubscriptionHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static tables filled once during class initialization, so instances
 * hold no state of their own and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an index from 1 to 39. SparseIntArray returns 0 for a missing
   * key, so no entry uses 0 and callers treat only values above 0 as mapped. The capacity of 39
   * equals the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each index must match exactly one case label in getDataBinder(View). Renumbering an entry
    // here without changing its case would build the wrong binding class or fail that case's tag
    // check. For example, R.layout.loader maps to 13 below, and case 13 expects the tag
    // layout/loader_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_item_dialog_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealerfront_empty_sublist, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealerfront_everything_header, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealerfront_header, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealerfront_radius_header, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_empty_subs_state_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_find_store_footer, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_messageview_stub, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_see_all_footer, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_rv_top_anchor, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incito_search_title_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_details_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_activity, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_find_more_card, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_manual_location, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_search_layout, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_splash, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_suggested_favorites_layout, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_offer_header, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quantity_item_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quantity_selector, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_list_fragment, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_list_header, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_header, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shoppinglist_footer, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shoppinglist_share_onboard_layout, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_catalog_header, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_layout, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_offers_header, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_section_header, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_dialog_footer, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_dialog_item_layout, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_dialog_layout, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_dialog_recommended_title, 38);
    // Index 39 is the highest. These 39 layouts are the same ones keyed by tag in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_header, 39);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to index, index to case,
   * then the view's tag is compared with the exact string for that layout before the constructor
   * runs. The component is passed to the constructor as received. Returns null when the layout id
   * is not in the table, and throws when it is in the table but the tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table this yields 0, so the tag is never read and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views of other layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails here with RuntimeException before any case
      // runs, rather than reaching the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 39 in the table has a case, and each case either returns or throws.
      // Control therefore reaches the final return only for ids that are missing from the table.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the string constant means a tag of any other type never matches,
          // even if its toString gives the same text. The _0 suffix is part of the required text,
          // so a tag ending in _1 is rejected.
          if ("layout/add_item_dialog_layout_0".equals(tag)) {
            return new AddItemDialogLayoutBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, so it shows the
          // tag's toString form. This path means the resource id was mapped but the view's tag did
          // not name this layout.
          throw new IllegalArgumentException("The tag for add_item_dialog_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dealerfront_empty_sublist_0".equals(tag)) {
            return new DealerfrontEmptySublistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dealerfront_empty_sublist is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dealerfront_everything_header_0".equals(tag)) {
            return new DealerfrontEverythingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dealerfront_everything_header is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dealerfront_header_0".equals(tag)) {
            return new DealerfrontHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dealerfront_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dealerfront_radius_header_0".equals(tag)) {
            return new DealerfrontRadiusHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dealerfront_radius_header is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/discover_layout_0".equals(tag)) {
            return new DiscoverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/discovery_empty_subs_state_layout_0".equals(tag)) {
            return new DiscoveryEmptySubsStateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discovery_empty_subs_state_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/discovery_find_store_footer_0".equals(tag)) {
            return new DiscoveryFindStoreFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discovery_find_store_footer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/discovery_messageview_stub_0".equals(tag)) {
            return new DiscoveryMessageviewStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discovery_messageview_stub is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/discovery_see_all_footer_0".equals(tag)) {
            return new DiscoverySeeAllFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discovery_see_all_footer is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/epoxy_rv_top_anchor_0".equals(tag)) {
            return new EpoxyRvTopAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_rv_top_anchor is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/incito_search_title_layout_0".equals(tag)) {
            return new IncitoSearchTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for incito_search_title_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/loader_0".equals(tag)) {
            // Trace: getDataBinder(c, v, R.layout.loader) reads index 13 from the table, lands in
            // this case, and returns a LoaderBindingImpl only when v's tag equals layout/loader_0.
            return new LoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/main_layout_0".equals(tag)) {
            return new MainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/offer_details_layout_0".equals(tag)) {
            return new OfferDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_details_layout is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/onboard_activity_0".equals(tag)) {
            return new OnboardActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_activity is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/onboard_find_more_card_0".equals(tag)) {
            return new OnboardFindMoreCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_find_more_card is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/onboard_manual_location_0".equals(tag)) {
            return new OnboardManualLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_manual_location is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/onboard_search_layout_0".equals(tag)) {
            return new OnboardSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_search_layout is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/onboard_splash_0".equals(tag)) {
            return new OnboardSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_splash is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/onboard_suggested_favorites_layout_0".equals(tag)) {
            return new OnboardSuggestedFavoritesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_suggested_favorites_layout is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/popular_offer_header_0".equals(tag)) {
            return new PopularOfferHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_offer_header is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/quantity_item_layout_0".equals(tag)) {
            return new QuantityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_item_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/quantity_selector_0".equals(tag)) {
            return new QuantitySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_selector is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/search_list_fragment_0".equals(tag)) {
            return new SearchListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_list_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/search_list_header_0".equals(tag)) {
            return new SearchListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_list_header is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/search_result_header_0".equals(tag)) {
            return new SearchResultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_header is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/shoppinglist_footer_0".equals(tag)) {
            return new ShoppinglistFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppinglist_footer is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/shoppinglist_share_onboard_layout_0".equals(tag)) {
            return new ShoppinglistShareOnboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppinglist_share_onboard_layout is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/store_details_catalog_header_0".equals(tag)) {
            return new StoreDetailsCatalogHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_details_catalog_header is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/store_details_layout_0".equals(tag)) {
            return new StoreDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_details_layout is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/store_details_offers_header_0".equals(tag)) {
            return new StoreDetailsOffersHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_details_offers_header is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/store_list_section_header_0".equals(tag)) {
            return new StoreListSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_list_section_header is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/subscription_dialog_footer_0".equals(tag)) {
            return new SubscriptionDialogFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_dialog_footer is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/subscription_dialog_item_layout_0".equals(tag)) {
            return new SubscriptionDialogItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_dialog_item_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/subscription_dialog_layout_0".equals(tag)) {
            return new SubscriptionDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_dialog_layout is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/subscription_dialog_recommended_title_0".equals(tag)) {
            return new SubscriptionDialogRecommendedTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_dialog_recommended_title is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to the table as index 40 would need a matching
        // case after this one. Without it, the switch has no default, so the call would fall
        // through and return null despite the table entry.
        case  39: {
          if ("layout/subscription_header_0".equals(tag)) {
            return new SubscriptionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the lookup table.
    return null;
  }

  /**
   * Overload that takes an array of root views and reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always within
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource id to index lookup as the single-view overload; 0 means unmapped and
    // skips the tag read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here constructs a binding from a view array. After the tag check, every call that
    // does not throw ends here with null, for mapped and unmapped layouts alike.
    return null;
  }

  /**
   * Returns a new list with two newly constructed mappers on each call: the data binding base
   * adapters mapper first and the Epoxy data binding mapper second. Nothing here caches them, so
   * repeated calls yield distinct instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a root tag such as "layout/main_layout_0", or 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without consulting the map. 0 is also the not-found result below,
    // so a caller cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map gives null here, including one that differs from a known tag
    // only by its suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is required because unboxing a missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name from the InnerBrLookup table, for example 13 into
   * radius. SparseArray.get returns null for an id with no entry, so 9, 17, any negative id and
   * anything above 20 all return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the pairs of variable id and name. As a nested static class, it is initialized only when
   * convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 19 equals the number of puts. Ids run from 0 to 20 with 9 and 17 absent.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 maps to _all, so a lookup of 0 returns that text rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "animate");
      sKeys.put(2, "btnText");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "count");
      sKeys.put(5, "description");
      sKeys.put(6, "dismissListener");
      sKeys.put(7, "header");
      sKeys.put(8, "isActive");
      // The jump from 8 to 10 leaves id 9 without a name.
      sKeys.put(10, "minusListener");
      sKeys.put(11, "number");
      sKeys.put(12, "plusListener");
      sKeys.put(13, "radius");
      sKeys.put(14, "selected");
      sKeys.put(15, "shareListener");
      sKeys.put(16, "showRemoveButton");
      // The jump from 16 to 18 leaves id 17 without a name.
      sKeys.put(18, "text");
      sKeys.put(19, "title");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Reverse of the resource id table, keyed by tag text. Like InnerBrLookup, it is initialized
   * only on first use, which is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 39 tags. Each key follows the pattern layout/<resource name>_0, the same
     * strings getDataBinder(View) compares against, so a tag accepted there resolves here to the
     * same resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Example: getLayoutId("layout/add_item_dialog_layout_0") returns
      // R.layout.add_item_dialog_layout. The outer table turns that id into index 1, whose case
      // expects this same tag.
      sKeys.put("layout/add_item_dialog_layout_0", R.layout.add_item_dialog_layout);
      sKeys.put("layout/dealerfront_empty_sublist_0", R.layout.dealerfront_empty_sublist);
      sKeys.put("layout/dealerfront_everything_header_0", R.layout.dealerfront_everything_header);
      sKeys.put("layout/dealerfront_header_0", R.layout.dealerfront_header);
      sKeys.put("layout/dealerfront_radius_header_0", R.layout.dealerfront_radius_header);
      sKeys.put("layout/discover_layout_0", R.layout.discover_layout);
      sKeys.put("layout/discovery_empty_subs_state_layout_0", R.layout.discovery_empty_subs_state_layout);
      sKeys.put("layout/discovery_find_store_footer_0", R.layout.discovery_find_store_footer);
      sKeys.put("layout/discovery_messageview_stub_0", R.layout.discovery_messageview_stub);
      sKeys.put("layout/discovery_see_all_footer_0", R.layout.discovery_see_all_footer);
      sKeys.put("layout/epoxy_rv_top_anchor_0", R.layout.epoxy_rv_top_anchor);
      sKeys.put("layout/incito_search_title_layout_0", R.layout.incito_search_title_layout);
      sKeys.put("layout/loader_0", R.layout.loader);
      sKeys.put("layout/main_layout_0", R.layout.main_layout);
      sKeys.put("layout/offer_details_layout_0", R.layout.offer_details_layout);
      sKeys.put("layout/onboard_activity_0", R.layout.onboard_activity);
      sKeys.put("layout/onboard_find_more_card_0", R.layout.onboard_find_more_card);
      sKeys.put("layout/onboard_manual_location_0", R.layout.onboard_manual_location);
      sKeys.put("layout/onboard_search_layout_0", R.layout.onboard_search_layout);
      sKeys.put("layout/onboard_splash_0", R.layout.onboard_splash);
      sKeys.put("layout/onboard_suggested_favorites_layout_0", R.layout.onboard_suggested_favorites_layout);
      sKeys.put("layout/popular_offer_header_0", R.layout.popular_offer_header);
      sKeys.put("layout/quantity_item_layout_0", R.layout.quantity_item_layout);
      sKeys.put("layout/quantity_selector_0", R.layout.quantity_selector);
      sKeys.put("layout/search_layout_0", R.layout.search_layout);
      sKeys.put("layout/search_list_fragment_0", R.layout.search_list_fragment);
      sKeys.put("layout/search_list_header_0", R.layout.search_list_header);
      sKeys.put("layout/search_result_header_0", R.layout.search_result_header);
      sKeys.put("layout/shoppinglist_footer_0", R.layout.shoppinglist_footer);
      sKeys.put("layout/shoppinglist_share_onboard_layout_0", R.layout.shoppinglist_share_onboard_layout);
      sKeys.put("layout/store_details_catalog_header_0", R.layout.store_details_catalog_header);
      sKeys.put("layout/store_details_layout_0", R.layout.store_details_layout);
      sKeys.put("layout/store_details_offers_header_0", R.layout.store_details_offers_header);
      sKeys.put("layout/store_list_section_header_0", R.layout.store_list_section_header);
      sKeys.put("layout/subscription_dialog_footer_0", R.layout.subscription_dialog_footer);
      sKeys.put("layout/subscription_dialog_item_layout_0", R.layout.subscription_dialog_item_layout);
      sKeys.put("layout/subscription_dialog_layout_0", R.layout.subscription_dialog_layout);
      sKeys.put("layout/subscription_dialog_recommended_title_0", R.layout.subscription_dialog_recommended_title);
      // The final entry corresponds to case 39. Adding a layout needs an entry here, one in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in getDataBinder(View); if any is left out, the
      // lookups in the two directions disagree.
      sKeys.put("layout/subscription_header_0", R.layout.subscription_header);
    }
  }
}
