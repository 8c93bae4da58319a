/*
 * Holds the single required navigation argument of type TypeCardLoyalty under the key
 * "loyaltyCardType". Instances come only from fromSavedStateHandle or fromBundle. Both reject an
 * absent key or a null value, so getLoyaltyCardType on such an instance never returns null.
 * equals, hashCode and toString all read the value through that getter.
 */
package app.livedata;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.tortevio.android.loyalty.model.TypeCardLoyalty;

import java.io.Serializable;
import java.util.HashMap;

public class SaveCardStepOneFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments;

    /**
     * Private, so the two factories are the only way to obtain an instance.
     */
    private SaveCardStepOneFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SaveCardStepOneFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        SaveCardStepOneFragmentArgs __result = new SaveCardStepOneFragmentArgs();
        // contains separates an absent key, reported as missing, from a key stored with null,
        // reported as a non-null violation.
        if (savedStateHandle.contains("loyaltyCardType")) {
            TypeCardLoyalty loyaltyCardType;
            // Unchecked cast: a value of another type stored under this key throws
            // ClassCastException here.
            loyaltyCardType = (TypeCardLoyalty) savedStateHandle.get("loyaltyCardType");
            if (loyaltyCardType == null) {
                throw new IllegalArgumentException("Argument \"loyaltyCardType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("loyaltyCardType", loyaltyCardType);
        } else {
            throw new IllegalArgumentException("Required argument \"loyaltyCardType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static SaveCardStepOneFragmentArgs fromBundle(Bundle bundle) {
        SaveCardStepOneFragmentArgs __result = new SaveCardStepOneFragmentArgs();
        // Sets this class's loader on the bundle so custom Parcelable or Serializable values can
        // be unmarshalled when read.
        bundle.setClassLoader(SaveCardStepOneFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loyaltyCardType")) {
            TypeCardLoyalty loyaltyCardType;
            // Tested on the class, not the value, so for a given type this branch either always
            // reads or always throws.
            if (Parcelable.class.isAssignableFrom(TypeCardLoyalty.class) || Serializable.class.isAssignableFrom(TypeCardLoyalty.class)) {
                loyaltyCardType = (TypeCardLoyalty) bundle.get("loyaltyCardType");
            } else {
                throw new UnsupportedOperationException(TypeCardLoyalty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (loyaltyCardType == null) {
                throw new IllegalArgumentException("Argument \"loyaltyCardType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("loyaltyCardType", loyaltyCardType);
        } else {
            throw new IllegalArgumentException("Required argument \"loyaltyCardType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public TypeCardLoyalty getLoyaltyCardType() {
        return (TypeCardLoyalty) arguments.get("loyaltyCardType");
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
        SaveCardStepOneFragmentArgs that = (SaveCardStepOneFragmentArgs) object;
        if (arguments.containsKey("loyaltyCardType") != that.arguments.containsKey("loyaltyCardType")) {
            return false;
        }
        // Null-safe comparison that delegates to TypeCardLoyalty.equals.
        if (getLoyaltyCardType() != null ? !getLoyaltyCardType().equals(that.getLoyaltyCardType()) : that.getLoyaltyCardType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a value with hash 5 gives 31 * 1 + 5 = 36; a null value would give 31.
        result = 31 * result + (getLoyaltyCardType() != null ? getLoyaltyCardType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SaveCardStepOneFragmentArgs{"
                + "loyaltyCardType=" + getLoyaltyCardType()
                + "}";
    }
}
