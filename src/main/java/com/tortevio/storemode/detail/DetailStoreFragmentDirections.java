/*
 * Builds the navigation directions that leave the store detail screen: one to the web view graph
 * with no arguments, and one to the store-mode service screen carrying a StoreServicesParameter.
 * The service action keeps its parameter in a map under the key "parameter" and turns it into a
 * Bundle only when getArguments is called, while getActionId supplies the destination id.
 */
package com.tortevio.storemode.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.storemode.service.StoreServicesParameter;

import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DetailStoreFragmentDirections {
  private DetailStoreFragmentDirections() {
  }

  public static NavDirections actionDetailStoreFragmentToWebviewGraph() {
    return new ActionOnlyNavDirections(ViewIds.actionWebviewGraph);
  }

  public static ActionDetailStoreFragmentToStoreModeServiceFragment actionDetailStoreFragmentToStoreModeServiceFragment(
      StoreServicesParameter parameter) {
    return new ActionDetailStoreFragmentToStoreModeServiceFragment(parameter);
  }

  public static class ActionDetailStoreFragmentToStoreModeServiceFragment implements NavDirections {
    /**
     * The only key used is "parameter", and the constructor always fills it, so getParameter does
     * not return null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDetailStoreFragmentToStoreModeServiceFragment(
        StoreServicesParameter parameter) {
      // Rejecting null here and in setParameter keeps a null out of the map.
      if (parameter == null) {
        throw new IllegalArgumentException("Argument \"parameter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameter", parameter);
    }

    @SuppressWarnings("unchecked")
    public ActionDetailStoreFragmentToStoreModeServiceFragment setParameter(
        StoreServicesParameter parameter) {
      if (parameter == null) {
        throw new IllegalArgumentException("Argument \"parameter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameter", parameter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("parameter")) {
        StoreServicesParameter parameter = (StoreServicesParameter) arguments.get("parameter");
        // The branch depends on the declared class, not the value: a Parcelable type uses
        // putParcelable, otherwise a Serializable one uses putSerializable, and a type with
        // neither throws when the bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(StoreServicesParameter.class) || parameter == null) {
          __outArguments.putParcelable("parameter", Parcelable.class.cast(parameter));
        } else if (Serializable.class.isAssignableFrom(StoreServicesParameter.class)) {
          __outArguments.putSerializable("parameter", Serializable.class.cast(parameter));
        } else {
          throw new UnsupportedOperationException(StoreServicesParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return ViewIds.actionStoreModeService;
    }

    @SuppressWarnings("unchecked")
    public StoreServicesParameter getParameter() {
      return (StoreServicesParameter) arguments.get("parameter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailStoreFragmentToStoreModeServiceFragment that = (ActionDetailStoreFragmentToStoreModeServiceFragment) object;
      // Equal means the same key presence, equal parameters by equals and the same action id.
      if (arguments.containsKey("parameter") != that.arguments.containsKey("parameter")) {
        return false;
      }
      if (getParameter() != null ? !getParameter().equals(that.getParameter()) : that.getParameter() != null) {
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
      // Gives 31 * (31 + h) + id; with parameter hash h = 7 and id = 10 that is 31 * 38 + 10 =
      // 1188, and equal actions hash equally since both methods use the same two values.
      result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailStoreFragmentToStoreModeServiceFragment(actionId=" + getActionId() + "){"
          + "parameter=" + getParameter()
          + "}";
    }
  }
}
