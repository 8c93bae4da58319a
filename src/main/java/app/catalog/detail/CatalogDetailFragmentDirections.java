/*
 * Builds the navigation action from the catalog detail screen to product detail, which carries one
 * required CatalogProductBinding argument named catalog. toCatalogProductDetail creates the
 * action, getArguments packs the argument into a Bundle for the navigator, and getActionId
 * supplies the action identifier from NavigationIds. equals and hashCode cover both the argument
 * and the action id.
 */
package app.catalog.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.tortevio.catalog.detail.product.detail.CatalogProductBinding;
import com.tortevio.catalog.NavigationIds;

import java.io.Serializable;
import java.util.HashMap;

public class CatalogDetailFragmentDirections {
  @SuppressWarnings("unused")
  @NonNull
  public static ActionToCatalogProductDetail toCatalogProductDetail(
      @NonNull CatalogProductBinding catalog) {
    return new ActionToCatalogProductDetail(catalog);
  }

  @SuppressWarnings("unused")
  public static class ActionToCatalogProductDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToCatalogProductDetail(@NonNull CatalogProductBinding catalog) {
      // The annotation is not checked at run time, so null is rejected here; the map therefore
      // always holds a non-null catalog.
      if (catalog == null) {
        throw new IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("catalog", catalog);
    }

    @Override
    @SuppressWarnings("unused")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("catalog")) {
        CatalogProductBinding catalog = (CatalogProductBinding) arguments.get("catalog");
        // The write method is chosen from the declared class, not the instance: Parcelable first,
        // then Serializable. A null value would take the Parcelable branch, because casting null
        // always succeeds.
        if (Parcelable.class.isAssignableFrom(CatalogProductBinding.class) || catalog == null) {
          __outBundle.putParcelable("catalog", Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(CatalogProductBinding.class)) {
          __outBundle.putSerializable("catalog", Serializable.class.cast(catalog));
        } else {
          // This failure surfaces when the arguments are requested during navigation, not when the
          // action is created.
          throw new UnsupportedOperationException(CatalogProductBinding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unused")
    @Override
    public int getActionId() {
      return NavigationIds.actionCatalogDetailFragmentToCatalogProductDetailFragment;
    }

    @SuppressWarnings("unused")
    @NonNull
    public CatalogProductBinding getCatalog() {
      return (CatalogProductBinding) arguments.get("catalog");
    }

    @SuppressWarnings("unused")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToCatalogProductDetail that = (ActionToCatalogProductDetail) object;
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unused")
    @Override
    public int hashCode() {
      int result = 1;
      // With catalog hash h and action id a, the result is 31*(31+h) + a.
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
      return "ActionCatalogDetailFragmentToCatalogProductDetailFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + "}";
    }
  }
}
