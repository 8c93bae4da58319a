/*
 * Holds the single required navigation argument, a non-null StoreOrderParam stored under the key
 * "orderStoreParam" in a map, and converts it to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle reject a missing or null value, the Builder rejects null
 * when it is constructed, and toBundle writes whatever the map holds. equals, hashCode and
 * toString all read the value through getOrderStoreParam.
 */
package app.observer4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.tortevio.android.order.repository.StoreOrderParam;

import java.io.Serializable;
import java.util.HashMap;

public class OrderInStoreListFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name; every creation path stores only a non-null StoreOrderParam under
   * "orderStoreParam".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factory methods, which then fill the map themselves.
   */
  private OrderInStoreListFragmentArgs() {
  }

  /**
   * Copies the map, so each built instance owns its own entries.
   */
  private OrderInStoreListFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderInStoreListFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OrderInStoreListFragmentArgs __result = new OrderInStoreListFragmentArgs();
    if (savedStateHandle.contains("orderStoreParam")) {
      // The key can be present with a null value, which is why a separate null check follows.
      StoreOrderParam orderStoreParam = (StoreOrderParam) savedStateHandle.get("orderStoreParam");
      if (orderStoreParam == null) {
        throw new IllegalArgumentException("Argument \"orderStoreParam\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderStoreParam", orderStoreParam);
    } else {
      throw new IllegalArgumentException("Required argument \"orderStoreParam\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OrderInStoreListFragmentArgs fromBundle(Bundle bundle) {
    OrderInStoreListFragmentArgs __result = new OrderInStoreListFragmentArgs();
    // Sets the class loader so the bundle can read back an app-defined Parcelable or Serializable
    // value.
    bundle.setClassLoader(OrderInStoreListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderStoreParam")) {
      // Checked on the class, not the value: if StoreOrderParam is neither Parcelable nor
      // Serializable, the argument cannot be read from a bundle at all.
      if (Parcelable.class.isAssignableFrom(StoreOrderParam.class) || Serializable.class.isAssignableFrom(StoreOrderParam.class)) {
        StoreOrderParam orderStoreParam = (StoreOrderParam) bundle.get("orderStoreParam");
        if (orderStoreParam == null) {
          throw new IllegalArgumentException("Argument \"orderStoreParam\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderStoreParam", orderStoreParam);
      } else {
        throw new UnsupportedOperationException(StoreOrderParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderStoreParam\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public StoreOrderParam getOrderStoreParam() {
    // Returns null only for an instance whose map lacks the key, which the public creation paths
    // never produce.
    return (StoreOrderParam) arguments.get("orderStoreParam");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderStoreParam")) {
      StoreOrderParam orderStoreParam = (StoreOrderParam) arguments.get("orderStoreParam");
      // A null value also goes through putParcelable, since Parcelable.class.cast(null) succeeds;
      // a type that is both Parcelable and Serializable is stored as Parcelable.
      if (Parcelable.class.isAssignableFrom(StoreOrderParam.class) || orderStoreParam == null) {
        __result.putParcelable("orderStoreParam", Parcelable.class.cast(orderStoreParam));
      } else if (Serializable.class.isAssignableFrom(StoreOrderParam.class)) {
        __result.putSerializable("orderStoreParam", Serializable.class.cast(orderStoreParam));
      } else {
        throw new UnsupportedOperationException(StoreOrderParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderInStoreListFragmentArgs that = (OrderInStoreListFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key differs from one that holds
    // null under it.
    if (arguments.containsKey("orderStoreParam") != that.arguments.containsKey("orderStoreParam")) {
      return false;
    }
    if (getOrderStoreParam() != null ? !getOrderStoreParam().equals(that.getOrderStoreParam()) : that.getOrderStoreParam() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null value contributes 0, so the hash is then 31 * 1 + 0 = 31.
    result = 31 * result + (getOrderStoreParam() != null ? getOrderStoreParam().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderInStoreListFragmentArgs{"
        + "orderStoreParam=" + getOrderStoreParam()
        + "}";
  }

  /**
   * The required value is taken in the constructor, so build never sees it missing.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StoreOrderParam orderStoreParam) {
      if (orderStoreParam == null) {
        throw new IllegalArgumentException("Argument \"orderStoreParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderStoreParam", orderStoreParam);
    }

    public OrderInStoreListFragmentArgs build() {
      OrderInStoreListFragmentArgs result = new OrderInStoreListFragmentArgs(arguments);
      return result;
    }
  }
}
