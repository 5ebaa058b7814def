/*
 * Builds the navigation requests that leave the discovery screen: one with no arguments for the
 * profile screen, a builder for the shared nested graph, and one for the map that needs a location
 * and a request key. Each action object keeps its arguments in a private map and turns them into a
 * Bundle only when the navigation library asks through getArguments. The action id returned by
 * getActionId picks the route, and equals and hashCode take both the id and the arguments into
 * account.
 */
package com.norvera.android.norvera.discovery;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment;

import java.io.Serializable;
import java.util.HashMap;

public class DiscoveryFragmentDirections {
  @NonNull
  public static NavDirections actionDiscoveryFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_discoveryFragment_to_profileFragment);
  }

  @NonNull
  public static ActionDiscoveryFragmentToSharedNestedGraph actionDiscoveryFragmentToSharedNestedGraph(
      ) {
    return new ActionDiscoveryFragmentToSharedNestedGraph();
  }

  @NonNull
  public static ActionDiscoveryFragmentToMapFragment actionDiscoveryFragmentToMapFragment(
      @NonNull SgnLocation location, @NonNull String requestKey) {
    return new ActionDiscoveryFragmentToMapFragment(location, requestKey);
  }

  /**
   * Builder for the trip into the shared nested graph; each setter stores one value in the map and
   * returns this, so calls can be chained.
   */
  public static class ActionDiscoveryFragmentToSharedNestedGraph implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present decides between the stored value
     * and the default in getArguments, and it is also compared in equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionDiscoveryFragmentToSharedNestedGraph() {
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setDestination(
        @NonNull NestedGraphEntryFragment.InternalDestination destination) {
      // The check runs before the put, so a null destination never reaches the map.
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setCatalog(Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setPage(int page) {
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setCatalogId(String catalogId) {
      this.arguments.put("catalogId", catalogId);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setOffer(Offer offer) {
      this.arguments.put("offer", offer);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setOfferId(String offerId) {
      this.arguments.put("offerId", offerId);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("destination")) {
        NestedGraphEntryFragment.InternalDestination destination = (NestedGraphEntryFragment.InternalDestination) arguments.get("destination");
        // The type checks decide how the value is written: a Parcelable type, or a null value,
        // goes in with putParcelable, a Serializable type goes in with putSerializable, and any
        // other type throws.
        if (Parcelable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class) || destination == null) {
          __outBundle.putParcelable("destination", Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class)) {
          __outBundle.putSerializable("destination", Serializable.class.cast(destination));
        } else {
          throw new UnsupportedOperationException(NestedGraphEntryFragment.InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no destination set, the NULL constant of InternalDestination is written instead of
        // a real null.
        __outBundle.putSerializable("destination", NestedGraphEntryFragment.InternalDestination.NULL);
      }
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __outBundle.putParcelable("catalog", Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __outBundle.putSerializable("catalog", Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        // Unboxes the stored Integer before it goes into the Bundle as a primitive int.
        int page = (Integer) arguments.get("page");
        __outBundle.putInt("page", page);
      } else {
        // Without a page the Bundle gets 0.
        __outBundle.putInt("page", 0);
      }
      if (arguments.containsKey("catalogId")) {
        String catalogId = (String) arguments.get("catalogId");
        __outBundle.putString("catalogId", catalogId);
      } else {
        __outBundle.putString("catalogId", null);
      }
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __outBundle.putParcelable("offer", Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __outBundle.putSerializable("offer", Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("offer", null);
      }
      if (arguments.containsKey("offerId")) {
        String offerId = (String) arguments.get("offerId");
        __outBundle.putString("offerId", offerId);
      } else {
        __outBundle.putString("offerId", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      } else {
        __outBundle.putString("title", null);
      }
      return __outBundle;
    }

    @NonNull
    public NestedGraphEntryFragment.InternalDestination getDestination() {
      return (NestedGraphEntryFragment.InternalDestination) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      return (Integer) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCatalogId() {
      return (String) arguments.get("catalogId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOfferId() {
      return (String) arguments.get("offerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDiscoveryFragmentToSharedNestedGraph that = (ActionDiscoveryFragmentToSharedNestedGraph) object;
      // The presence check comes before the value check because a key set to null and a key that
      // is absent both read back as null.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
        return false;
      }
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != that.getPage()) {
        return false;
      }
      if (arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
        return false;
      }
      if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId()) : that.getCatalogId() != null) {
        return false;
      }
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
      if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
        return false;
      }
      if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
        return false;
      }
      if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument, with unset ones shown as null.
      return "ActionDiscoveryFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogId=" + getCatalogId()
          + ", offer=" + getOffer()
          + ", offerId=" + getOfferId()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_discoveryFragment_to_shared_nested_graph;
    }
  }

  /**
   * Action to the map screen; both of its arguments are set once in the private constructor, and
   * there are no setters.
   */
  public static class ActionDiscoveryFragmentToMapFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDiscoveryFragmentToMapFragment(@NonNull SgnLocation location,
        @NonNull String requestKey) {
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("location")) {
        SgnLocation location = (SgnLocation) arguments.get("location");
        // The same type test as the other action: Parcelable types or a null go in with
        // putParcelable, Serializable types go in with putSerializable, and any other type throws.
        if (Parcelable.class.isAssignableFrom(SgnLocation.class) || location == null) {
          __outBundle.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(SgnLocation.class)) {
          __outBundle.putSerializable("location", Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        String requestKey = (String) arguments.get("requestKey");
        __outBundle.putString("requestKey", requestKey);
      }
      return __outBundle;
    }

    @NonNull
    public SgnLocation getLocation() {
      return (SgnLocation) arguments.get("location");
    }

    @NonNull
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDiscoveryFragmentToMapFragment that = (ActionDiscoveryFragmentToMapFragment) object;
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
        return false;
      }
      if (arguments.containsKey("requestKey") != that.arguments.containsKey("requestKey")) {
        return false;
      }
      if (getRequestKey() != null ? !getRequestKey().equals(that.getRequestKey()) : that.getRequestKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDiscoveryFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_discoveryFragment_to_mapFragment;
    }
  }
}
