/*
 * Provides the navigation action from SavedSearchResultFragment to FiltersFragment and the
 * arguments it carries. The static factory creates an
 * ActionSavedSearchResultFragmentToFiltersFragment from a SearchType and a request key. The
 * navigation library then asks it for the action id and for a Bundle of arguments. Both values are
 * put into a private HashMap in the constructor and are not changed afterwards.
 */
package com.zentetia.android.ibex.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.model.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public class SavedSearchResultFragmentDirections {
  @NonNull
  public static ActionSavedSearchResultFragmentToFiltersFragment actionSavedSearchResultFragmentToFiltersFragment(
      @NonNull SearchType search, @NonNull String requestKey) {
    // A null search or requestKey makes the constructor throw IllegalArgumentException.
    return new ActionSavedSearchResultFragmentToFiltersFragment(search, requestKey);
  }

  public static class ActionSavedSearchResultFragmentToFiltersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks each value before storing it, so a built action never lacks a key or holds a null.
     */
    private ActionSavedSearchResultFragmentToFiltersFragment(@NonNull SearchType search,
        @NonNull String requestKey) {
      if (search == null) {
        throw new IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("search", search);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Returns a fresh Bundle per call, keyed "search" and "requestKey" as the destination
      // expects.
      Bundle __result = new Bundle();
      if (arguments.containsKey("search")) {
        SearchType search = (SearchType) arguments.get("search");
        // Picks putParcelable or putSerializable from the SearchType class, not the value; null
        // goes to putParcelable, and a class that is neither would throw only when arguments are
        // requested.
        if (Parcelable.class.isAssignableFrom(SearchType.class) || search == null) {
          __result.putParcelable("search", (Parcelable) Parcelable.class.cast(search));
        } else if (Serializable.class.isAssignableFrom(SearchType.class)) {
          __result.putSerializable("search", (Serializable) Serializable.class.cast(search));
        } else {
          throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        String requestKey = (String) arguments.get("requestKey");
        __result.putString("requestKey", requestKey);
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSavedSearchResultFragmentToFiltersFragment that = (ActionSavedSearchResultFragmentToFiltersFragment) object;
      // Presence of each key is compared before its value, since absence and null read back the
      // same.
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
      // The action id is compared too, though it is a single constant for this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSearch() != null ? getSearch().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      // Action id is mixed in last; equal actions thus produce equal hashes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSavedSearchResultFragmentToFiltersFragment(actionId=" + getActionId() + "){"
          + "search=" + getSearch()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed navigation-graph id of this action, used by NavController to find the destination.
      return R.id.action_savedSearchResultFragment_to_filtersFragment;
    }
  }
}
