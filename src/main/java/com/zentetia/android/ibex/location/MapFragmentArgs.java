/*
 * Holds the three arguments for MapFragment: a required non-null SgnLocation, a required non-null
 * request key and an optional simplePicker flag that defaults to false. Instances come from
 * fromBundle, which checks a received Bundle, or from Builder, which checks the two required
 * values. toBundle writes the values back under the same keys. All values sit in one untyped map
 * keyed by argument name, and the typed getters cast them out of it.
 */
package com.zentetia.android.ibex.location;

import android.os.Bundle;
import android.os.Parcelable;

import com.norvera.android.sdk.SgnLocation;

import java.io.Serializable;
import java.util.HashMap;

public class MapFragmentArgs {
  /**
   * equals compares which keys are present as well as their values, so an absent key and a key
   * holding the default are not the same state.
   */
  private final HashMap arguments = new HashMap();

  private MapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MapFragmentArgs fromBundle(Bundle bundle) {
    MapFragmentArgs __result = new MapFragmentArgs();
    // Set before reading so the Bundle can unmarshal the SgnLocation with this class's loader;
    // without it, reading a custom Parcelable can fail to find its class.
    bundle.setClassLoader(MapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("location")) {
      SgnLocation location;
      // Checked on the class, not the value: if SgnLocation were neither Parcelable nor
      // Serializable, the read would fail with UnsupportedOperationException before any cast.
      if (Parcelable.class.isAssignableFrom(SgnLocation.class) || Serializable.class.isAssignableFrom(SgnLocation.class)) {
        location = (SgnLocation) bundle.get("location");
      } else {
        throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("location", location);
    } else {
      throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("requestKey")) {
      String requestKey;
      requestKey = bundle.getString("requestKey");
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestKey", requestKey);
    } else {
      throw new IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue");
    }
    // Optional key: when it is absent, false is stored, so after fromBundle the map always holds
    // all three keys.
    if (bundle.containsKey("simplePicker")) {
      boolean simplePicker;
      simplePicker = bundle.getBoolean("simplePicker");
      __result.arguments.put("simplePicker", simplePicker);
    } else {
      __result.arguments.put("simplePicker", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SgnLocation getLocation() {
    return (SgnLocation) arguments.get("location");
  }

  @SuppressWarnings("unchecked")
  public String getRequestKey() {
    return (String) arguments.get("requestKey");
  }

  @SuppressWarnings("unchecked")
  public boolean getSimplePicker() {
    // Boolean.TRUE.equals returns false when the key is absent, as after Builder.build(), instead
    // of failing while unboxing null.
    return Boolean.TRUE.equals(arguments.get("simplePicker"));
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("location")) {
      SgnLocation location = (SgnLocation) arguments.get("location");
      if (Parcelable.class.isAssignableFrom(SgnLocation.class) || location == null) {
        __result.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
      } else if (Serializable.class.isAssignableFrom(SgnLocation.class)) {
        __result.putSerializable("location", (Serializable) Serializable.class.cast(location));
      } else {
        throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("requestKey")) {
      String requestKey = (String) arguments.get("requestKey");
      __result.putString("requestKey", requestKey);
    }
    // An absent flag is written as false, so a Builder-made instance comes back from toBundle and
    // fromBundle with simplePicker stored as false.
    if (arguments.containsKey("simplePicker")) {
      boolean simplePicker = (boolean) arguments.get("simplePicker");
      __result.putBoolean("simplePicker", simplePicker);
    } else {
      __result.putBoolean("simplePicker", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MapFragmentArgs that = (MapFragmentArgs) object;
    // Each argument is compared first by presence and then by value through its getter; a null
    // value equals only another null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds as ((31 + hash(location)) * 31 + hash(requestKey)) * 31 + (simplePicker ? 1 : 0), with
    // int overflow wrapping; a missing value adds 0.
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
    result = 31 * result + (getSimplePicker() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapFragmentArgs{"
        + "location=" + getLocation()
        + ", requestKey=" + getRequestKey()
        + ", simplePicker=" + getSimplePicker()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException if either required value is null; simplePicker is never
     * stored here, so getSimplePicker on the built instance returns false.
     */
    public Builder(SgnLocation location, String requestKey) {
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    /**
     * The private constructor copies this map with putAll, so the built instance does not share
     * the builder's map.
     */
    public MapFragmentArgs build() {
      MapFragmentArgs result = new MapFragmentArgs(arguments);
      return result;
    }
  }
}
