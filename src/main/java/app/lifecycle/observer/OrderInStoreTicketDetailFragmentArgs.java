/*
 * Carries a barcode string and a StoreOrderParam for the in-store ticket detail screen. Both
 * static readers check barcode first and orderStoreParam second and throw at the first missing or
 * null one, so a Bundle lacking both reports only barcode. The constructor is private, so
 * instances come only from these readers and hold both values; equals, hashCode and toString read
 * them through the getters.
 */
package app.lifecycle.observer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import com.tortevio.android.order.repository.StoreOrderParam;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A class that represents the arguments for the `OrderInStoreTicketDetailFragment`.
 *
 * The arguments are stored in a `HashMap` under the `barcode` and `orderStoreParam` keys. They are
 * read from a `Bundle` or a `SavedStateHandle`, and both are required and non-null.
 */

public class OrderInStoreTicketDetailFragmentArgs implements NavArgs {
  /**
   * Raw map read with unchecked casts in the getters; each instance holds exactly the keys
   * "barcode" and "orderStoreParam".
   */
  private final HashMap arguments = new HashMap();

  private OrderInStoreTicketDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderInStoreTicketDetailFragmentArgs fromBundle(Bundle bundle) {
    OrderInStoreTicketDetailFragmentArgs result = new OrderInStoreTicketDetailFragmentArgs();
    // Set before any read so that the Bundle can unparcel the app's StoreOrderParam class.
    bundle.setClassLoader(OrderInStoreTicketDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("barcode")) {
      String barcode;
      // getString returns null both for a null value and for a value of another type, so both
      // cases land on the null check below.
      barcode = bundle.getString("barcode");
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("barcode", barcode);
    } else {
      throw new IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderStoreParam")) {
      StoreOrderParam orderStoreParam;
      // Tests the class, not the value, so for a given StoreOrderParam either every call reads it
      // or every call throws.
      if (Parcelable.class.isAssignableFrom(StoreOrderParam.class) || Serializable.class.isAssignableFrom(StoreOrderParam.class)) {
        // bundle.get returns the raw stored object; a value of another type fails this cast with
        // ClassCastException.
        orderStoreParam = (StoreOrderParam) bundle.get("orderStoreParam");
      } else {

        throw new UnsupportedOperationException(StoreOrderParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (orderStoreParam == null) {
        throw new IllegalArgumentException("Argument \"orderStoreParam\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("orderStoreParam", orderStoreParam);
    } else {
      throw new IllegalArgumentException("Required argument \"orderStoreParam\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static OrderInStoreTicketDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OrderInStoreTicketDetailFragmentArgs result = new OrderInStoreTicketDetailFragmentArgs();
    if (savedStateHandle.contains("barcode")) {
      String barcode;
      barcode = savedStateHandle.get("barcode");
      if (barcode == null) {
        throw new IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("barcode", barcode);
    } else {
      throw new IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderStoreParam")) {
      StoreOrderParam orderStoreParam;
      // No class loader or type check is needed here; the generic get is cast to StoreOrderParam
      // at the assignment.
      orderStoreParam = savedStateHandle.get("orderStoreParam");
      if (orderStoreParam == null) {
        throw new IllegalArgumentException("Argument \"orderStoreParam\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("orderStoreParam", orderStoreParam);
    } else {
      throw new IllegalArgumentException("Required argument \"orderStoreParam\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public String getBarcode() {
    return (String) arguments.get("barcode");
  }

  @SuppressWarnings("unchecked")
  public StoreOrderParam getOrderStoreParam() {
    return (StoreOrderParam) arguments.get("orderStoreParam");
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
    OrderInStoreTicketDetailFragmentArgs that = (OrderInStoreTicketDetailFragmentArgs) object;
    // Each key is compared by presence and then by value, with barcode first; the first difference
    // returns false.
    if (arguments.containsKey("barcode") != that.arguments.containsKey("barcode")) {
      return false;
    }
    if (getBarcode() != null ? !getBarcode().equals(that.getBarcode()) : that.getBarcode() != null) {
      return false;
    }
    if (arguments.containsKey("orderStoreParam") != that.arguments.containsKey("orderStoreParam")) {
      return false;
    }
    return getOrderStoreParam() != null ? getOrderStoreParam().equals(that.getOrderStoreParam()) : that.getOrderStoreParam() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked through: with barcode hash b and param hash p, the result is 31 * (31 + b) + p, so
    // two absent values give 961.
    result = 31 * result + (getBarcode() != null ? getBarcode().hashCode() : 0);
    result = 31 * result + (getOrderStoreParam() != null ? getOrderStoreParam().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderInStoreTicketDetailFragmentArgs{"
        + "barcode=" + getBarcode()
        + ", orderStoreParam=" + getOrderStoreParam()
        + "}";
  }

}
