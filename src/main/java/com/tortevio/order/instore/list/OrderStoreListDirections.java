/*
 * Builds the two navigation requests that leave the in-store order list: one opens a filter sheet
 * with the current filter, the other opens a ticket detail for a barcode and its order parameters.
 * Each static factory calls a private constructor that stores the values in a HashMap, which then
 * feeds the getters, equals, hashCode and toString. The navigation library takes the destination
 * from getActionId and the values from getArguments. For each object argument, the Bundle writer
 * chooses Parcelable or Serializable storage from its declared type.
 */
package com.tortevio.order.instore.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.tortevio.android.order.model.OrderInStoreFilter;
import com.tortevio.android.order.repository.StoreOrderParam;

import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

public class OrderStoreListDirections {
  /**
   * There is no null check on this path, so a null filter is accepted and is placed in the Bundle
   * as a null value.
   */
  public static ToOrderStoreFilterAction actionToOrderStoreFilter(
      OrderInStoreFilter currentFilter) {
    return new ToOrderStoreFilterAction(currentFilter);
  }

  /**
   * Both arguments must be non-null; the constructor throws IllegalArgumentException otherwise.
   */
  public static ToOrderStoreTicketDetailAction actionToOrderStoreTicket(String barcode,
      StoreOrderParam orderStoreParam) {
    return new ToOrderStoreTicketDetailAction(barcode, orderStoreParam);
  }

  public static class ToOrderStoreFilterAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToOrderStoreFilterAction(OrderInStoreFilter currentFilter) {
      // The key is stored even when the filter is null, so containsKey is true for every instance.
      this.arguments.put("currentFilter", currentFilter);
    }

    public OrderInStoreFilter getCurrentFilter() {
      return (OrderInStoreFilter) this.arguments.get("currentFilter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ToOrderStoreFilterAction that = (ToOrderStoreFilterAction) object;

      if (this.arguments.containsKey("currentFilter") != that.arguments.containsKey("currentFilter")) {
        return false;
      }
      // This delegates to OrderInStoreFilter.equals; two null filters count as equal, while a null
      // and a non-null filter do not.
      if (getCurrentFilter() != null ? !getCurrentFilter().equals(that.getCurrentFilter()) : that.getCurrentFilter() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: for a null filter the result is 31*31 + actionId, that is 961 + actionId.
      result = 31 * result + (getCurrentFilter() != null ? getCurrentFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderStoreListFragmentToOrderStoreFilterBottomSheetDialog(actionId=" + getActionId() + "){"
          + "currentFilter=" + getCurrentFilter()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.action_orderStoreListFragment_to_orderStoreFilterBottomSheetDialog;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("currentFilter")) {
        OrderInStoreFilter currentFilter = (OrderInStoreFilter) this.arguments.get("currentFilter");
        // The test looks at the declared class, not at the value. A null value always takes the
        // Parcelable branch, because a null cast succeeds and needs no runtime type.
        if (Parcelable.class.isAssignableFrom(OrderInStoreFilter.class) || currentFilter == null) {
          __result.putParcelable("currentFilter", Parcelable.class.cast(currentFilter));
        } else if (Serializable.class.isAssignableFrom(OrderInStoreFilter.class)) {
          __result.putSerializable("currentFilter", Serializable.class.cast(currentFilter));
        } else {
          // This is reached only for a non-null value whose class is neither Parcelable nor
          // Serializable, so the failure appears when the Bundle is built, not when the action is
          // created.
          throw new UnsupportedOperationException(OrderInStoreFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }
  }

  public static class ToOrderStoreTicketDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToOrderStoreTicketDetailAction(String barcode,
        StoreOrderParam orderStoreParam) {
      // Each argument is checked just before it is stored, so a null barcode throws before
      // orderStoreParam is examined.
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("barcode", barcode);
      if (orderStoreParam == null) {
        throw new IllegalArgumentException("Argument \"orderStoreParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderStoreParam", orderStoreParam);
    }

    public String getBarcode() {
      return (String) this.arguments.get("barcode");
    }

    public StoreOrderParam getOrderStoreParam() {
      return (StoreOrderParam) this.arguments.get("orderStoreParam");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ToOrderStoreTicketDetailAction that = (ToOrderStoreTicketDetailAction) object;

      // Both keys are set in every instance, so the key checks always agree; the barcode value is
      // compared first, then orderStoreParam.
      if (this.arguments.containsKey("barcode") != that.arguments.containsKey("barcode")) {
        return false;
      }
      if (getBarcode() != null ? !getBarcode().equals(that.getBarcode()) : that.getBarcode() != null) {
        return false;
      }
      if (this.arguments.containsKey("orderStoreParam") != that.arguments.containsKey("orderStoreParam")) {
        return false;
      }
      if (getOrderStoreParam() != null ? !getOrderStoreParam().equals(that.getOrderStoreParam()) : that.getOrderStoreParam() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Both fields are non-null after construction, so the result is 31*(31*(31+hash(barcode)) +
      // hash(orderStoreParam)) + actionId.
      result = 31 * result + (getBarcode() != null ? getBarcode().hashCode() : 0);
      result = 31 * result + (getOrderStoreParam() != null ? getOrderStoreParam().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and both arguments, each through its own toString.
      return "ActionOrderStoreListFragmentToOrderStoreTicketDetailFragment(actionId=" + getActionId() + "){"
          + "barcode=" + getBarcode()
          + ", orderStoreParam=" + getOrderStoreParam()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.action_orderStoreListFragment_to_orderStoreTicketDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("barcode")) {
        String barcode = (String) this.arguments.get("barcode");
        __result.putString("barcode", barcode);
      }
      if (this.arguments.containsKey("orderStoreParam")) {
        StoreOrderParam orderStoreParam = (StoreOrderParam) this.arguments.get("orderStoreParam");
        // The same type-based choice as the filter sheet applies here, but orderStoreParam is
        // never null after construction, so the null alternative never selects this branch.
        if (Parcelable.class.isAssignableFrom(StoreOrderParam.class) || orderStoreParam == null) {
          __result.putParcelable("orderStoreParam", Parcelable.class.cast(orderStoreParam));
        } else if (Serializable.class.isAssignableFrom(StoreOrderParam.class)) {
          __result.putSerializable("orderStoreParam", Serializable.class.cast(orderStoreParam));
        } else {
          // This is thrown from getArguments, and only if StoreOrderParam is neither Parcelable
          // nor Serializable.
          throw new UnsupportedOperationException(StoreOrderParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }
  }
}
