/*
 * Android ViewModel behind the shopping list screens: it holds the active list, the active list's
 * items, UI flags and one-shot events as LiveData. The constructor restores the last used list
 * from settings, or picks or creates one. It also builds a ShoppinglistRepository, which supplies
 * all lists and their unticked counts. Item and list changes go through the repository, then the
 * active items are reposted. Loading items fills in offers from the memory cache, then the local
 * database, then a server request that posts fetchingOffersDone when it returns. Server bus events
 * refresh the items or switch the active list, and onCleared unregisters both bus subscribers.
 */
package com.norvera.android.norvera.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.bus.ShoppinglistEvent;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.impl.JsonArrayRequest;
import com.norvera.android.sdk.shoppinglists.ListManager;
import com.norvera.android.sdk.utils.ListUtils;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.SingleLiveEvent;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.utils.ModelCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class ShoppinglistViewModel extends AndroidViewModel {

    // General
    private ListManager listManager;
    // Properties
    private MutableLiveData<Shoppinglist> activeShoppinglist;      // single shoppinglist
    private MutableLiveData<List<ShoppinglistItem>> activeShoppinglistItems;  // all items in active shoppinglist
    /**
     * Set at once, unlike the posted LiveData, so code running right after setActiveShoppinglist
     * already sees the new id.
     */
    private String activeShoppinglistId;
    // Associated offers
    private Set<String> fetchingOfferIds;
    /**
     * Posted true each time an offer request returns, whatever the outcome.
     */
    private SingleLiveEvent<Boolean> fetchingOffersDone;
    private MutableLiveData<Boolean> bottomNavIsHidden;
    private SingleLiveEvent<Boolean> closeListEditor;
    private MutableLiveData<Boolean> showCheckboxOnRight;
    private SingleLiveEvent<Offer> findOfferSelectedResult;
    private SingleLiveEvent<Boolean> offerAttachedToItem;
    private ShoppinglistRepository shoppinglistRepository;
    // Making sure the ShoppinglistViewModel has the correct user.
    private String userId;

    public ShoppinglistViewModel(Application application) {
        super(application);
        findOfferSelectedResult = new SingleLiveEvent<>();
        offerAttachedToItem = new SingleLiveEvent<>();
        closeListEditor = new SingleLiveEvent<>();
        bottomNavIsHidden = new MutableLiveData<>();
        showCheckboxOnRight = new MutableLiveData<>();
        // The first checkbox position comes from the saved setting.
        boolean settingsCheckboxOnRight = App.getInstance().getSettings().showCheckboxOnTheRight();
        showCheckboxOnRight.postValue(settingsCheckboxOnRight);
        activeShoppinglist = new MutableLiveData<>();
        activeShoppinglistItems = new MutableLiveData<>();
        fetchingOffersDone = new SingleLiveEvent<>();
        fetchingOfferIds = Collections.synchronizedSet(new HashSet<>());
        // Kept so resetUser can tell whether the user really changed.
        userId = PersonViewModel.Companion.getPersonId();
        // The repository constructor loads the lists and registers on the bus.
        shoppinglistRepository = new ShoppinglistRepository();
        listManager = NorveRa.getInstance().getListManager();
        String listId = App.getInstance().getSettings().getLastUsedShoppingListId();
        // An empty saved id, or one whose list no longer exists, is replaced by pickAList.
        if (listId.isEmpty() || listManager.getList(listId) == null) {
            listId = pickAList();
        }
        setActiveShoppinglist(listId);
        SgnBus.getInstance().register(this);
    }

    /**
     * The same id does nothing. Otherwise the repository reloads, the saved last-used id is
     * cleared and a list is picked again.
     */
    public void resetUser(String newUserId) {
        if (!newUserId.equals(userId)) {
            userId = newUserId;
            shoppinglistRepository.userChanged();
            App.getInstance().getSettings().resetLastUsedShoppingListId();
            setActiveShoppinglist(pickAList());
        }
    }

    /**
     * Returns the first list's id. With no lists it creates one with the localized default name.
     * That list goes straight to the list manager, so the repository's cached lists lack it until
     * its next reload.
     */
    private String pickAList() {
        List<Shoppinglist> shoppinglists = listManager.getLists();
        String shoppinglistId;
        // if there are no lists the user will not see anything, so prevent that by adding a list
        if (shoppinglists.size() == 0) {
            Shoppinglist shoppinglist = Shoppinglist.fromName(App.getContext().getString(R.string.my_shopping_list));
            listManager.addList(shoppinglist);
            shoppinglistId = shoppinglist.getId();
        } else {
            shoppinglistId = shoppinglists.get(0).getId();
        }
        return shoppinglistId;
    }

    @Override
    protected void onCleared() {
        // Both the repository and this ViewModel are unregistered from the bus.
        shoppinglistRepository.releaseResources();
        SgnBus.getInstance().unregister(this);
    }

    // BOTTOM NAV IS HIDDEN
    // methods -------------------------------------------------------------------------------------------

    public LiveData<Boolean> getBottomNavIsHidden() {
        return bottomNavIsHidden;
    }

    public void setBottomNavIsHidden(boolean b) {
        // setValue, unlike postValue, must run on the main thread.
        bottomNavIsHidden.setValue(b);
    }

    // SETTINGS
    // methods -------------------------------------------------------------------------------------------

    // Whether to place the checkbox on the left or right side of list items.
    public LiveData<Boolean> isCheckboxOnTheRight() {
        return showCheckboxOnRight;
    }

    // true ? checkbox on right : on left
    public void setCheckboxOnTheRight(boolean checkboxOnRight) {
        // The setting is saved first, then observers get the new value.
        App.getInstance().getSettings().setCheckboxOnTheRight(checkboxOnRight);
        showCheckboxOnRight.postValue(checkboxOnRight);
    }

    // ACTIVE SHOPPINGLIST
    // methods -------------------------------------------------------------------------------------------

    public void setActiveShoppinglist(String id) {
        // Unknown ids are ignored, so the previous active list stays. A valid id also becomes the
        // saved last-used id.
        if (listManager.getList(id) != null) {
            activeShoppinglistId = id;
            activeShoppinglist.postValue(listManager.getList(id));
            activeShoppinglistItems.postValue(getShoppinglistItems(id));
            // last used list id
            App.getInstance().getSettings().setLastUsedShoppingListId(id);
        }
    }

    public LiveData<Shoppinglist> getActiveShoppinglist() {
        return activeShoppinglist;
    }

    public LiveData<List<ShoppinglistItem>> getActiveShoppinglistItems() {
        return activeShoppinglistItems;
    }

    public String getActiveShoppinglistId() {
        return activeShoppinglistId;
    }

    // collecting a seleceted offer for the active item
    // methods -------------------------------------------------------------------------------------------

    public LiveData<Offer> getOfferResult() {
        return findOfferSelectedResult;
    }

    public void setFindOfferResult(Offer offer) {
        // Each setter here uses setValue, so it must be called on the main thread.
        findOfferSelectedResult.setValue(offer);
    }

    public LiveData<Boolean> getOfferAttachedToItem() {
        return offerAttachedToItem;
    }

    public void setOfferAttachedToItem(boolean isAttached) {
        offerAttachedToItem.setValue(isAttached);
    }

    public LiveData<Boolean> getCloseListEditor() {
        return closeListEditor;
    }

    public void setCloseListEditor(boolean isClosing) {
        closeListEditor.setValue(isClosing);
    }

    // External changes coming from the server
    // methods -------------------------------------------------------------------------------------------

    @Subscribe
    public void onEvent(ShoppinglistEvent event) {
        // Only server events are handled; local changes already repost items themselves.
        if (event.isServer()) {
            SgnLog.d("ShoppinglistViewModel", event.toString());

            // The active list has been deleted on the server. Choose another as active.
            if (!event.getDeletedLists(activeShoppinglistId).isEmpty()) {
                String id = pickAList();
                setActiveShoppinglist(id);
            }

            // filter events relevant to the active list
            boolean triggerUpdate;
            boolean deletes = false;
            boolean added = false;
            boolean edits = false;

            // check if items were removed from the active list
            if (!event.getDeletedItems().isEmpty()) {
                // The event is filtered to the active id, which may be the one just picked above;
                // null counts as no deletes.
                List<ShoppinglistItem> tmpItems = event.getDeletedItems(activeShoppinglistId);
                deletes = tmpItems != null && !tmpItems.isEmpty();
            }

            // check if items were added to the active list
            if (!event.getAddedItems().isEmpty()) {
                List<ShoppinglistItem> tmpItems = event.getAddedItems(activeShoppinglistId);
                added = tmpItems != null && !tmpItems.isEmpty();
            }

            // check if items were edited in the active list with a newer timestamp
            if (!event.getEditedItems().isEmpty() && activeShoppinglistItems.getValue() != null) {
                List<ShoppinglistItem> tmpItems = event.getEditedItems(activeShoppinglistId);
                // Edits count only when the newest incoming timestamp beats the newest loaded one.
                // With a loaded maximum of 100, incoming 120 reloads and incoming 90 is ignored.
                edits = ListUtils.getLargestTimeStamp(activeShoppinglistItems.getValue()) < ListUtils.getLargestTimeStamp(tmpItems) && !tmpItems.isEmpty();
            }

            // Any one of the three cases leads to a single reload of the active items.
            triggerUpdate = (deletes || added || edits);
            // update the shoppinglist
            if (triggerUpdate) {
                activeShoppinglistItems.postValue(getShoppinglistItems(activeShoppinglistId));
            }
        }
    }

    // SHOPPINGLISTS
    // methods -------------------------------------------------------------------------------------------

    public LiveData<List<Shoppinglist>> getShoppinglists() {
        return shoppinglistRepository.getLists();
    }

    // returns a map if the list have items containing the { key : list id => value : item number }
    public HashMap<String, String> getShoppinglistItemCountMap() {
        // This is the repository's own map, not a copy.
        return shoppinglistRepository.getItemCountMap();
    }

    public int getShoppinglistItemCount(String shoppinglistId) {
        String countStr = shoppinglistRepository.getItemCountMap().get(shoppinglistId);
        // A list with no entry reads as 0.
        return countStr != null ? Integer.parseInt(countStr) : 0;
    }

    public void createShoppingList(Shoppinglist shoppinglist) {
        // setActiveShoppinglist ignores ids the list manager does not know, so the list is added
        // first.
        shoppinglistRepository.addList(shoppinglist);
        setActiveShoppinglist(shoppinglist.getId());
    }

    public void deleteActiveShoppingList() {
        // If this was the last list, pickAList creates a new one to become active.
        shoppinglistRepository.deleteList(listManager.getList(activeShoppinglistId));
        setActiveShoppinglist(pickAList());
    }

    /**
     * Deletes the shoppinglist with the given id.
     * @param listId Id of shoppinglist to be deleted.
     */
    public void deleteList(String listId) {
        // Null ids are ignored. Deleting the active list also picks a new active list.
        if (listId == null) {
            return;
        }
        if (listId.equals(activeShoppinglistId)) {
            deleteActiveShoppingList();
        } else {
            shoppinglistRepository.deleteList(listManager.getList(listId));
        }
    }

    // ITEMS
    // methods -------------------------------------------------------------------------------------------

    private List<ShoppinglistItem> getShoppinglistItems(String id) {
        // null or empty results are returned unchanged, with no offer lookup.
        List<ShoppinglistItem> items = shoppinglistRepository.getItems(id);
        if (items == null || items.isEmpty()) {
            return items;
        }
        // Each load has its own set, shared with the request callback below, which is why it is a
        // synchronized set. It holds only this load's missing ids.
        Set<String> fetchingOfferIds = Collections.synchronizedSet(new HashSet<>());
        for (ShoppinglistItem item : items) {
            String offerId = item.getOfferId();
            if (offerId != null) {
                // First check if the offer is in the cache
                Offer offer = ModelCache.getOfferCache().get(offerId);
                // A cached offer is attached at once. An id already marked failed is skipped and
                // not looked up or fetched again.
                if (offer != null) {
                    item.setOffer(offer);
                } else if (!ModelCache.isOfferFailed(offerId)) {
                    // If offer is not in cache, we do a quick check in the database to see if the
                    // offer is stored in there. If it is, we add it to the cache.
                    offer = EtaDb.getInstance().getOffer(offerId);
                    if (offer != null) {
                        ModelCache.getOfferCache().put(offer);
                        item.setOffer(offer);
                    } else {
                        // If the offer is nowhere to be found, better get it from the server.
                        fetchingOfferIds.add(offerId);
                    }
                }
            }
        }

        // The items are returned before the request completes. Fetched offers go into the cache
        // and database but are not set on these items, so callers learn of them through
        // fetchingOffersDone.
        if (!fetchingOfferIds.isEmpty()) {
            JsonArrayRequest request = new JsonArrayRequest("/v2/shoppinglists/offers", (JSONArray response, NorveRaError error) -> {
                if (response != null) {
                    List<Offer> offers = Offer.fromJSON(response);
                    ModelCache.getOfferCache().put(offers);
                    for (Offer offer : offers) {
                        // save the offer object to local database
                        EtaDb.getInstance().insertOffer(offer);
                        // The ids still left afterwards are the ones the server did not return.
                        fetchingOfferIds.remove(offer.getId());
                    }
                    // If we requested, but did not receive some offers, set them as failed
                    if (!fetchingOfferIds.isEmpty()) {
                        ModelCache.addFailedOffers(fetchingOfferIds);
                    }
                } else {
                    // Errors with code 10200 don't mark the offers as failed
                    if (error != null && error.getCode() != 10200) {
                        ModelCache.addFailedOffers(fetchingOfferIds);
                    }
                }
                // The set is emptied in every outcome.
                fetchingOfferIds.clear();
                fetchingOffersDone.postValue(true);
            });
            // The missing ids are sent as the offer_ids parameter.
            request.setIds("offer_ids", fetchingOfferIds);
            NorveRa.getInstance().add(request);
        }
        return items;
    }

    public LiveData<Boolean> getFetchingOffersDone() {
        return fetchingOffersDone;
    }

    public void editShoppinglistItems(List<ShoppinglistItem> items) {
        // After saving, the items are reloaded from the repository rather than taken from the
        // argument.
        shoppinglistRepository.editItems(items);
        activeShoppinglistItems.postValue(getShoppinglistItems(activeShoppinglistId));
    }

    public void addItemToShoppinglist(ShoppinglistItem item) {
        // The repository raises the count and may reorder the list; the active items are reloaded
        // only when the item belongs to the active list.
        shoppinglistRepository.addItem(item);
        //only add item to the list if the added item belongs to the active list
        if (item.getShoppinglistId().equals(activeShoppinglistId)) {
            activeShoppinglistItems.postValue(getShoppinglistItems(activeShoppinglistId));
        }
    }

    public void addItemToActiveShoppinglist(String description, String comment, int quantity) {
        // An empty description, or no active list value yet, adds nothing; the quantity is not
        // checked.
        if (description.isEmpty()) {
            return;
        }
        if (activeShoppinglist.getValue() != null) {
            ShoppinglistItem item = new ShoppinglistItem(activeShoppinglist.getValue(), description);
            item.setCount(quantity);
            if (!comment.isEmpty()) {
                item.setComment(comment);
            }
            addItemToShoppinglist(item);
        }
    }

    // Rename a shoppinglist
    public void renameActiveShoppinglist(String name) {
        // The name is changed on the LiveData's own object. The repository then copies it to its
        // cached list and saves it.
        Shoppinglist shoppingList = activeShoppinglist.getValue();
        if (shoppingList == null) {
            return;
        }
        shoppingList.setName(name);
        activeShoppinglist.postValue(shoppingList);

        // rename in the repository
        shoppinglistRepository.renameList(shoppingList);
    }

    public int getShoppinglistNumber() {
        return shoppinglistRepository.getShoppinglistNumber();
    }

    // Delete all items of the active shoppinglist
    public void deleteAllItemsFromActiveShoppinglist(boolean delete) {
        // With delete false, or nothing loaded yet, nothing happens.
        if (delete && activeShoppinglist.getValue() != null && activeShoppinglistItems.getValue() != null) {
            shoppinglistRepository.clearList(activeShoppinglist.getValue());
            // An empty list is posted directly instead of reloading from the repository.
            activeShoppinglistItems.postValue(new ArrayList<>(0));
        }
    }

    // Delete ticked items only
    public void deleteTicketedItems() {
        // Ticked items are removed from the posted list in place, then deleted through the
        // repository. Counts need no change because ticked items are never counted.
        List<ShoppinglistItem> items = activeShoppinglistItems.getValue();
        if (items == null) {
            return;
        }
        for (Iterator<ShoppinglistItem> iterator = items.iterator(); iterator.hasNext();) {
            ShoppinglistItem item = iterator.next();
            if (item.isTicked()) {
                iterator.remove();
            }
        }
        activeShoppinglistItems.postValue(items);
        shoppinglistRepository.deleteItemsTicked(activeShoppinglist.getValue());
    }

    // Edit shoppinglist
    public void updateShoppinglistProperties(Shoppinglist shoppinglistEdited, boolean active) {
        // With active true, the repository also drops the list from its cached lists and counts.
        shoppinglistRepository.editList(shoppinglistEdited, active);
    }

    public void updateShoppinglistItem(String id, String description, String comment, int quantity, String offerId) {
        List<ShoppinglistItem> items = activeShoppinglistItems.getValue();
        if (items == null) {
            // With nothing loaded yet, the items are reloaded and this edit is dropped.
            activeShoppinglistItems.postValue(getShoppinglistItems(activeShoppinglistId));
            return;
        }
        ShoppinglistItem item = null;
        for (ShoppinglistItem i : items) {
            if (i.getId().equals(id)) {
                item = i;
                break;
            }
        }
        if (item == null) {
            return;
        }
        // Name and quantity
        item.setDescription(description);
        item.setCount(quantity);
        // Comment
        item.setComment(comment.length() > 0 ? comment : null);
        // Offer
        item.setOfferId(offerId);
        // The offer comes only from the memory cache. On a miss the offer id is kept but the offer
        // is null.
        Offer offer = null;
        if (offerId != null) {
            offer = ModelCache.getOfferCache().get(offerId);
        }
        item.setOffer(offer);

        // The items are posted only when the repository reports the save succeeded.
        if (shoppinglistRepository.editItem(item)) {
            activeShoppinglistItems.postValue(items);
        }
    }

    // Toggle (check/uncheck) an item from a shoppinglist
    public void toggleShoppinglistItem(String shoppinglistItemId) {
        List<ShoppinglistItem> items = activeShoppinglistItems.getValue();
        if (items == null) {
            // With nothing loaded yet, the items are reloaded and the toggle is dropped.
            activeShoppinglistItems.postValue(getShoppinglistItems(activeShoppinglistId));
            return;
        }
        ShoppinglistItem item = null;
        for (ShoppinglistItem i : items) {
            if (i.getId().equals(shoppinglistItemId)) {
                item = i;
                break;
            }
        }
        if (item == null) {
            return;
        }
        // trigger check or uncheck
        item.setTick(!item.isTicked());
        if (shoppinglistRepository.editItem(item)) {
            activeShoppinglistItems.postValue(items);
        }
    }

    // delete an item in shoppinglist
    public void deleteShoppinglistItem(String shoppinglistItemId) {
        List<ShoppinglistItem> items = activeShoppinglistItems.getValue();
        if (items == null) {
            return;
        }
        for (Iterator<ShoppinglistItem> iterator = items.iterator(); iterator.hasNext();) {
            ShoppinglistItem item = iterator.next();
            if (item.getId().equals(shoppinglistItemId)) {
                if (item.getOfferId() != null) {
                    // The stored offer is deleted from the local database before the item delete,
                    // even if that delete then fails.
                    EtaDb.getInstance().deleteOffer(item.getOfferId());
                }
                // The item leaves the posted list only when the repository delete succeeds; only
                // the first match is handled.
                if (shoppinglistRepository.deleteItem(item)) {
                    iterator.remove();
                    activeShoppinglistItems.postValue(items);
                }
                break;
            }
        }
    }

    public void addShareToActiveShoppinglist(Share newShare) {
        Shoppinglist shoppinglist = activeShoppinglist.getValue();
        if (shoppinglist == null) {
            return;
        }
        // The share is added to the list object and posted before insertShare sets its list id and
        // saves it.
        shoppinglist.putShare(newShare);
        activeShoppinglist.postValue(shoppinglist);
        shoppinglistRepository.insertShare(newShare, shoppinglist);
    }

    public void deleteShareFromActiveShoppinglist(Share removeShare) {
        Shoppinglist shoppinglist = activeShoppinglist.getValue();
        if (shoppinglist == null) {
            return;
        }
        // The share is removed from the local list even when it is the owner's, which the
        // repository leaves in the list manager.
        shoppinglist.removeShare(removeShare);
        activeShoppinglist.postValue(shoppinglist);
        shoppinglistRepository.deleteShare(removeShare, shoppinglist);
    }
}
