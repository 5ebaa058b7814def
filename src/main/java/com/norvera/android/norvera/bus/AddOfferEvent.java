/*
 * Asks for one item to be added to a shopping list, taken from one of three sources. Each
 * constructor fills exactly one payload field and records the matching Origin. Readers should
 * switch on getOrigin before calling the getter for that source, because the other two payloads
 * stay null. The target list id is optional and is set after construction.
 */
package com.norvera.android.norvera.bus;

import com.norvera.android.sdk.model.Hotspot;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.ShoppinglistItem;

/**
 * Event to indicate we want to add a specific offer to a ShoppingList
 */
public class AddOfferEvent extends BusEvent {

    public enum Origin {
        OFFER,
        HOTSPOT,
        INCITO_OFFER
    }

    /**
     * Fixed by the constructor used; it tells which of offer, hotspot or incitoOffer holds the
     * payload.
     */
    private Origin origin;
    private Offer offer;
    private Hotspot hotspot;
    private ShoppinglistItem incitoOffer;
    private String shoppinglistId;

    public AddOfferEvent(Offer offer) {
        super();
        this.offer = offer;
        this.origin = Origin.OFFER;
    }

    public AddOfferEvent(ShoppinglistItem incitoOffer) {
        super();
        this.incitoOffer = incitoOffer;
        this.origin = Origin.INCITO_OFFER;
    }

    public AddOfferEvent(Hotspot hotspot) {
        super();
        this.hotspot = hotspot;
        this.origin = Origin.HOTSPOT;
    }

    public String getShoppinglistId() {
        return shoppinglistId;
    }

    public void setShoppinglistId(String shoppinglistId) {
        this.shoppinglistId = shoppinglistId;
    }

    /**
     * Null and empty ids both count as no list chosen, for example an id of "" gives false.
     */
    public boolean hasShoppinglistId() {
        return shoppinglistId != null && !shoppinglistId.isEmpty();
    }

    public Offer getOffer() {
        return offer;
    }

    public ShoppinglistItem getIncitoOffer() {
        return incitoOffer;
    }

    public Hotspot getHotspot() {
        return hotspot;
    }

    public Origin getOrigin() {
        return origin;
    }
}
