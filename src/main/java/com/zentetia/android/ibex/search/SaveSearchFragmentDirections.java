/*
 * Provides the navigation action from SaveSearchFragment to FiltersFragment together with its
 * arguments. The static factory builds an ActionSaveSearchFragmentToFiltersFragment holding a
 * SearchType and a request key. The navigation library reads the action id from getActionId and
 * the destination's arguments from getArguments. The values live in a private HashMap filled once
 * in the constructor and never changed afterwards.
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

public class SaveSearchFragmentDirections {
  @NonNull
  public static ActionSaveSearchFragmentToFiltersFragment actionSaveSearchFragmentToFiltersFragment(
      @NonNull SearchType search, @NonNull String requestKey) {
    return new ActionSaveSearchFragmentToFiltersFragment(search, requestKey);
  }

  public static class ActionSaveSearchFragmentToFiltersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each null check runs before its put, so every constructed action holds both keys with
     * non-null values.
     */
    private ActionSaveSearchFragmentToFiltersFragment(@NonNull SearchType search,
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
      // Builds a new Bundle on each call; "search" and "requestKey" are the keys the destination
      // reads back.
      Bundle __result = new Bundle();
      if (arguments.containsKey("search")) {
        SearchType search = (SearchType) arguments.get("search");
        // The branch is chosen by the SearchType class, with a null value sent to putParcelable; a
        // type that is neither Parcelable nor Serializable throws here, at navigation time, not at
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
      ActionSaveSearchFragmentToFiltersFragment that = (ActionSaveSearchFragmentToFiltersFragment) object;
      // Key presence is compared first because a missing key and a stored null both read back as
      // null.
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
      // Also compares the action id, which is the same constant for every instance of this class.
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
      // The action id is mixed in last, after search and requestKey, in the same order equals
      // compares them.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSaveSearchFragmentToFiltersFragment(actionId=" + getActionId() + "){"
          + "search=" + getSearch()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed navigation-graph id for this action; NavController uses it to pick the destination.
      return R.id.action_saveSearchFragment_to_filtersFragment;
    }
  }
}
