/*
 * Reads navigation arguments for the order filter dialog from a Bundle. fromBundle is the only way
 * to build an instance, and it either stores a non-null OrderOnlineFilter under "currentFilter" or
 * throws, so every instance holds that key. Equality, hash and string form all derive from that
 * one filter.
 */
package app.order.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.tortevio.android.order.model.OrderOnlineFilter;

import java.io.Serializable;
import java.util.HashMap;

public class OrderOnlineFilterDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; getCurrentFilter casts the stored value back to
   * OrderOnlineFilter.
   */
  private final HashMap currentFilterMap = new HashMap();

  private OrderOnlineFilterDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderOnlineFilterDialogArgs fromBundle(Bundle bundle) {
    OrderOnlineFilterDialogArgs _result = new OrderOnlineFilterDialogArgs();
    // Uses this class's loader so bundle.get can unmarshal the app's own filter class.
    bundle.setClassLoader(OrderOnlineFilterDialogArgs.class.getClassLoader());
    if (bundle.containsKey("currentFilter")) {
      OrderOnlineFilter currentFilter;
      // The test is on class types, not on the stored value, so its outcome is the same on every
      // call; if neither interface applies, UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(OrderOnlineFilter.class) || Serializable.class.isAssignableFrom(OrderOnlineFilter.class)) {
        currentFilter = (OrderOnlineFilter) bundle.get("currentFilter");
      } else {
        throw new UnsupportedOperationException(OrderOnlineFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected just like a missing key.
      if (currentFilter == null) {
        throw new IllegalArgumentException("Argument \"currentFilter\" is marked as non-null but was passed a null value.");
      }
      _result.currentFilterMap.put("currentFilter", currentFilter);
    } else {
      // There is no default, so a bundle without "currentFilter" cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"currentFilter\" is missing and does not have an android:defaultValue");
    }
    return _result;
  }

  @SuppressWarnings("unchecked")
  public OrderOnlineFilter getCurrentFilter() {
    return (OrderOnlineFilter) currentFilterMap.get("currentFilter");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderOnlineFilterDialogArgs that = (OrderOnlineFilterDialogArgs) object;
    // Both sides built through fromBundle hold the key, so in practice the filter comparison below
    // decides.
    if (currentFilterMap.containsKey("currentFilter") != that.currentFilterMap.containsKey("currentFilter")) {
        return false;
    }
    if (getCurrentFilter() != null ? !getCurrentFilter().equals(that.getCurrentFilter()) : that.getCurrentFilter() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a filter whose hash is 5 gives 31 + 5 = 36, and a null filter gives 31.
    result = 31 * result + (getCurrentFilter() != null ? getCurrentFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderOnlineFilterBottomSheetDialogArgs{"
        + "currentFilter=" + getCurrentFilter()
        + "}";
  }
}
