/*
 * Shows the given catalogs as a two-column grid in a dialog with no title bar. It builds the grid
 * controller and hands it a reference to the dialog itself, so tapping an item can close the
 * dialog.
 */
package com.norvera.android.norvera.discovery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;

import java.util.List;

public class AvailableCatalogsDialog extends Dialog {

    private List<Catalog> catalogList;
    private AvailableCatalogsController.AvailableCatalogCallbacks callbacks;

    AvailableCatalogsDialog(@NonNull Context context, List<Catalog> catalogList, AvailableCatalogsController.AvailableCatalogCallbacks callbacks) {
        super(context);
        this.catalogList = catalogList;
        this.callbacks = callbacks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The controller gets this dialog so its click handler can dismiss it after the selected
        // catalog is passed on.
        AvailableCatalogsController availableCatalogsController = new AvailableCatalogsController(getContext(), catalogList, callbacks, this);
        setContentView(R.layout.discovery_available_catalogs_dialog_layout);
        EpoxyRecyclerView recyclerView = findViewById(R.id.available_catalogs_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemSpacingDp(getContext().getResources().getInteger(R.integer.discovery_available_dialog_item_spacing));
        // Attaching the controller also runs its first buildModels, so the list and callbacks must
        // already be set here.
        recyclerView.setControllerAndBuildModels(availableCatalogsController);

    }
}
