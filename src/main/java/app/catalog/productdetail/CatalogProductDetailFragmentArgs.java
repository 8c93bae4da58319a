/*
 * Holds the one required argument of the catalog product detail screen, a non-null
 * CatalogProductBinding under the key "catalog". An instance is filled by fromBundle from a
 * navigation Bundle, by fromSavedStateHandle from saved state, or by Builder from a value the
 * caller already has, and each path throws IllegalArgumentException when the value is missing or
 * null. toBundle writes the value back under the same key, and equals, hashCode and toString all
 * read it through getCatalog.
 */
package app.catalog.productdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import com.tortevio.catalog.detail.product.detail.CatalogProductBinding;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This class represents the arguments passed to the
 * `CatalogProductDetailFragment`.
 *
 * The `CatalogProductDetailFragmentArgs` class has a single
 * field, `arguments`, which is a HashMap that stores the
 * arguments. The class can read the arguments from a Bundle or a
 * SavedStateHandle and convert them back to a Bundle.
 */

public class CatalogProductDetailFragmentArgs implements NavArgs {
    /**
     * Raw map with unchecked casts on read; each creation path here puts "catalog" or throws, so
     * the key is always present.
     */
    private final HashMap arguments = new HashMap();

    private CatalogProductDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CatalogProductDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static CatalogProductDetailFragmentArgs fromBundle(Bundle bundle) {
        CatalogProductDetailFragmentArgs result = new CatalogProductDetailFragmentArgs();
        // Set before any read so the Bundle can unparcel the app's CatalogProductBinding class;
        // reading a custom Parcelable with the wrong class loader can fail with a class-not-found
        // error.
        bundle.setClassLoader(CatalogProductDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("catalog")) {

            // Tests the class, not the value, so the outcome is fixed for a given
            // CatalogProductBinding: either every call reads the value or every call throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CatalogProductBinding.class) || Serializable.class.isAssignableFrom(CatalogProductBinding.class)) {
                CatalogProductBinding catalog = (CatalogProductBinding) bundle.get("catalog");
                if (catalog == null) {
                    throw new IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.");
                }
                result.arguments.put("catalog", catalog);
            } else {

                throw new UnsupportedOperationException(CatalogProductBinding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");

            }
        } else {
            throw new IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static CatalogProductDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CatalogProductDetailFragmentArgs result = new CatalogProductDetailFragmentArgs();
        // No class loader or type check here: SavedStateHandle.get returns the stored object, and
        // the assignment casts it.
        if (savedStateHandle.contains("catalog")) {
            CatalogProductBinding catalog;
            catalog = savedStateHandle.get("catalog");
            if (catalog == null) {
                throw new IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("catalog", catalog);
        } else {
            throw new IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public CatalogProductBinding getCatalog() {
        // Unchecked cast from the raw map; the result is null only when the key is absent, which
        // no creation path here allows.
        return (CatalogProductBinding) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("catalog")) {
            CatalogProductBinding catalog = (CatalogProductBinding) arguments.get("catalog");
            // Parcelable is tried first; the catalog == null arm sends a null value to
            // putParcelable, where casting null succeeds, instead of reaching the throw below.
            if (Parcelable.class.isAssignableFrom(CatalogProductBinding.class) || catalog == null) {
                result.putParcelable("catalog", Parcelable.class.cast(catalog));
            } else if (Serializable.class.isAssignableFrom(CatalogProductBinding.class)) {
                result.putSerializable("catalog", Serializable.class.cast(catalog));
            } else {

                throw new UnsupportedOperationException(CatalogProductBinding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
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
        CatalogProductDetailFragmentArgs that = (CatalogProductDetailFragmentArgs) object;
        if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
            return false;
        }
        return getCatalog() != null ? getCatalog().equals(that.getCatalog()) : that.getCatalog() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With one field the result is 31 * 1 + the catalog's hash, so an absent catalog hashes to
        // 31 + 0 = 31.
        result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CatalogProductDetailFragmentArgs{" +
                "catalog=" + getCatalog() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The catalog has no default, so the Builder takes it in its constructor, and the map
         * holds it before build can be called.
         */
        public Builder(CatalogProductBinding catalog) {
            if (catalog == null) {
                throw new IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("catalog", catalog);
        }

        public CatalogProductDetailFragmentArgs build() {

            return new CatalogProductDetailFragmentArgs(arguments);

        }
    }
}
