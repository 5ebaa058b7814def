/*
 * Shows a full-screen search dialog over the offers held by the IncitoViewModel shared across the
 * incito navigation graph. onStart fetches that view model once and observes its offers, merging
 * them into a local map and listing them all. Each text change filters that map and hands the
 * matches to the list controller. Tapping a row stores the offer's view id as the selected offer
 * in the view model and closes the dialog.
 */
package com.zentetia.android.ibex.ui.incito;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.IncitoSearchDialogLayoutBinding;
import com.zentetia.android.ibex.utils.TextWatcherWrapper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.LinkedHashMap;
import java.util.Map;

@AndroidEntryPoint
public class IncitoSearchDialog extends Hilt_IncitoSearchDialog implements IncitoSearchController.IncitoSearchCallback {

    /**
     * The LinkedHashMap keeps offers in arrival order, which is the order the rows appear in;
     * offers are only added to it, so a key seen once stays listed.
     */
    private final Map<String, IncitoOffer> map = new LinkedHashMap<>();
    private IncitoSearchController controller;
    private IncitoSearchDialogLayoutBinding binding;
    private IncitoViewModel incitoViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per dialog instance, so the same controller is reused if the view is
        // recreated.
        controller = new IncitoSearchController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View response = inflater.inflate(R.layout.incito_search_dialog_layout, container);
        binding = IncitoSearchDialogLayoutBinding.bind(response);
        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        return response;
    }


    @Override
    public void onDestroyView() {
        // Releases the destroyed view hierarchy; binding must not be used after this point.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The view model is fetched only once per dialog instance, so repeated onStart calls do
        // not register a second observer.
        if (incitoViewModel != null) {
            return;
        }
        // Scoping to the incito_graph back stack entry returns the same IncitoViewModel instance
        // that any other screen gets from that entry.
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.incito_graph);
        ViewModelProvider viewModelProvider = new ViewModelProvider(backStackEntry,
                backStackEntry.getDefaultViewModelProviderFactory());
        incitoViewModel = viewModelProvider.get(IncitoViewModel.class);
        incitoViewModel.getOffers().observe(this, incitoOffers -> {
            if (incitoOffers != null) {
                map.putAll(incitoOffers);
                controller.setData(map);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.incitoSearchRv.setController(controller);

        binding.incitoSearchInput.addTextChangedListener(new TextWatcherWrapper(){

            @Override
            public void afterTextChanged(Editable editable) {
                Map<String, IncitoOffer> newOffers = new LinkedHashMap<>();
                // Example: typing " Milk " searches for "milk" and matches a title such as "Milk
                // 1L"; an empty box matches every offer, since every string contains the empty
                // string.
                String searchString = editable.toString().toLowerCase().trim();
                for (Map.Entry<String, IncitoOffer> entry : map.entrySet()){
                    String description = entry.getValue().getDescription();
                    if (entry.getValue().getTitle().toLowerCase().contains(searchString) ||
                            (description != null && description.toLowerCase().contains(searchString))){
                        newOffers.put(entry.getKey(), entry.getValue());
                    }
                }
                controller.setData(newOffers);
            }
        });
    }

    @Override
    public void offerClicked(String viewId) {
        incitoViewModel.setSelectedOffer(viewId);
        dismiss();
    }
}
