/*
 * Builds the navigation actions that leave the account details screen: one to the password editor
 * with no arguments, and one to the account info editor that carries an EditType under the key
 * "type". The argument-carrying action can only be created through its static factory, because its
 * constructor is private. A NavController takes either object, reads getActionId to pick the
 * destination and reads getArguments for the Bundle the destination receives.
 */
package com.zentetia.android.ibex.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;

import java.io.Serializable;
import java.util.HashMap;

public class AccountDetailsFragmentDirections {
  @NonNull
  public static NavDirections actionAccountDetailsFragmentToEditAccountPasswordFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_editAccountPasswordFragment);
  }

  @NonNull
  public static ActionAccountDetailsFragmentToEditAccountInfoFragment actionAccountDetailsFragmentToEditAccountInfoFragment(
      @NonNull EditType type) {
    return new ActionAccountDetailsFragmentToEditAccountInfoFragment(type);
  }

  public static class ActionAccountDetailsFragmentToEditAccountInfoFragment implements NavDirections {
    /**
     * Raw map from argument name to value; getArguments, equals, hashCode and toString all read
     * from it.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccountDetailsFragmentToEditAccountInfoFragment(@NonNull EditType type) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // null out of the map.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        EditType type = (EditType) arguments.get("type");
        // Which interface EditType implements decides whether the Bundle stores it as a Parcelable
        // or a Serializable, and a type that implements neither makes this method throw.
        if (Parcelable.class.isAssignableFrom(EditType.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(EditType.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(EditType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditType getType() {
      return (EditType) arguments.get("type");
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
      ActionAccountDetailsFragmentToEditAccountInfoFragment that = (ActionAccountDetailsFragmentToEditAccountInfoFragment) object;
      // Two actions are equal only when both hold a type or both lack one, their types are equal
      // and their action ids match.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountDetailsFragmentToEditAccountInfoFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_accountDetailsFragment_to_editAccountInfoFragment;
    }
  }
}
