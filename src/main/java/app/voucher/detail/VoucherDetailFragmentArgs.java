/*
 * Holds the navigation arguments for the voucher detail screen: one required, non-null string,
 * voucherImageId. Instances come only from the two factory methods. Those read either a
 * SavedStateHandle or a Bundle and throw IllegalArgumentException when the key is missing or maps
 * to null. Equality, hashing and toString all depend on that single value.
 */
package app.voucher.detail;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class VoucherDetailFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; after either factory succeeds it holds a non-null
     * voucherImageId.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so every instance passes through a factory's validation.
     */
    private VoucherDetailFragmentArgs() {
    }

    public static VoucherDetailFragmentArgs fromSavedStateHandle(final SavedStateHandle savedStateHandle) {
        final VoucherDetailFragmentArgs voucherDetailFragmentArgs = new VoucherDetailFragmentArgs();
        // Key presence is checked separately from the value, so a missing key and an explicit null
        // give different messages.
        if (!savedStateHandle.contains("voucherImageId")) {
            throw new IllegalArgumentException("Required argument \"voucherImageId\" is missing and does not have an android:defaultValue");
        }
        final String s = (String) savedStateHandle.get("voucherImageId");
        if (s != null) {
            voucherDetailFragmentArgs.arguments.put("voucherImageId", s);
            return voucherDetailFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"voucherImageId\" is marked as non-null but was passed a null value.");
    }

    public static VoucherDetailFragmentArgs fromBundle(final Bundle bundle) {
        final VoucherDetailFragmentArgs voucherDetailFragmentArgs = new VoucherDetailFragmentArgs();
        // The class loader is set before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(VoucherDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("voucherImageId")) {
            final String string = bundle.getString("voucherImageId");
            if (string != null) {
                voucherDetailFragmentArgs.arguments.put("voucherImageId", string);
                return voucherDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"voucherImageId\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"voucherImageId\" is missing and does not have an android:defaultValue");
        }
    }

    public String getVoucherImageId() {
        return (String) this.arguments.get("voucherImageId");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, not instanceof, so a subclass instance never equals this class.
        if (o != null && this.getClass() == o.getClass()) {
            final VoucherDetailFragmentArgs voucherDetailFragmentArgs = (VoucherDetailFragmentArgs) o;
            // Equal only when both have the same key presence and the same id, compared
            // null-safely.
            return this.arguments.containsKey("voucherImageId") == voucherDetailFragmentArgs.arguments.containsKey("voucherImageId") && ((this.getVoucherImageId() == null) ? (voucherDetailFragmentArgs.getVoucherImageId() == null) : this.getVoucherImageId().equals(voucherDetailFragmentArgs.getVoucherImageId()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, id "a" hashes to 31 + 97 = 128, and a null id gives 31.
        return 31 + ((this.getVoucherImageId() != null) ? this.getVoucherImageId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VoucherDetailFragmentArgs{voucherImageId=" + this.getVoucherImageId() + "}";
    }
}
