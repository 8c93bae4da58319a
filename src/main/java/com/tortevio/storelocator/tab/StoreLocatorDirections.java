/*
 * Builds navigation actions that leave the store locator screens, each with its own action id and
 * arguments. Each static factory calls a private constructor that rejects null arguments and
 * stores each one in a HashMap under its Bundle key. The getters read from that map, and
 * getArguments copies it into a fresh Bundle, choosing putParcelable or putSerializable by the
 * argument's declared class. equals and hashCode use the same values plus the action id, so two
 * actions built from equal arguments compare equal and hash alike.
 */
package com.tortevio.storelocator.tab;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.core.repositories.journey.data.OfferingContext;
import com.tortevio.core.route.activity.StoreLocatorRouteParameter;
import com.tortevio.catalog.NavigationIds;
import com.tortevio.storelocator.filter.models.FilterDeliveryModeArgs;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Callers use these static factories, because the nested classes' constructors are private.
 */
public class StoreLocatorDirections {
  /**
   * Throws IllegalArgumentException if any of the three arguments is null.
   */
  public static ActionLocateListFragmentToAddressFragment actionLocateListFragmentToAddressFragment(
      StoreLocatorRouteParameter parameter,
      OfferingContext offeringContext, String initialKeywordSearch) {
    return new ActionLocateListFragmentToAddressFragment(parameter, offeringContext, initialKeywordSearch);
  }

  /**
   * The argument is stored and bundled under the key "PARAMETER".
   */
  public static ActionTabStoreLocatorToFilterDeliveryFragment actionTabStoreLocatorToFilterDeliveryFragment(
      FilterDeliveryModeArgs PARAMETER) {
    return new ActionTabStoreLocatorToFilterDeliveryFragment(PARAMETER);
  }

  /**
   * Navigates from the locate list to the address screen with a route parameter, an offering
   * context and a starting search keyword.
   */
  public static class ActionLocateListFragmentToAddressFragment implements NavDirections {
    /**
     * This is a raw map keyed by Bundle key. The constructor is the only writer, so every instance
     * holds all three keys. Renaming a key means changing each put, get and containsKey that uses
     * it.
     */
    private final HashMap arguments = new HashMap();

