/*
 * Builds the navigation requests that leave the account details screen: one to the password editor
 * with no arguments, and one to the info editor that carries an EditType under the key "type". The
 * typed request keeps its argument in a map, returns it through getType and turns it into a Bundle
 * when navigation asks for one. Equality and hashing combine the argument with the action id, so
 * two requests for the same type and action compare equal.
 */
package com.norvera.android.norvera.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;

import java.io.Serializable;
import java.util.HashMap;

public class AccountDetailsFragmentDirections {
  @NonNull
  public static ActionAccountDetailsFragmentToEditAccountInfoFragment actionAccountDetailsFragmentToEditAccountInfoFragment(
      @NonNull EditType type) {
    return new ActionAccountDetailsFragmentToEditAccountInfoFragment(type);
  }

  @NonNull
  public static NavDirections actionAccountDetailsFragmentToEditAccountPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_editAccountPasswordFragment);
  }

  public static class ActionAccountDetailsFragmentToEditAccountInfoFragment implements NavDirections {
    /**
     * Holds the arguments by name; the constructor always stores "type", so the containsKey checks
     * below are true for every instance built through the factory method.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccountDetailsFragmentToEditAccountInfoFragment(@NonNull EditType type) {
      // The annotation alone doesn't stop a Java caller from passing null, so the value is checked
      // before it is stored.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        EditType type = (EditType) arguments.get("type");
        // The branch depends on EditType's class, not on the value. A Parcelable type is stored
        // with putParcelable, otherwise a Serializable one is stored with putSerializable (any
        // Java enum qualifies), and any other type throws when the Bundle is built.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccountDetailsFragmentToEditAccountInfoFragment that = (ActionAccountDetailsFragmentToEditAccountInfoFragment) object;
      // Two instances differ if only one of them holds the key, before their values are even
      // compared.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // The values are compared with equals and are equal when both are null.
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
      // Starting from 1, the result is 31 * (31 + typeHash) + actionId; for a null type that is
      // 961 + actionId.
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
    @IdRes
    public int getActionId() {
      return R.id.action_accountDetailsFragment_to_editAccountInfoFragment;
    }
  }
}
