/*
 * Builds navigation directions from the search screen to a filters screen, a save screen and a
 * saved-search result screen. Each static factory passes its arguments to a private constructor,
 * which rejects nulls and stores the values in a name-keyed map. A navigation call later reads
 * getActionId for the destination action and getArguments for a Bundle built from that map.
 * Because equals and hashCode use the argument values plus the action id, two directions built
 * from equal arguments compare equal.
 */
package com.zentetia.android.ibex.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.model.AdvancedSearch;
import com.zentetia.android.ibex.model.SavedSearch;
import com.zentetia.android.ibex.model.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  @NonNull
  public static ActionSearchFragmentToFiltersFragment actionSearchFragmentToFiltersFragment(
      @NonNull SearchType search, @NonNull String requestKey) {
    return new ActionSearchFragmentToFiltersFragment(search, requestKey);
  }

  /**
   * Same null contract as the filters factory, applied to advancedSearch and requestKey.
   */
  @NonNull
  public static ActionSearchFragmentToSaveFragment actionSearchFragmentToSaveFragment(
      @NonNull AdvancedSearch advancedSearch, @NonNull String requestKey) {
    return new ActionSearchFragmentToSaveFragment(advancedSearch, requestKey);
  }

  /**
   * Takes only the saved search; unlike the other two actions, there is no requestKey argument.
   */
  @NonNull
  public static ActionSearchFragmentToSavedSearchResultFragment actionSearchFragmentToSavedSearchResultFragment(
      @NonNull SavedSearch savedSearch) {
    return new ActionSearchFragmentToSavedSearchResultFragment(savedSearch);
  }

  public static class ActionSearchFragmentToFiltersFragment implements NavDirections {
    /**
     * Maps each argument name to its value. The raw HashMap holds mixed types, so the getters cast
     * values back. The private constructor either stores every key or throws, so every instance
     * holds all of its keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToFiltersFragment(@NonNull SearchType search,
        @NonNull String requestKey) {
      // The null check runs before the put, so the map never holds a null value, whatever the
      // caller's annotations claim.
      if (search == null) {
        throw new IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("search", search);
      // The search entry is already stored when this check runs, but throwing aborts construction,
      // so no half-filled object escapes.
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("search")) {
        SearchType search = (SearchType) arguments.get("search");
        // Picks the Bundle storage form at call time. A Parcelable type, or a null value, goes
        // through putParcelable. Otherwise a Serializable type goes through putSerializable; any
        // Java enum lands here because enums are Serializable. Any other type throws
        // UnsupportedOperationException, which happens only when getArguments is called, not at
        // construction.
        if (Parcelable.class.isAssignableFrom(SearchType.class) || search == null) {
          __result.putParcelable("search", (Parcelable) Parcelable.class.cast(search));
        } else if (Serializable.class.isAssignableFrom(SearchType.class)) {
          __result.putSerializable("search", (Serializable) Serializable.class.cast(search));
        } else {
          throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        // The destination reads the request key back as a plain string under the same "requestKey"
        // name.
        __result.putString("requestKey", (String) arguments.get("requestKey"));
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchType getSearch() {
      return (SearchType) arguments.get("search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToFiltersFragment that = (ActionSearchFragmentToFiltersFragment) object;
      // A field matches only if both maps agree on whether the key is present and the values
      // compare equal, with two nulls counting as equal.
      if (arguments.containsKey("search") != that.arguments.containsKey("search")) {
        return false;
      }
      if (getSearch() != null ? !getSearch().equals(that.getSearch()) : that.getSearch() != null) {
        return false;
      }
      if (arguments.containsKey("requestKey") != that.arguments.containsKey("requestKey")) {
        return false;
      }
      if (getRequestKey() != null ? !getRequestKey().equals(that.getRequestKey()) : that.getRequestKey() != null) {
        return false;
      }
      // Both objects are of this same class, which returns one constant id, so in practice this
      // check never fails.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, each field is folded in as result = 31 * result + fieldHash. For example,
      // search hash s, key hash k and action id a give ((31 + s) * 31 + k) * 31 + a, with int
      // overflow wrapping silently. The fields match those in equals, so equal objects hash alike.
      result = 31 * result + (getSearch() != null ? getSearch().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used for logging and debugging only; navigation does not parse it.
      return "ActionSearchFragmentToFiltersFragment(actionId=" + getActionId() + "){"
          + "search=" + getSearch()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; the navigation graph resolves this id to the filters
      // destination.
      return R.id.action_searchFragment_to_filtersFragment;
    }
  }

  /**
   * Same pattern as the filters action, carrying an AdvancedSearch and a request key to the save
   * screen.
   */
  public static class ActionSearchFragmentToSaveFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToSaveFragment(@NonNull AdvancedSearch advancedSearch,
        @NonNull String requestKey) {
      if (advancedSearch == null) {
        throw new IllegalArgumentException("Argument \"advancedSearch\" is marked as non-null but was passed a null value.");
      }
      // Stored only after its null check, so the map never holds a null advanced search.
      this.arguments.put("advancedSearch", advancedSearch);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("advancedSearch")) {
        AdvancedSearch advancedSearch = (AdvancedSearch) arguments.get("advancedSearch");
        // Same storage rule as for search: Parcelable or null uses putParcelable, Serializable
        // uses putSerializable, anything else throws when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(AdvancedSearch.class) || advancedSearch == null) {
          __result.putParcelable("advancedSearch", (Parcelable) Parcelable.class.cast(advancedSearch));
        } else if (Serializable.class.isAssignableFrom(AdvancedSearch.class)) {
          __result.putSerializable("advancedSearch", (Serializable) Serializable.class.cast(advancedSearch));
        } else {
          throw new UnsupportedOperationException(AdvancedSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        __result.putString("requestKey", (String) arguments.get("requestKey"));
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AdvancedSearch getAdvancedSearch() {
      return (AdvancedSearch) arguments.get("advancedSearch");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToSaveFragment that = (ActionSearchFragmentToSaveFragment) object;
      if (arguments.containsKey("advancedSearch") != that.arguments.containsKey("advancedSearch")) {
        return false;
      }
      // Null-aware comparison, so equality rests on AdvancedSearch.equals for non-null values.
      if (getAdvancedSearch() != null ? !getAdvancedSearch().equals(that.getAdvancedSearch()) : that.getAdvancedSearch() != null) {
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
      // Same 31-multiplier fold as the filters action, over the advanced search, the request key
      // and the action id.
      result = 31 * result + (getAdvancedSearch() != null ? getAdvancedSearch().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToSaveFragment(actionId=" + getActionId() + "){"
          + "advancedSearch=" + getAdvancedSearch()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action leading to the save destination.
      return R.id.action_searchFragment_to_saveFragment;
    }
  }

  /**
   * Single-argument direction that carries a SavedSearch to the saved-search result screen.
   */
  public static class ActionSearchFragmentToSavedSearchResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToSavedSearchResultFragment(@NonNull SavedSearch savedSearch) {
      if (savedSearch == null) {
        throw new IllegalArgumentException("Argument \"savedSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("savedSearch", savedSearch);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("savedSearch")) {
        SavedSearch savedSearch = (SavedSearch) arguments.get("savedSearch");
        // A SavedSearch that is neither Parcelable nor Serializable causes getArguments to throw
        // instead of producing a Bundle.
        if (Parcelable.class.isAssignableFrom(SavedSearch.class) || savedSearch == null) {
          __result.putParcelable("savedSearch", (Parcelable) Parcelable.class.cast(savedSearch));
        } else if (Serializable.class.isAssignableFrom(SavedSearch.class)) {
          __result.putSerializable("savedSearch", (Serializable) Serializable.class.cast(savedSearch));
        } else {
          throw new UnsupportedOperationException(SavedSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedSearch getSavedSearch() {
      return (SavedSearch) arguments.get("savedSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToSavedSearchResultFragment that = (ActionSearchFragmentToSavedSearchResultFragment) object;
      if (arguments.containsKey("savedSearch") != that.arguments.containsKey("savedSearch")) {
        return false;
      }
      // Only the saved search and the action id take part in equality, since this action has no
      // other argument.
      if (getSavedSearch() != null ? !getSavedSearch().equals(that.getSavedSearch()) : that.getSavedSearch() != null) {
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
      // With saved search hash h and action id a, this gives (31 + h) * 31 + a, again with int
      // overflow wrapping.
      result = 31 * result + (getSavedSearch() != null ? getSavedSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToSavedSearchResultFragment(actionId=" + getActionId() + "){"
          + "savedSearch=" + getSavedSearch()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action leading to the saved-search result destination.
      return R.id.action_searchFragment_to_savedSearchResultFragment;
    }
  }
}
