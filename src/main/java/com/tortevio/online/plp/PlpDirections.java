/*
 * Builds the navigation request that moves from the product list screen to its subcategories
 * screen, carrying a category id and a display type. Callers go through the static factory, which
 * runs the private constructor's null check. The navigation library then reads the destination
 * from getActionId and the values from getArguments. The one HashMap backs every getter, equals,
 * hashCode, toString and the Bundle.
 */
package com.tortevio.online.plp;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.res.ViewResourceIds;

import java.util.HashMap;

public class PlpDirections {
  /**
   * This is the only way to create the action, since the constructor is private; categoryId must
   * be non-null, while displayType may be null.
   */
  public static ToSubcategoriesAction actionToSubcategories(String categoryId,
      String displayType) {
    return new ToSubcategoriesAction(categoryId, displayType);
  }

  public static class ToSubcategoriesAction implements NavDirections {
    /**
     * The constructor puts both keys, so every instance holds exactly these two keys, although the
     * value for displayType may be null.
     */
    private final HashMap arguments = new HashMap();

    private ToSubcategoriesAction(String categoryId, String displayType) {
      // A null category id is rejected before anything is stored, so no instance ever exists
      // without one.
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryId", categoryId);
      this.arguments.put("displayType", displayType);
    }

    public String getCategoryId() {
      return (String) this.arguments.get("categoryId");
    }

    public String getDisplayType() {
      return (String) this.arguments.get("displayType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ToSubcategoriesAction that = (ToSubcategoriesAction) object;

      // Both instances always hold both keys, so these key-presence checks always agree and the
      // value comparisons below decide equality.
      if (this.arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (this.arguments.containsKey("displayType") != that.arguments.containsKey("displayType")) {
        return false;
      }
      if (getDisplayType() != null ? !getDisplayType().equals(that.getDisplayType()) : that.getDisplayType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Fields are folded in the same order equals compares them, and a null field counts as 0.
      // For example, with displayType null the result is 31*(31*(31+hash(categoryId))) + actionId.
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getDisplayType() != null ? getDisplayType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPLPFragmentToSubcategoriesFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", displayType=" + getDisplayType()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewResourceIds.action_PLPFragment_to_subcategoriesFragment;
    }

    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle holding every stored value under the same key name as in
      // the map; a null displayType is still written, as a null string.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("categoryId")) {
        String categoryId = (String) this.arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      }
      if (this.arguments.containsKey("displayType")) {
        String displayType = (String) this.arguments.get("displayType");
        __result.putString("displayType", displayType);
      }
      return __result;
    }
  }
}
