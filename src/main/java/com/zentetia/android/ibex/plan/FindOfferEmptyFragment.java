/*
 * Empty-state screen for the offer search, which only inflates its fixed layout without attaching
 * it to the container. FindOfferFragment creates it through newInstance.
 */
package com.zentetia.android.ibex.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garneLor.garneLor.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FindOfferEmptyFragment extends Hilt_FindOfferEmptyFragment {

    public static FindOfferEmptyFragment newInstance() {
        return new FindOfferEmptyFragment();
    }

    /* Lifecycle */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shoppinglist_find_offer_empty_layout, container, false);
    }
}
