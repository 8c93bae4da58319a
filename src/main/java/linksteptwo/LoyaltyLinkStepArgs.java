/*
 * Reads the second link step's arguments from a navigation Bundle. fromBundle is the only way to
 * build one, and it throws instead of returning an object with a null field, so both getters
 * return non-null values.
 */
package linksteptwo;

import android.os.Bundle;

import com.tortevio.android.loyalty.model.TypeCardLoyalty;

/**
 * Arguments of the second link step: the card type and the full card number, both required.
 */
public class LoyaltyLinkStepArgs implements androidx.navigation.NavArgs {
    private final TypeCardLoyalty loyaltyCardType;

    private final String cardNumber;

    private LoyaltyLinkStepArgs(TypeCardLoyalty loyaltyCardType, String cardNumber) {
        this.loyaltyCardType = loyaltyCardType;
        this.cardNumber = cardNumber;
    }

    /**
     * Throws IllegalArgumentException when either argument is missing or null.
     */
    public static LoyaltyLinkStepArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the card type, read with the untyped get, can
        // be restored from the bundle.
        bundle.setClassLoader(LoyaltyLinkStepArgs.class.getClassLoader());
        // A value of another type under this key fails here with ClassCastException, not with the
        // missing-argument message.
        TypeCardLoyalty loyaltyCardType = (TypeCardLoyalty) bundle.get("loyaltyCardType");
        String cardNumber = bundle.getString("cardNumber");
        // Both values are read before either check, so a bundle lacking both reports the card type
        // first.
        if (loyaltyCardType == null) {
            throw new IllegalArgumentException("Required argument \"loyaltyCardType\" is missing or null.");
        }
        if (cardNumber == null) {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing or null.");
        }
        return new LoyaltyLinkStepArgs(loyaltyCardType, cardNumber);
    }

    public TypeCardLoyalty getLoyaltyCardType() {
        return loyaltyCardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