    private ActionLocateListFragmentToAddressFragment(StoreLocatorRouteParameter parameter,
        OfferingContext offeringContext, String initialKeywordSearch) {
      // Checks run in argument order. If parameter and offeringContext are both null, the message
      // names PARAMETER.
      if (parameter == null) {
        throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
      }
      // The Java name parameter is stored under the uppercase key "PARAMETER", which getParameter
      // and getArguments also use.
      this.arguments.put("PARAMETER", parameter);
      if (offeringContext == null) {
        throw new IllegalArgumentException("Argument \"offeringContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offeringContext", offeringContext);
      if (initialKeywordSearch == null) {
        throw new IllegalArgumentException("Argument \"initialKeywordSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialKeywordSearch", initialKeywordSearch);
    }

    public String getInitialKeywordSearch() {
      // The cast is unchecked. The constructor only ever puts a String here.
      return (String) arguments.get("initialKeywordSearch");
    }

    public OfferingContext getOfferingContext() {
      return (OfferingContext) arguments.get("offeringContext");
    }

    public StoreLocatorRouteParameter getParameter() {
      return (StoreLocatorRouteParameter) arguments.get("PARAMETER");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLocateListFragmentToAddressFragment that = (ActionLocateListFragmentToAddressFragment) object;
      // Key presence is compared before values, so a missing key is not confused with a key mapped
      // to null.
      if (arguments.containsKey("PARAMETER") != that.arguments.containsKey("PARAMETER")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, and otherwise the value's own equals
      // decides.
      if (getParameter() != null ? !getParameter().equals(that.getParameter()) : that.getParameter() != null) {
        return false;
      }
      if (arguments.containsKey("offeringContext") != that.arguments.containsKey("offeringContext")) {
        return false;
      }
      if (getOfferingContext() != null ? !getOfferingContext().equals(that.getOfferingContext()) : that.getOfferingContext() != null) {
        return false;
      }
      if (arguments.containsKey("initialKeywordSearch") != that.arguments.containsKey("initialKeywordSearch")) {
        return false;
      }
      if (getInitialKeywordSearch() != null ? !getInitialKeywordSearch().equals(that.getInitialKeywordSearch()) : that.getInitialKeywordSearch() != null) {
        return false;
      }
      // The id comes from a constant for this class, so it matches whenever the class matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds in each value with multiplier 31, in the order equals checks them, and a null counts
      // as 0. With hash codes a, b and c and action id d, the result is 923521 + 29791a + 961b +
      // 31c + d, with int overflow wrapping.
      int result = 1;
      result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
      result = 31 * result + (getOfferingContext() != null ? getOfferingContext().hashCode() : 0);
      result = 31 * result + (getInitialKeywordSearch() != null ? getInitialKeywordSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      // A fixed id for this class, read from NavigationIds. Both equals and hashCode include it.
      return NavigationIds.actionLocateListFragmentToAddressFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not touch the stored map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("PARAMETER")) {
        StoreLocatorRouteParameter parameter = (StoreLocatorRouteParameter) arguments.get("PARAMETER");
        // The class test depends only on the declared type. A null value also takes the
        // putParcelable branch and stores null under the key. A type that is neither Parcelable
        // nor Serializable throws UnsupportedOperationException here, not at construction.
        if (Parcelable.class.isAssignableFrom(StoreLocatorRouteParameter.class) || parameter == null) {
          __outBundle.putParcelable("PARAMETER", Parcelable.class.cast(parameter));
        } else if (Serializable.class.isAssignableFrom(StoreLocatorRouteParameter.class)) {
          __outBundle.putSerializable("PARAMETER", Serializable.class.cast(parameter));
        } else {
          throw new UnsupportedOperationException(StoreLocatorRouteParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("offeringContext")) {
        OfferingContext offeringContext = (OfferingContext) arguments.get("offeringContext");
        // Same rule as for PARAMETER: Parcelable first, then Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(OfferingContext.class) || offeringContext == null) {
          __outBundle.putParcelable("offeringContext", Parcelable.class.cast(offeringContext));
        } else if (Serializable.class.isAssignableFrom(OfferingContext.class)) {
          __outBundle.putSerializable("offeringContext", Serializable.class.cast(offeringContext));
        } else {
          throw new UnsupportedOperationException(OfferingContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("initialKeywordSearch")) {
        String initialKeywordSearch = (String) arguments.get("initialKeywordSearch");
        // Strings go into the Bundle directly with putString, with no type test.
        __outBundle.putString("initialKeywordSearch", initialKeywordSearch);
      }
      return __outBundle;
    }

    @Override
    public String toString() {
      // Shows the action id and all three values, read through the getters.
      return "ActionLocateListFragmentToAddressFragment(actionId=" + getActionId() + "){"
          + "PARAMETER=" + getParameter()
          + ", offeringContext=" + getOfferingContext()
          + ", initialKeywordSearch=" + getInitialKeywordSearch()
          + "}";
    }
  }

  /**
   * Navigates from the store locator tab to the delivery filter screen, carrying a single
   * FilterDeliveryModeArgs under "PARAMETER".
   */
  public static class ActionTabStoreLocatorToFilterDeliveryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTabStoreLocatorToFilterDeliveryFragment(
        FilterDeliveryModeArgs PARAMETER) {
      // The null check comes before the put, so the map only ever holds a non-null value.
      if (PARAMETER == null) {
        throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PARAMETER", PARAMETER);
    }

    public FilterDeliveryModeArgs getParameter() {
      return (FilterDeliveryModeArgs) arguments.get("PARAMETER");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionTabStoreLocatorToFilterDeliveryFragment that = (ActionTabStoreLocatorToFilterDeliveryFragment) object;
      // Compares key presence first, then the values, as the address action does.
      if (arguments.containsKey("PARAMETER") != that.arguments.containsKey("PARAMETER")) {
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
      // With parameter hash p and action id d, this gives 961 + 31p + d.
      result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return NavigationIds.actionTabStoreLocatorToFilterDeliveryFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("PARAMETER")) {
        FilterDeliveryModeArgs PARAMETER = (FilterDeliveryModeArgs) arguments.get("PARAMETER");
        // Parcelable is preferred. A Serializable type falls back to putSerializable, and any
        // other type throws when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(FilterDeliveryModeArgs.class) || PARAMETER == null) {
          __outBundle.putParcelable("PARAMETER", Parcelable.class.cast(PARAMETER));
        } else if (Serializable.class.isAssignableFrom(FilterDeliveryModeArgs.class)) {
          __outBundle.putSerializable("PARAMETER", Serializable.class.cast(PARAMETER));
        } else {
          throw new UnsupportedOperationException(FilterDeliveryModeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public String toString() {
      // Shows the action id and the single argument.
      return "ActionTabStoreLocatorToFilterDeliveryFragment(actionId=" + getActionId() + "){"
          + "PARAMETER=" + getParameter()
          + "}";
    }
  }
}
