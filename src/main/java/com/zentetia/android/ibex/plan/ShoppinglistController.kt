/*
 * Builds the Epoxy rows for a shopping list screen from three typed inputs: the items, whether the
 * checkbox sits on the right, and whether to show the share onboard card. buildModels adds a top
 * anchor, the optional onboard card, every unticked item, then every ticked item, and finally a
 * footer. addModel turns one item and its resolved offer into a row model. Rows and buttons report
 * user gestures as ShoppinglistAction values through the constructor's callback.
 */
package com.zentetia.android.ibex.plan

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.zentetia.android.ibex.EpoxyRvTopAnchorBindingModel_
import com.zentetia.android.ibex.ShoppinglistFooterBindingModel_
import com.zentetia.android.ibex.ShoppinglistShareOnboardLayoutBindingModel_
import com.zentetia.android.ibex.model.getOfferFromModelOrCache
import com.zentetia.android.ibex.model.hasAnExpiredOffer
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.OfferFormatter
import com.norvera.android.materialcolorcreator.MaterialColorImpl
import com.norvera.android.sdk.model.ShoppinglistItem
import java.util.Date

class ShoppinglistController(private val context: Context, private val callback: ((ShoppinglistAction) -> Unit)) :
        Typed3EpoxyController<List<ShoppinglistItem>, Boolean, Boolean>() {

    init {
        setDebugLoggingEnabled(false)

    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
    }

    /**
     * The Typed3EpoxyController type arguments map in order to items, showCheckbox and
     * showOnboard.
     */
    override fun buildModels(items: List<ShoppinglistItem>, showCheckbox: Boolean, showOnboard: Boolean) {
        // Fixed string ids keep the anchor, onboard card and footer apart from item rows, which
        // use item.id.
        EpoxyRvTopAnchorBindingModel_()
                .id("topAnchor")
                .addTo(this)
        if (showOnboard) {
            ShoppinglistShareOnboardLayoutBindingModel_()
                    .id("onboard")
                    .shareListener { _ ->
                        callback(ShoppinglistAction.ShareList)
                    }
                    .dismissListener { _ ->
                        callback(ShoppinglistAction.DismissOnboard)
                    }
                    .addTo(this)
        }
        // Each group keeps its order from items, so [A ticked, B, C ticked] is shown as B, A, C.
        val discreteItems = items.filter { !it.isTicked }
        for (item in discreteItems) {
            addModel(item, showCheckbox)
        }
        val ticketedItems = items.filter { it.isTicked }
        val hasTicketedItems = ticketedItems.count()
        for (item in ticketedItems) {
            addModel(item, showCheckbox)
        }
        // The remove button shows only when at least one item is ticked, so an empty list hides it
        // because the count is 0.
        ShoppinglistFooterBindingModel_()
                .id("footer")
                .showRemoveButton(items.isNotEmpty() && hasTicketedItems > 0)
                .clickListener { _ ->
                    callback(ShoppinglistAction.RemoveTicketedItems)
                }
                .addTo(this)
    }

    private fun addModel(item: ShoppinglistItem, showCheckbox: Boolean) {
        // The offer may be null, and each offer-based field below then falls back to empty text or
        // null.
        val offer = item.getOfferFromModelOrCache()
        val hasAnExpiredOffer = item.hasAnExpiredOffer()
        val offerFormatter = offer?.let { OfferFormatter(context, it) }
        // A non-empty description wins; otherwise the offer heading is used, otherwise an empty
        // string. For example, an empty description plus an offer titled "Milk" gives "Milk".
        val title = when {
            item.description.isNotEmpty() -> item.description
            offer?.heading != null -> offer.heading
            else -> ""
        }
        ItemModel_()
                .id(item.id)
                .itemId(item.id)
                .isTicked(item.isTicked)
                .comment(item.comment)
                .showLoadingOffer(item.offerId != null && offer == null && !hasAnExpiredOffer)
                .expiredOffer(hasAnExpiredOffer)
                .brandColor(if (!hasAnExpiredOffer) offer?.branding?.let { MaterialColorImpl(it.materialColor) } else null)
                .brandName(if (!hasAnExpiredOffer) offer?.branding?.name ?: "" else "")
                .title(title)
                .price(if (!hasAnExpiredOffer) offerFormatter?.price ?: "" else "")
                .durationState(if (!hasAnExpiredOffer && offer != null) DurationState(Date(offer.runFrom.time), Date(offer.runTill.time)) else null)
                .count(item.count)
                .showCheckboxOnRight(showCheckbox)
                .itemListener { model, parentView, _, _ ->
                    if (parentView.binding.itemSwipeLayout.isClosed) {
                        callback(ShoppinglistAction.ItemClicked(model.itemId))
                    } else {
                        parentView.binding.itemSwipeLayout.close(true)
                    }
                }
                .checkboxListener { model, parentView, _, _ ->
                    if (parentView.binding.itemSwipeLayout.isClosed) {
                        callback(ShoppinglistAction.CheckboxClicked(model.itemId))
                    } else {
                        parentView.binding.itemSwipeLayout.close(true)
                    }
                }
                .deleteListener { model, _, _, _ ->
                    callback(ShoppinglistAction.DeleteItem(model.itemId))
                }
                .addTo(this)
    }
}
