/*
 * Builds the navigation action from the product detail screen to the zoom product activity,
 * carrying one required url string. The factory method calls the private constructor, which
 * rejects null and stores url in an internal map. getArguments copies url from that map into a
 * Bundle, and getActionId returns a fixed CatalogIds id. equals, hashCode and toString all combine
 * the url with that action id.
 */
package com.tortevio.catalog.detail.product.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.tortevio.catalog.CatalogIds;

import java.util.HashMap;

public class CatalogProductDetailFragmentDirections {
  public static ActionCatalogProductDetailFragmentToCatalogZoomProductActivity actionToCatalogZoomProductActivity(
      String url) {
    return new ActionCatalogProductDetailFragmentToCatalogZoomProductActivity(url);
  }

  public static class ActionCatalogProductDetailFragmentToCatalogZoomProductActivity implements NavDirections {
    /**
     * Raw map from argument name to value. The getters and getArguments read it with the same key
     * strings the constructor writes, so those strings must stay in step.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogProductDetailFragmentToCatalogZoomProductActivity(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores url, so the Bundle always gets a "url" entry.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return CatalogIds.actionProductDetailToZoomProduct;
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogProductDetailFragmentToCatalogZoomProductActivity that = (ActionCatalogProductDetailFragmentToCatalogZoomProductActivity) object;
      // Compares key presence, then url with null-safe equality, then action id. Two actions with
      // equal urls are therefore equal.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // Folds url then action id with multiplier 31. This uses the same two values as equals, so
      // equal actions hash alike.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCatalogProductDetailFragmentToCatalogZoomProductActivity(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
