/*
 * Builds navigation directions that leave the discovery screen: a bare action to the profile
 * screen, a chained-setter action into the shared nested graph, and an action to the map screen
 * that needs a location and a request key. Each action that carries arguments stores its values by
 * name in a private HashMap. It converts them to a Bundle only when getArguments is called,
 * writing defaults for names that were never stored. equals, hashCode and toString are built from
 * the same stored values plus the action id, so two directions set up alike compare equal.
 */
package com.zentetia.android.ibex.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.fragment.InternalDestination;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.model.Catalog;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * Carries only the action id, so the profile destination gets no arguments from this call.
   */
  @NonNull
  public static NavDirections actionDiscoveryFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_discoveryFragment_to_profileFragment);
  }

  /**
   * Returns an empty builder where every argument is optional; any argument left unset gets a
   * default in getArguments.
   */
  @NonNull
  public static ActionDiscoveryFragmentToSharedNestedGraph actionDiscoveryFragmentToSharedNestedGraph(
      ) {
    return new ActionDiscoveryFragmentToSharedNestedGraph();
  }

  /**
   * Both values are required, and a null for either makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionDiscoveryFragmentToMapFragment actionDiscoveryFragmentToMapFragment(
      @NonNull SgnLocation location, @NonNull String requestKey) {
    return new ActionDiscoveryFragmentToMapFragment(location, requestKey);
  }

  public static class ActionDiscoveryFragmentToSharedNestedGraph implements NavDirections {
    /**
     * Keyed by argument name, and whether a key is present matters as much as its value.
     * setCatalog(null) stores the key with a null value, which equals treats differently from
     * never calling setCatalog, although getArguments writes null either way.
     */
    private final HashMap arguments = new HashMap();

    private ActionDiscoveryFragmentToSharedNestedGraph() {
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setDestination(
        @NonNull InternalDestination destination) {
      // The @NonNull annotation is not enforced at runtime, so this check rejects null before
      // anything is stored and leaves the builder unchanged.
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setCatalog(@Nullable Catalog catalog) {
      // A null catalog is accepted and stored, so the key counts as present.
      arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setPage(int page) {
      // The int is boxed to an Integer in the map; getArguments and getPage unbox it with an (int)
      // cast.
      arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setOfferInput(
        @Nullable OfferDetailInput offerInput) {
      arguments.put("offerInput", offerInput);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setStoreInput(
        @Nullable StoreDetailInput storeInput) {
      arguments.put("storeInput", storeInput);
      return this;
    }

    @NonNull
    public ActionDiscoveryFragmentToSharedNestedGraph setTitle(@Nullable String title) {
      arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every argument follows the same pattern: if its name was stored, the value is copied with
      // the Bundle method that matches its type, otherwise the default is written.
      if (arguments.containsKey("destination")) {
        InternalDestination destination = (InternalDestination) arguments.get("destination");
        // The choice depends on the declared class, not on the value, so it comes out the same on
        // every call. A null value always takes the putParcelable path, which stores null under
        // the key.
        if (Parcelable.class.isAssignableFrom(InternalDestination.class) || destination == null) {
          __result.putParcelable("destination", Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(InternalDestination.class)) {
          __result.putSerializable("destination", Serializable.class.cast(destination));
        } else {
          // Reached only if InternalDestination is neither Parcelable nor Serializable, and then
          // for every non-null destination.
          throw new UnsupportedOperationException(InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without a call to setDestination, the bundle receives the InternalDestination.NULL
        // constant rather than no entry.
        __result.putSerializable("destination", InternalDestination.NULL);
      }
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __result.putParcelable("catalog", Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __result.putSerializable("catalog", Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset catalog is still written, as an explicit null entry.
        __result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        // Unboxes the stored Integer. An unset page becomes 0 below, so a receiver always finds an
        // int under this key.
        int page = (int) arguments.get("page");
        __result.putInt("page", page);
      } else {
        __result.putInt("page", 0);
      }
      // Same presence check as above; a missing entry is written as a null string.
      if (arguments.containsKey("catalogId")) {
        String catalogId = (String) arguments.get("catalogId");
        __result.putString("catalogId", catalogId);
      } else {
        __result.putString("catalogId", null);
      }
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          __result.putParcelable("offerInput", Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          __result.putSerializable("offerInput", Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("offerInput", null);
      }
      if (arguments.containsKey("storeInput")) {
        StoreDetailInput storeInput = (StoreDetailInput) arguments.get("storeInput");
        if (Parcelable.class.isAssignableFrom(StoreDetailInput.class) || storeInput == null) {
          __result.putParcelable("storeInput", Parcelable.class.cast(storeInput));
        } else if (Serializable.class.isAssignableFrom(StoreDetailInput.class)) {
          __result.putSerializable("storeInput", Serializable.class.cast(storeInput));
        } else {
          throw new UnsupportedOperationException(StoreDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("storeInput", null);
      }
      if (arguments.containsKey("offerId")) {
        String offerId = (String) arguments.get("offerId");
        __result.putString("offerId", offerId);
      } else {
        __result.putString("offerId", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      // Every branch writes its key or throws, so the returned bundle always holds all eight
      // names, whatever was set.
      return __result;
    }

    @NonNull
    public InternalDestination getDestination() {
      return (InternalDestination) arguments.get("destination");
    }

    @Nullable
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    /**
     * Falls back to 0 when unset, matching the default that getArguments writes.
     */
    public int getPage() {
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
    }

    @Nullable
    public String getCatalogId() {
      return (String) arguments.get("catalogId");
    }

    @Nullable
    public OfferDetailInput getOfferInput() {
      return (OfferDetailInput) arguments.get("offerInput");
    }

    @Nullable
    public StoreDetailInput getStoreInput() {
      return (StoreDetailInput) arguments.get("storeInput");
    }

    @Nullable
    public String getOfferId() {
      return (String) arguments.get("offerId");
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    /**
     * Identifies this action in the navigation graph, and is included in equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_discoveryFragment_to_shared_nested_graph;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDiscoveryFragmentToSharedNestedGraph that = (ActionDiscoveryFragmentToSharedNestedGraph) object;
      // Presence is compared before value. An object where setTitle(null) was called differs from
      // one where it never was, even though getTitle returns null for both.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // A null-safe value comparison: the values match when both are null, or when equals on the
      // first returns true.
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
      // Compared as primitives; since an unset page reads as 0, only the presence check above
      // separates an unset page from setPage(0).
      if (getPage() != that.getPage()) {
        return false;
      }
      if (arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
        return false;
      }
      if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId()) : that.getCatalogId() != null) {
        return false;
      }
      if (arguments.containsKey("offerInput") != that.arguments.containsKey("offerInput")) {
        return false;
      }
      if (getOfferInput() != null ? !getOfferInput().equals(that.getOfferInput()) : that.getOfferInput() != null) {
        return false;
      }
      if (arguments.containsKey("storeInput") != that.arguments.containsKey("storeInput")) {
        return false;
      }
      if (getStoreInput() != null ? !getStoreInput().equals(that.getStoreInput()) : that.getStoreInput() != null) {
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
      // Combines each value using the usual multiplier of 31 in int arithmetic, which wraps on
      // overflow. Key presence is not included, so the setTitle(null) and unset cases above hash
      // alike, which the equals and hashCode contract allows.
      int result = 1;
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + (getStoreInput() != null ? getStoreInput().hashCode() : 0);
      result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument, showing null or 0 for ones never set, so the output cannot tell an
      // unset argument from one set to its default.
      return "ActionDiscoveryFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", " + "catalog=" + getCatalog()
          + ", " + "page=" + getPage()
          + ", " + "catalogId=" + getCatalogId()
          + ", " + "offerInput=" + getOfferInput()
          + ", " + "storeInput=" + getStoreInput()
          + ", " + "offerId=" + getOfferId()
          + ", " + "title=" + getTitle()
          + "}";
    }
  }

  public static class ActionDiscoveryFragmentToMapFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * location is checked and stored before requestKey is checked. A null requestKey still throws,
     * so no object escapes holding only one of them.
     */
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

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores location and requestKey, so for instances of this class
      // these two branches are always taken.
      if (arguments.containsKey("location")) {
        SgnLocation location = (SgnLocation) arguments.get("location");
        // As in the nested-graph action, the declared type decides between putParcelable and
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(SgnLocation.class) || location == null) {
          __result.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(SgnLocation.class)) {
          __result.putSerializable("location", Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        String requestKey = (String) arguments.get("requestKey");
        __result.putString("requestKey", requestKey);
      }
      // simplePicker defaults to false when it is not stored.
      if (arguments.containsKey("simplePicker")) {
        boolean simplePicker = (boolean) arguments.get("simplePicker");
        __result.putBoolean("simplePicker", simplePicker);
      } else {
        __result.putBoolean("simplePicker", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SgnLocation getLocation() {
      return (SgnLocation) arguments.get("location");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getSimplePicker() {
      // Short-circuits to false when the key is absent, so the unboxing cast only runs on a stored
      // value.
      return arguments.containsKey("simplePicker") && (boolean) arguments.get("simplePicker");
    }

    @Override
    public int getActionId() {
      return R.id.action_discoveryFragment_to_mapFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDiscoveryFragmentToMapFragment that = (ActionDiscoveryFragmentToMapFragment) object;
      // Uses the same presence-then-value comparison as the other action, applied to location,
      // requestKey and simplePicker.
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
      if (arguments.containsKey("simplePicker") != that.arguments.containsKey("simplePicker")) {
        return false;
      }
      if (getSimplePicker() != that.getSimplePicker()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: with location hash L, requestKey hash K and simplePicker false, the result
      // is ((31 + L) * 31 + K) * 31 * 31 + actionId, in wrapping int arithmetic.
      int result = 1;
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + (getSimplePicker() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Always includes all three values, with simplePicker shown as false when it was never
      // stored.
      return "ActionDiscoveryFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", " + "requestKey=" + getRequestKey()
          + ", " + "simplePicker=" + getSimplePicker()
          + "}";
    }
  }
}
