/*
 * Builds the navigation request from the wishlist screen to the detail of a single wishlist,
 * identified by a non-null id. The static factory constructs it, and the navigation library then
 * uses getActionId for the destination and getArguments for the Bundle holding the id. Equality
 * and hashing compare the id and the action id, so two requests for the same wishlist count as
 * equal.
 */
package com.tortevio.online.wishlist.list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.res.ViewResourceIds;

import java.util.HashMap;

public class WishlistListDirections {
  public static ToWishlistDetailAction actionToWishlistDetail(String wishlistId) {
    return new ToWishlistDetailAction(wishlistId);
  }

  public static class ToWishlistDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWishlistDetailAction(String wishlistId) {
      // A null id fails at creation, so every instance holds a non-null wishlistId.
      if (wishlistId == null) {
        throw new IllegalArgumentException("Argument \"wishlistId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wishlistId", wishlistId);
    }

    public String getWishlistId() {
      return (String) this.arguments.get("wishlistId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ToWishlistDetailAction that = (ToWishlistDetailAction) object;

      // The constructor always sets this key, so this check always agrees between instances and
      // the id comparison below decides.
      if (this.arguments.containsKey("wishlistId") != that.arguments.containsKey("wishlistId")) {
        return false;
      }
      if (getWishlistId() != null ? !getWishlistId().equals(that.getWishlistId()) : that.getWishlistId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Because the id is never null, the result is always 31*(31+hash(wishlistId)) + actionId.
      result = 31 * result + (getWishlistId() != null ? getWishlistId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWishlistFragmentToWishlistDetailFragment(actionId=" + getActionId() + "){"
          + "wishlistId=" + getWishlistId()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewResourceIds.action_wishlistFragment_to_wishlistDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle with the id under the "wishlistId" key.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("wishlistId")) {
        String wishlistId = (String) this.arguments.get("wishlistId");
        __result.putString("wishlistId", wishlistId);
      }
      return __result;
    }
  }
}
