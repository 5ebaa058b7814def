/*
 * Full-screen search dialog over the offers kept in a ViewModel shared across the incito
 * navigation graph. In onStart an observer merges incoming offers into a local ordered map; a text
 * watcher filters that map on every edit. Both paths pass the filtered map to the Epoxy controller
 * through setData. Tapping a row stores the offer id in the shared ViewModel and dismisses the
 * dialog.
 */
package com.norvera.android.norvera.incito;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.IncitoSearchDialogLayoutBinding;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.utils.TjekTextWatcher;

import java.util.LinkedHashMap;
import java.util.Map;

public class IncitoSearchDialog extends HelperDialogFragment implements IncitoSearchController.IncitoSearchCallback {

    /**
     * LinkedHashMap keeps offers in the order they first arrived, and filterOffers copies that
     * order into its result, so the list does not reshuffle while the user types.
     */
    private Map<String, IncitoOffer> map = new LinkedHashMap<>();
    private IncitoViewModel incitoViewModel;
    private IncitoSearchController controller;

    /**
     * Set in onCreateView and cleared in onDestroyView. The offers observer can fire while no view
     * exists, so it checks for null before reading the search text.
     */
    private IncitoSearchDialogLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new IncitoSearchController(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.incito_search_dialog_layout, container);
        binding = IncitoSearchDialogLayoutBinding.bind(view);
        Window window = requireDialog().getWindow();
        if (window != null) {
            // A window feature only takes effect if it is requested before the dialog's content is
            // set, so this call sits in onCreateView and not in onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setStyle(STYLE_NO_FRAME, 0);
        return view;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The store owner is the incito_graph back-stack entry, so this dialog gets the same
        // IncitoViewModel instance as the other destinations in that graph. NewInstanceFactory
        // creates it through a no-argument constructor if none exists yet.
        ViewModelStoreOwner viewModelStoreOwner = NavHostFragment.findNavController(this).getViewModelStoreOwner(R.id.incito_graph);
        incitoViewModel = new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.NewInstanceFactory()).get(IncitoViewModel.class);
        incitoViewModel.getOffers().observe(this, offers -> {
            if (offers != null) {
                // putAll adds new ids and replaces entries whose id is already present; offers
                // already in the map stay.
                map.putAll(offers);
                // Shows the offers matching the current search text.
                controller.setData(binding != null ? filterOffers(String.valueOf(binding.incitoSearchInput.getText())) : map);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding is already non-null here because onCreateView ran first.
        binding.incitoSearchRv.setController(controller);
        binding.incitoSearchInput.addTextChangedListener(new TjekTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                controller.setData(filterOffers(s.toString()));
            }
        });
    }

    private Map<String, IncitoOffer> filterOffers(String text) {
        Map<String, IncitoOffer> newMap = new LinkedHashMap<>();
        // Matching is case-insensitive and ignores surrounding whitespace; an empty query matches
        // every offer, because any string contains "". For example, " Milk " becomes "milk" and
        // matches a title "Fresh Milk".
        String query = text.toLowerCase().trim();
        for (Map.Entry<String, IncitoOffer> entry : map.entrySet()) {
            String description = entry.getValue().getDescription();
            // An offer matches on its title or, when present, its description; a null description
            // is skipped, not matched.
            if (entry.getValue().getTitle().toLowerCase().contains(query) || (description != null && description.toLowerCase().contains(query))) {
                newMap.put(entry.getKey(), entry.getValue());
            }
        }
        return newMap;
    }

    @Override
    public void offerClicked(String offerId) {
        // The chosen id goes into the graph-scoped ViewModel, where other destinations sharing it
        // can read it; then the dialog closes.
        incitoViewModel.setSelectedOffer(offerId);
        dismiss();
    }
}
