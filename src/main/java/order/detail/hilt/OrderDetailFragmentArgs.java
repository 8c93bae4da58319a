/*
 * Holds the order-detail fragment's single required navigation argument, orderParams, in a map
 * keyed by name. It can be built from a SavedStateHandle, from a Bundle, or through Builder, and
 * each of these paths throws IllegalArgumentException when the value is missing or null. toBundle
 * writes the value back as Parcelable or Serializable depending on the parameter class. equals,
 * hashCode and toString look only at that one value.
 */
package order.detail.hilt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.tortevio.order.online.detail.auchan.OrderDetailFragmentParameter;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class OrderDetailFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Raw map keyed by argument name; only "orderParams" is ever stored in it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    private OrderDetailFragmentArgs() {
    }

    private OrderDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    public static OrderDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // The key must be present and its value must not be null; either failure throws
        // IllegalArgumentException.
        if (savedStateHandle.contains("orderParams")) {
            OrderDetailFragmentParameter orderParams;
            orderParams = (OrderDetailFragmentParameter) savedStateHandle.get("orderParams");
            if (orderParams == null) {
                throw new IllegalArgumentException("Argument \"orderParams\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderParams", orderParams);
        } else {
            throw new IllegalArgumentException("Required argument \"orderParams\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public static OrderDetailFragmentArgs fromBundle(Bundle bundle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // The Bundle has to unparcel the app's parameter class, so it is given this class's loader
        // before any value is read.
        bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderParams")) {
            OrderDetailFragmentParameter orderParams;
            // This tests the declared class and not the value, so the outcome is the same on every
            // call.
            if (Parcelable.class.isAssignableFrom(OrderDetailFragmentParameter.class)
                    || Serializable.class.isAssignableFrom(OrderDetailFragmentParameter.class)) {
                orderParams =
                        (OrderDetailFragmentParameter) bundle.get("orderParams");
            } else {
                throw new UnsupportedOperationException(OrderDetailFragmentParameter.class.getName() + " must"
                        + " implement Parcelable or Serializable or must"
                        + " be an Enum.");
            }
            if (orderParams == null) {
                throw new IllegalArgumentException("Argument \"orderParams\" is marked as"
                        + " non-null but was passed a null value.");
            }
            __result.arguments.put("orderParams", orderParams);
        } else {
            throw new IllegalArgumentException("Required argument \"orderParams\" is"
                    + " missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public OrderDetailFragmentParameter getOrderParams() {
        return (OrderDetailFragmentParameter) arguments.get("orderParams");
    }

    @SuppressWarnings("unused")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("orderParams")) {
            OrderDetailFragmentParameter orderParams = (OrderDetailFragmentParameter) arguments.get("orderParams");
            // A null value takes the Parcelable branch because Class.cast(null) returns null
            // without checking the type, and the key is then stored with a null value.
            if ((Parcelable.class.isAssignableFrom(OrderDetailFragmentParameter.class)) || orderParams == null) {
                __result.putParcelable("orderParams", Parcelable.class.cast(orderParams));
            } else if ((Serializable.class.isAssignableFrom(OrderDetailFragmentParameter.class))) {
                __result.putSerializable("orderParams", Serializable.class.cast(orderParams));
            } else {
                throw new UnsupportedOperationException(OrderDetailFragmentParameter.class.getName() + " must"
                        + " implement Parcelable or Serializable or must"
                        + " be an Enum.");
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
        OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
        // Present-versus-absent is compared first, so an args object without the key never equals
        // one whose key maps to a value.
        if (arguments.containsKey("orderParams") != that.arguments.containsKey("orderParams")) {
            return false;
        }
        if (getOrderParams() != null ? !getOrderParams().equals(that.getOrderParams()) : that.getOrderParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in a single value: with a null value the result is 31, otherwise
        // it is 31 plus the parameter's hashCode.
        result = 31 * result + (getOrderParams() != null ? getOrderParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetailFragmentArgs{"
                + "orderParams=" + getOrderParams()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * orderParams is required, so Builder takes it only in the constructor and has no setters.
         */
        public Builder(OrderDetailFragmentParameter orderParams) {
            if (orderParams == null) {
                throw new IllegalArgumentException("Argument \"orderParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderParams", orderParams);
        }

        public OrderDetailFragmentArgs build() {
            // The private constructor copies the map with putAll, so the built args object keeps
            // its own map, separate from the Builder's.
            OrderDetailFragmentArgs result = new OrderDetailFragmentArgs(arguments);
            return result;
        }
    }
}
