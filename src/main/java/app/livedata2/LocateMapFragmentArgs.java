/*
 * Holds the single required navigation argument, a StoreLocatorRouteParameter under the key
 * "PARAMETER", in a map and converts it from a Bundle or a SavedStateHandle and back to a Bundle.
 * Both read paths throw IllegalArgumentException when the key is missing or its value is null, and
 * the Builder rejects null too, so an instance they return holds a non-null parameter. equals,
 * hashCode and toString look only at that one key.
 */
package app.livedata2;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.tortevio.core.route.activity.StoreLocatorRouteParameter;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the locate map fragment.
 */
public class LocateMapFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Raw map keyed by argument name; "PARAMETER" is the only key put into it, and getParameter
   * casts its value back.
   */
  private final HashMap arguments = new HashMap();

  private LocateMapFragmentArgs() {
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  public static LocateMapFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LocateMapFragmentArgs __result = new LocateMapFragmentArgs();
    // The key is checked first because a missing key and a stored null both read as null from get,
    // and the two cases throw different messages.
    if (savedStateHandle.contains("PARAMETER")) {
      StoreLocatorRouteParameter PARAMETER;
      PARAMETER = savedStateHandle.get("PARAMETER");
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
  @NonNull
  public static LocateMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocateMapFragmentArgs __result = new LocateMapFragmentArgs();
    // The class loader is set before reading so the bundle can rebuild the parameter object from
    // this app's classes.
    bundle.setClassLoader(LocateMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("PARAMETER")) {
      StoreLocatorRouteParameter PARAMETER;
      // This check is on the class, not the value, so it has one outcome for
      // StoreLocatorRouteParameter; only when it fails does reading throw
      // UnsupportedOperationException.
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
  @NonNull
  public StoreLocatorRouteParameter getParameter() {
    return (StoreLocatorRouteParameter) arguments.get("PARAMETER");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("PARAMETER")) {
      StoreLocatorRouteParameter PARAMETER = (StoreLocatorRouteParameter) arguments.get("PARAMETER");
      // A null value also takes the Parcelable branch; a non-null value goes to putSerializable
      // only when the class is not Parcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LocateMapFragmentArgs that = (LocateMapFragmentArgs) object;
    if (arguments.containsKey("PARAMETER") != that.arguments.containsKey("PARAMETER")) {
      return false;
    }
    // Compares values with equals, treating two null parameters as equal.
    if (getParameter() != null ? !getParameter().equals(that.getParameter()) : that.getParameter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the parameter hash, 0 for null, so equal instances hash alike; a
    // parameter hashing to 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocateMapFragmentArgs{"
        + "PARAMETER=" + getParameter()
        + "}";
  }

  @SuppressWarnings("unchecked")
  private LocateMapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull StoreLocatorRouteParameter parameter) {
      // Checked at run time because the NonNull annotation alone does not stop a caller from
      // passing null.
      if (parameter == null) {
        throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PARAMETER", parameter);
    }

    @NonNull
    public LocateMapFragmentArgs build() {
      LocateMapFragmentArgs result = new LocateMapFragmentArgs(arguments);
      return result;
    }
  }
}
