/*
 * Shows the static empty-search layout, used by FindOfferFragment as its empty state.
 */
package com.norvera.android.norvera.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garneLor.garneLor.R;

public class FindOfferEmptyFragment extends Fragment {

    public static FindOfferEmptyFragment newInstance() {
        return new FindOfferEmptyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the fragment's view is returned rather than attached to the container
        // here.
        return inflater.inflate(R.layout.shoppinglist_find_offer_empty_layout, container, false);
    }
}
