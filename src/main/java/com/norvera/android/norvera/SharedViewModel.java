/*
 * ViewModel shared between screens. It holds the app location, a retry flag and the active section
 * as LiveData, and deep link ids and a review request as SingleLiveEvent values. Most setters use
 * postValue, which can be called from any thread, but the deep link setters use setValue, which
 * must run on the main thread. addIncitoOfferToShoppingList queues a network request, and both its
 * success and its error callback post an AddOfferEvent on the bus.
 */
package com.norvera.android.norvera;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.norvera.bus.AddOfferEvent;
import com.norvera.android.norvera.incito.IncitoOffer;
import com.norvera.android.norvera.location.SgnLocationManager;
import com.norvera.android.norvera.model.Mapping;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.IncitoRequest;
import com.norvera.android.norvera.network.requests.Offer;

import java.util.Locale;

public class SharedViewModel extends AndroidViewModel {

    private MutableLiveData<SgnLocation> location = new MutableLiveData<>();
    private MutableLiveData<Boolean> retry = new MutableLiveData<>();
    private MutableLiveData<Integer> activeSection = new MutableLiveData<>();
    private SingleLiveEvent<String> deepLink_catalogId = new SingleLiveEvent<>();
    private SingleLiveEvent<String> deepLink_offerId = new SingleLiveEvent<>();
    private SingleLiveEvent<String> deepLink_incitoId = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> showReviewRequest = new SingleLiveEvent<>();
    
    private TjekNetwork tjekNetwork;

    public SharedViewModel(Application application) {
        super(application);
        // The initial location comes from the app's location manager and is posted, so observers
        // receive it once the main thread handles the post.
        location.postValue(((App)application).getLocationManager().getLocation());
        tjekNetwork = TjekNetwork.getInstance(application);
    }

    public LiveData<Integer> getActiveSection() {
        return activeSection;
    }

    public void setActiveSection(int section) {
        activeSection.postValue(section);
    }

    public LiveData<Boolean> getRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry.postValue(retry);
    }
    
    public void setAppLocation(SgnLocation location) {
        this.location.postValue(location);
    }
    
    /**
     * Also stores the choice in settings: rough location is turned off, and the country code is
     * saved (a null code is ignored). It then updates the manager's location, switches tracking by
     * the sensor flag, notifies listeners and posts the result.
     */
    public void setAppLocation(SgnLocation location, String countryCode) {
        Settings settings = App.getInstance().getSettings();
        settings.setRoughLocationUsage(false);
        settings.setUserCountryCode(countryCode);

        SgnLocationManager lm = App.getInstance().getLocationManager();
        SgnLocation current = lm.getLocation();
        // The manager's own instance is updated through set rather than replaced, and that same
        // instance is posted below.
        current.set(location);

        if (current.isSensor()) {
            lm.enableSensorBackground();
        } else {
            lm.disableTracking();
        }

        lm.notifyLocationChanged();
        this.location.postValue(current);
    }

    public LiveData<SgnLocation> getLocation() {
        return location;
    }

    public LiveData<String> getDeepLink_catalogId() {
        return deepLink_catalogId;
    }

    public void setDeepLink_catalogId(String catalogId) {
        // setValue must be called on the main thread, unlike the postValue setters in this class.
        this.deepLink_catalogId.setValue(catalogId);
    }

    public LiveData<String> getDeepLink_offerId() {
        return deepLink_offerId;
    }

    public void setDeepLink_offerId(String offerId) {
        this.deepLink_offerId.setValue(offerId);
    }

    public LiveData<String> getDeepLink_incitoId() {
        return deepLink_incitoId;
    }

    public void setDeepLink_incitoId(String incitoId) {
        this.deepLink_incitoId.setValue(incitoId);
    }

    public void addIncitoOfferToShoppingList(IncitoOffer offer, String campaignTitle) {
        APIRequest<Offer> offerRequest = IncitoRequest.getOfferFromIncito(offer.getViewId(), offer.getPublicationId(), (response) -> {
            // On success, the response is converted to the legacy model and posted on the bus.
            AddOfferEvent event = new AddOfferEvent(Mapping.toLegacy(response));
            SgnBus.getInstance().post(event);
        }, (error) -> {
            // Fall back to a plain item built from the incito offer
            ShoppinglistItem item = new ShoppinglistItem();
            item.setDescription(offer.getTitle());
            // Locale.US fixes the formatting. A campaign "Summer" and a description "2 for 1" give
            // "[Summer] 2 for 1".
            item.setComment(String.format(Locale.US, "[%s] %s", campaignTitle, offer.getDescription()));
            AddOfferEvent event = new AddOfferEvent(item);  
            SgnBus.getInstance().post(event);
        });
        // The request does nothing until it is added to the queue; both callbacks run from there.
        tjekNetwork.addToRequestQueue(offerRequest);
    }

    public LiveData<Boolean> getShowReviewRequest() {
        return showReviewRequest;
    }

    public void setShowReviewRequest(boolean showReviewRequest) {
        // Posted, so this can be called from any thread.
        this.showReviewRequest.postValue(showReviewRequest);
    }
}
