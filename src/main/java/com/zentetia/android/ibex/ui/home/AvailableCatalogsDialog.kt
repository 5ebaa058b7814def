/*
 * Shows the given catalogs in a title-less, two-column Epoxy grid. The dialog passes itself to the
 * controller so that a tapped card can close it after the callback runs.
 */
package com.zentetia.android.ibex.ui.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.database.EtaDb
import com.norvera.android.sdk.model.Catalog

class AvailableCatalogsDialog(
    context: Context,
    private val catalogList: List<Catalog>,
    private val callbacks: AvailableCatalogsController.AvailableCatalogCallbacks,
    private val etaDb: EtaDb
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val controller = AvailableCatalogsController(context, catalogList, callbacks, this, etaDb)

        setContentView(R.layout.discovery_available_catalogs_dialog_layout)

        findViewById<EpoxyRecyclerView>(R.id.available_catalogs_recyclerView).apply {
            layoutManager = GridLayoutManager(context, 2)
            // The integer resource is applied as the item spacing in dp.
            setItemSpacingDp(context.resources.getInteger(R.integer.discovery_available_dialog_item_spacing))
            // Sets the controller and builds the models at once, so the grid is filled when the
            // dialog first shows.
            setControllerAndBuildModels(controller)
        }
    }
}
