/*
 * Maps a layout resource id and its inflated root view to the matching ViewDataBinding subclass
 * for fifteen layouts. A static table turns each resource id into a case number from 1 to 15. The
 * single-view getDataBinder switches on that number, checks that the view's tag names the same
 * layout, and constructs the binding. Layouts missing from the table yield null.
 * collectDependencies returns two further mappers, one from the data binding base adapters and one
 * from Epoxy, which sit alongside this one.
 */
package com.norvera.android.norvera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.DealerfrontHeaderBindingImpl;
import com.norvera.android.norvera.databinding.DiscoveryEmptyStateLayoutBindingImpl;
import com.norvera.android.norvera.databinding.DiscoveryEmptySubsMessageBindingImpl;
import com.norvera.android.norvera.databinding.DiscoveryMessageviewStubBindingImpl;
import com.norvera.android.norvera.databinding.IncitoSearchTitleLayoutBindingImpl;
import com.norvera.android.norvera.databinding.LoaderBindingImpl;
import com.norvera.android.norvera.databinding.PopularOfferHeaderBindingImpl;
import com.norvera.android.norvera.databinding.QuantityItemLayoutBindingImpl;
import com.norvera.android.norvera.databinding.SearchListHeaderBindingImpl;
import com.norvera.android.norvera.databinding.SearchResultHeaderBindingImpl;
import com.norvera.android.norvera.databinding.ShoppinglistFooterBindingImpl;
import com.norvera.android.norvera.databinding.ShoppinglistTopAnchorBindingImpl;
import com.norvera.android.norvera.databinding.StoreDetailsEmptyLayoutBindingImpl;
import com.norvera.android.norvera.databinding.StoreListSectionHeaderBindingImpl;
import com.norvera.android.norvera.databinding.SubscriptionHeaderBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to case numbers 1 to 15, and the capacity of 15 matches the entries put in
     * the static block below. Zero is never stored as a value, because SparseIntArray.get returns
     * 0 for a missing key, and getDataBinder reads that 0 as "not handled here".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Each case number put here must match a case in the switch of the single-view
        // getDataBinder, so adding a layout means adding both an entry and a case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealerfront_header, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_empty_state_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_empty_subs_message, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_messageview_stub, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incito_search_title_layout, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_offer_header, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quantity_item_layout, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_list_header, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_header, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shoppinglist_footer, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shoppinglist_top_anchor, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_empty_layout, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_section_header, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_header, 15);
    }

    /**
     * Builds the binding for one root view. Example: for R.layout.loader the table gives 6, and
     * case 6 requires the tag to equal layout/loader_0 before returning a new LoaderBindingImpl
     * that wraps the view. Any other tag throws IllegalArgumentException naming the layout and the
     * tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means the id is absent from the table, so control goes straight to return
        // null without reading the view's tag.
        if(localizedLayoutId > 0) {
            // The tag is read only for handled layouts, and a missing tag on such a view is a hard
            // error rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The expected tag has the form layout/<layout name>_0 and is compared with
                    // String.equals. A tag of another type or with a different suffix fails the
                    // check and reaches the throw below.
                    if ("layout/dealerfront_header_0".equals(tag)) {
                        return new DealerfrontHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dealerfront_header is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/discovery_empty_state_layout_0".equals(tag)) {
                        return new DiscoveryEmptyStateLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for discovery_empty_state_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/discovery_empty_subs_message_0".equals(tag)) {
                        return new DiscoveryEmptySubsMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for discovery_empty_subs_message is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/discovery_messageview_stub_0".equals(tag)) {
                        return new DiscoveryMessageviewStubBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for discovery_messageview_stub is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/incito_search_title_layout_0".equals(tag)) {
                        return new IncitoSearchTitleLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for incito_search_title_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/loader_0".equals(tag)) {
                        return new LoaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/popular_offer_header_0".equals(tag)) {
                        return new PopularOfferHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popular_offer_header is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/quantity_item_layout_0".equals(tag)) {
                        return new QuantityItemLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for quantity_item_layout is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/search_list_header_0".equals(tag)) {
                        return new SearchListHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_list_header is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/search_result_header_0".equals(tag)) {
                        return new SearchResultHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_result_header is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/shoppinglist_footer_0".equals(tag)) {
                        return new ShoppinglistFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shoppinglist_footer is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/shoppinglist_top_anchor_0".equals(tag)) {
                        return new ShoppinglistTopAnchorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shoppinglist_top_anchor is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/store_details_empty_layout_0".equals(tag)) {
                        return new StoreDetailsEmptyLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_details_empty_layout is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/store_list_section_header_0".equals(tag)) {
                        return new StoreListSectionHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_list_section_header is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/subscription_header_0".equals(tag)) {
                        return new SubscriptionHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for subscription_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, since every handled case either
        // returns a binding or throws.
        return null;
    }

    /**
     * Handles layouts inflated as several root views, and a null or empty array returns null at
     * once. For a handled layout the first view must carry a tag or a RuntimeException is thrown.
     * Every other path returns null, since no case here constructs a binding from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns a fresh list on every call, holding new instances of the base adapters mapper and
     * the Epoxy data binding mapper. The initial capacity of 2 matches the two entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        return result;
    }
}
