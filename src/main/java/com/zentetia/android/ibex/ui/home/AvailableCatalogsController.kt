/*
 * Builds one grid card per catalog for the available-catalogs dialog. Each card takes its validity
 * text and colour from DurationState, its label and image from the catalog, and its fixed image
 * size from dimension resources. Its read state comes from EtaDb. A click passes the catalog to
 * the callbacks and then closes the owning dialog.
 */
package com.zentetia.android.ibex.ui.home

import android.content.Context
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.ui.home.epoxy.models.CatalogModel_
import com.zentetia.android.ibex.utils.DurationState
import com.norvera.android.sdk.model.Catalog

class AvailableCatalogsController(
    private val context: Context,
    private val catalogsList: List<Catalog>,
    private val callbacks: AvailableCatalogCallbacks,
    private val dialogWindow: AvailableCatalogsDialog,
    private val etaDb: EtaDb
) : BaseEpoxyController() {

    /**
     * getDimension returns pixels as a float, which is truncated to whole pixels.
     */
    private val imageWidth = context.resources.getDimension(R.dimen.discovery_available_dialog_image_w).toInt()
    private val imageHeight = context.resources.getDimension(R.dimen.discovery_available_dialog_image_h).toInt()

    override fun buildModels() {
        catalogsList.forEach { catalog ->
            val duration = DurationState(catalog)

            CatalogModel_()
                .id(catalog.id)
                .validity(duration.getFromToLabel(context))
                .color(duration.getColor(context))
                .info(catalog.label)
                .isRead(etaDb.getCatalogPage(if (catalog.isOnlyIncito) catalog.incitoId else catalog.id ) != -1)
                .imageUrl(catalog.images.view)
                .imageHeight(imageHeight)
                .imageWidth(imageWidth)
                .clickListener { _, _, _, _ ->
                    callbacks.openCatalog(catalog)
                    // The dialog closes only after openCatalog has been given the catalog.
                    dialogWindow.dismiss()
                }
                .addTo(this)
        }
    }

    /**
     * Emptiness follows the input list, not the number of built models.
     */
    override fun isEmpty(): Boolean = catalogsList.isEmpty()

    interface AvailableCatalogCallbacks {
        fun openCatalog(catalog: Catalog)
    }
}
