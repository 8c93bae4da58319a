/*
 * Holds the single required navigation argument PARAMETER, a StoreLocatorRouteParameter, and
 * converts it to and from a Bundle or SavedStateHandle. Instances come from fromSavedStateHandle,
 * fromBundle or Builder.build. Each of those paths refuses a null value, so every instance holds a
 * non-null PARAMETER. toBundle writes the value back under the same key, and equals and hashCode
 * compare only that value.
 */
package app.storelocator.inject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.tortevio.core.route.activity.StoreLocatorRouteParameter;

import java.io.Serializable;
import java.util.HashMap;

public class LocateListFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Raw map from argument name to value; the only key ever stored is "PARAMETER".
     */
    private final HashMap arguments;

    @SuppressWarnings("unchecked")
    private LocateListFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    private LocateListFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static LocateListFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        LocateListFragmentArgs __result = new LocateListFragmentArgs();
        // An absent key and a key stored with null raise different IllegalArgumentException
        // messages.
        if (savedStateHandle.contains("PARAMETER")) {
            StoreLocatorRouteParameter PARAMETER;
            PARAMETER = (StoreLocatorRouteParameter) savedStateHandle.get("PARAMETER");
            if (PARAMETER == null) {
                throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("PARAMETER", PARAMETER);
        } else {
            throw new IllegalArgumentException("Required argument \"PARAMETER\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static LocateListFragmentArgs fromBundle(Bundle bundle) {
        LocateListFragmentArgs __result = new LocateListFragmentArgs();
        // Sets this class's loader so the bundle can unmarshal the custom parameter type when it
        // is read.
        bundle.setClassLoader(LocateListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("PARAMETER")) {
            StoreLocatorRouteParameter PARAMETER;
            // Checked against the class, not the value, so for a given type this either always
            // reads or always throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(StoreLocatorRouteParameter.class) || Serializable.class.isAssignableFrom(StoreLocatorRouteParameter.class)) {
                PARAMETER = (StoreLocatorRouteParameter) bundle.get("PARAMETER");
            } else {
                throw new UnsupportedOperationException(StoreLocatorRouteParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (PARAMETER == null) {
                throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("PARAMETER", PARAMETER);
        } else {
            throw new IllegalArgumentException("Required argument \"PARAMETER\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public StoreLocatorRouteParameter getParameter() {
        return (StoreLocatorRouteParameter) arguments.get("PARAMETER");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every instance holds PARAMETER, so the result always carries one entry under that key.
        if (arguments.containsKey("PARAMETER")) {
            StoreLocatorRouteParameter PARAMETER = (StoreLocatorRouteParameter) arguments.get("PARAMETER");
            // Parcelable wins when the type is both Parcelable and Serializable; a null value also
            // goes through putParcelable, since Class.cast returns null for null.
            if (Parcelable.class.isAssignableFrom(StoreLocatorRouteParameter.class) || PARAMETER == null) {
                __result.putParcelable("PARAMETER", Parcelable.class.cast(PARAMETER));
            } else if (Serializable.class.isAssignableFrom(StoreLocatorRouteParameter.class)) {
                __result.putSerializable("PARAMETER", Serializable.class.cast(PARAMETER));
            } else {
                throw new UnsupportedOperationException(StoreLocatorRouteParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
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
        LocateListFragmentArgs that = (LocateListFragmentArgs) object;
        if (arguments.containsKey("PARAMETER") != that.arguments.containsKey("PARAMETER")) {
            return false;
        }
        // Null-safe comparison delegating to StoreLocatorRouteParameter.equals.
        if (getParameter() != null ? !getParameter().equals(that.getParameter()) : that.getParameter() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a parameter with hash 7 gives 31 * 1 + 7 = 38.
        result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocateListFragmentArgs{"
                + "PARAMETER=" + getParameter()
                + "}";
    }

    /**
     * Builds args directly from a value; the required parameter is taken and null-checked in the
     * constructor, so build needs no further checks.
     */
    public static final class Builder {
        private final HashMap arguments;

        @SuppressWarnings("unchecked")
        public Builder(StoreLocatorRouteParameter PARAMETER) {
            this.arguments = new HashMap();
            if (PARAMETER == null) {
                throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("PARAMETER", PARAMETER);
        }

        /**
         * May be called repeatedly; each call returns a new args object with its own copy of the
         * map.
         */
        public LocateListFragmentArgs build() {
            LocateListFragmentArgs result = new LocateListFragmentArgs(arguments);
            return result;
        }
    }
}
