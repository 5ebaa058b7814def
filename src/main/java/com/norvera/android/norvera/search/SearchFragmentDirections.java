/*
 * Builds the navigation actions available from the search screen: one to the filters screen with a
 * required AdvancedSearchQuery, and one into a shared nested graph with an optional
 * InternalDestination. The filters action writes its Bundle under "advancedSearch", the key
 * FiltersFragmentArgs.fromBundle requires, so the two classes must agree on that name. The
 * nested-graph action starts with no arguments and takes its destination through a chained setter.
 * When no destination is set, getArguments writes InternalDestination.NULL, so the receiving side
 * always finds a value.
 */
package com.norvera.android.norvera.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment.InternalDestination;
import com.norvera.android.norvera.model.AdvancedSearchQuery;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  @NonNull
  public static ActionSearchFragmentToFiltersFragment actionSearchFragmentToFiltersFragment(
      @NonNull AdvancedSearchQuery advancedSearch) {
    return new ActionSearchFragmentToFiltersFragment(advancedSearch);
  }

  @NonNull
  public static ActionSearchFragmentToSharedNestedGraph actionSearchFragmentToSharedNestedGraph() {
    // Returns an action with no destination; call setDestination on the result to choose one,
    // otherwise InternalDestination.NULL is sent.
    return new ActionSearchFragmentToSharedNestedGraph();
  }

  public static class ActionSearchFragmentToFiltersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToFiltersFragment(@NonNull AdvancedSearchQuery advancedSearch) {
      // A null query is refused here, and FiltersFragmentArgs refuses it again when reading the
      // Bundle.
      if (advancedSearch == null) {
        throw new IllegalArgumentException("Argument \"advancedSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advancedSearch", advancedSearch);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("advancedSearch")) {
        AdvancedSearchQuery advancedSearch = (AdvancedSearchQuery) arguments.get("advancedSearch");
        // Same run-time choice as the other argument holders: Parcelable first, then Serializable,
        // otherwise an exception.
        if (Parcelable.class.isAssignableFrom(AdvancedSearchQuery.class) || advancedSearch == null) {
          __result.putParcelable("advancedSearch", Parcelable.class.cast(advancedSearch));
        } else if (Serializable.class.isAssignableFrom(AdvancedSearchQuery.class)) {
          __result.putSerializable("advancedSearch", Serializable.class.cast(advancedSearch));
        } else {
          throw new UnsupportedOperationException(AdvancedSearchQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AdvancedSearchQuery getAdvancedSearch() {
      return (AdvancedSearchQuery) arguments.get("advancedSearch");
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

      if (arguments.containsKey("advancedSearch") != that.arguments.containsKey("advancedSearch")) {
        return false;
      }
      // Null-aware comparison of the queries, delegating to AdvancedSearchQuery.equals.
      if (getAdvancedSearch() != null ? !getAdvancedSearch().equals(that.getAdvancedSearch()) : that.getAdvancedSearch() != null) {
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
      result = 31 * result + (getAdvancedSearch() != null ? getAdvancedSearch().hashCode() : 0);
      // The query hash is mixed with the constant action id using the factor 31.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToFiltersFragment(actionId=" + getActionId() + "){"
          + "advancedSearch=" + getAdvancedSearch()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_filtersFragment;
    }
  }

  public static class ActionSearchFragmentToSharedNestedGraph implements NavDirections {
    /**
     * Empty until setDestination is called; an absent key, not a null value, means no destination
     * was chosen.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToSharedNestedGraph() {
    }

    /**
     * Returns this so the call can be chained on the factory result; a null destination throws
     * rather than clearing an earlier choice.
     */
    @NonNull
    public ActionSearchFragmentToSharedNestedGraph setDestination(
        @NonNull InternalDestination destination) {
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      // Calling again replaces the earlier destination.
      this.arguments.put("destination", destination);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        InternalDestination destination = (InternalDestination) arguments.get("destination");
        // InternalDestination is stored as Parcelable if it implements it, otherwise as
        // Serializable.
        if (Parcelable.class.isAssignableFrom(InternalDestination.class) || destination == null) {
          __result.putParcelable("destination", Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(InternalDestination.class)) {
          __result.putSerializable("destination", Serializable.class.cast(destination));
        } else {
          throw new UnsupportedOperationException(InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // This default goes through putSerializable, so InternalDestination.NULL must be
        // Serializable for the call to compile.
        __result.putSerializable("destination", InternalDestination.NULL);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InternalDestination getDestination() {
      // Returns null when setDestination was never called, even though getArguments sends NULL in
      // that case; equals and hashCode use this raw value.
      return (InternalDestination) arguments.get("destination");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionSearchFragmentToSharedNestedGraph that = (ActionSearchFragmentToSharedNestedGraph) object;

      // An action with no destination set never equals one that has a destination.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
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
      // With no destination the field contributes 0, giving 31 × 31 = 961 before the action id is
      // added.
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action into the shared nested graph.
      return R.id.action_searchFragment_to_shared_nested_graph;
    }
  }
}
