/*
 * Holds the navigation arguments of the wishlist detail screen, whose one required argument is the
 * String wishlistId. Instances come only from fromBundle or fromSavedStateHandle. Both reject a
 * missing or null id, so getWishlistId on an instance they return is non-null. equals, hashCode
 * and toString are all built from that single value.
 */
package app.observer2;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class WishlistDetailFragmentArgs implements NavArgs
{
    /**
     * Raw map keyed by argument name; the only key ever put into it is "wishlistId".
     */
    private final HashMap arguments;

    private WishlistDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static WishlistDetailFragmentArgs fromSavedStateHandle(final SavedStateHandle savedStateHandle) {
        final WishlistDetailFragmentArgs wishlistDetailFragmentArgs = new WishlistDetailFragmentArgs();
        // The key is checked before its value, so an absent key and a key stored with a null value
        // fail with different messages.
        if (savedStateHandle.contains("wishlistId")) {
            final String s = (String)savedStateHandle.get("wishlistId");
            if (s != null) {
                wishlistDetailFragmentArgs.arguments.put("wishlistId", s);
                return wishlistDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"wishlistId\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"wishlistId\" is missing and does not have an android:defaultValue");
        }
    }

    public static WishlistDetailFragmentArgs fromBundle(final Bundle bundle) {
        final WishlistDetailFragmentArgs wishlistDetailFragmentArgs = new WishlistDetailFragmentArgs();
        // Points the bundle at this class's class loader before reading, so values the bundle
        // unparcels can be resolved.
        bundle.setClassLoader(WishlistDetailFragmentArgs.class.getClassLoader());
        // Same two-step check as fromSavedStateHandle: a missing key and a null value each throw
        // their own IllegalArgumentException.
        if (bundle.containsKey("wishlistId")) {
            final String string = bundle.getString("wishlistId");
            if (string != null) {
                wishlistDetailFragmentArgs.arguments.put("wishlistId", string);
                return wishlistDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"wishlistId\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"wishlistId\" is missing and does not have an android:defaultValue");
        }
    }

    public String getWishlistId() {
        return (String)this.arguments.get("wishlistId");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final WishlistDetailFragmentArgs wishlistDetailFragmentArgs = (WishlistDetailFragmentArgs)o;
            // Two instances differ if only one holds the key. Otherwise the ids are compared, with
            // null equal to null and non-null ids compared by String.equals.
            if (this.arguments.containsKey("wishlistId") != wishlistDetailFragmentArgs.arguments.containsKey("wishlistId")) {
                return false;
            }
            if (this.getWishlistId() == null) {
                if (wishlistDetailFragmentArgs.getWishlistId() == null) {
                    return true;
                }
            }
            else if (this.getWishlistId().equals(wishlistDetailFragmentArgs.getWishlistId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n;
        if (this.getWishlistId() != null) {
            n = this.getWishlistId().hashCode();
        }
        else {
            n = 0;
        }
        // Gives 31 for a null id and 31 plus the String hash otherwise. For the id "a", whose hash
        // is 97, the result is 128.
        return 31 * 1 + n;
    }

    @Override
    public String toString() {
        return "WishlistDetailFragmentArgs{wishlistId=" + this.getWishlistId() + "}";
    }
}
