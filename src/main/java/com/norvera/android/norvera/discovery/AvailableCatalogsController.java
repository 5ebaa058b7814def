/*
 * Turns a list of catalogs into one clickable grid item per catalog for the available-catalogs
 * dialog. Each item gets its validity label and colour from a DurationState, its read flag from a
 * stored page lookup, and a shared image size read once in the constructor. A tap passes the
 * catalog to the callback and then closes the dialog.
 */
package com.norvera.android.norvera.discovery;

import android.content.Context;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.discovery.models.CatalogModel_;
import com.norvera.android.norvera.utils.DurationState;

import java.util.List;

public class AvailableCatalogsController extends BaseEpoxyController {

    private List<Catalog> catalogsList;
    private Context context;
    private AvailableCatalogCallbacks callbacks;
    private AvailableCatalogsDialog dialogWindow;
    private int imageWidth;
    private int imageHeight;

    AvailableCatalogsController(Context context, List<Catalog> catalogList, AvailableCatalogCallbacks callbacks, AvailableCatalogsDialog dialogWindow) {
        this.catalogsList = catalogList;
        this.context = context;
        this.callbacks = callbacks;
        this.dialogWindow = dialogWindow;
        // Both dimensions are read once in pixels and cut to int, so every item built later shares
        // the same image size.
        imageWidth = (int) context.getResources().getDimension(R.dimen.discovery_available_dialog_image_w);
        imageHeight = (int) this.context.getResources().getDimension(R.dimen.discovery_available_dialog_image_h);
    }

    public interface AvailableCatalogCallbacks {

        /**
         * Callback method for triggering offer catalog view
         * @param catalog clicked item catalog
         */
        void openCatalog(Catalog catalog);
    }

    @Override
    protected void buildModels() {

        for(final Catalog catalog : catalogsList) {
            // One DurationState per catalog supplies both the from-to label and its colour.
            DurationState state = new DurationState(catalog);
            // An item is marked read when the database returns a page other than -1. Incito-only
            // catalogs are looked up by their incito id and all others by their catalog id.
            new CatalogModel_()
                    .id(catalog.getId())
                    .validity(state.getFromToLabel())
                    .color(state.getColor(context))
                    .info(catalog.getLabel())
                    .isRead(EtaDb.getInstance().getCatalogPage(catalog.isOnlyIncito() ? catalog.getIncitoId() : catalog.getId()) != -1)
                    .imageUrl(catalog.getImages().getView())
                    .imageHeight(imageHeight)
                    .imageWidth(imageWidth)
                    .clickListener((model, parentView, clickedView, position) -> {
                        // The callback runs first and the dialog is dismissed after it, so one tap
                        // both opens the catalog and closes the picker.
                        callbacks.openCatalog(catalog);
                        dialogWindow.dismiss();
                    })
                    .addTo(this);
        }
    }

    @Override
    public boolean isEmpty() {
        // The check is on the source list, which matches the item count because buildModels adds
        // one item per catalog.
        return catalogsList.isEmpty();
    }
}
