/*
 * Builds the navigation action from the first save-card step to the second, carrying the card type
 * and the entered card number. Both values are required and stored in one map, under
 * "loyaltyCardType" and "cardNumber". getArguments() copies them into a Bundle: the type as
 * Parcelable or Serializable, and the number as a plain string. equals, hashCode and toString all
 * cover the two arguments in that same order, then the action id.
 */
package com.tortevio.loyalty.link.step.one;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.android.loyalty.model.TypeCardLoyalty;
import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class StepOneFragmentDirections {

    /**
     * Both arguments are checked in the constructor, type first, so a null type is reported even
     * when the number is also null.
     */
    public static ActionSaveCardStepTwoFragment actionSaveCardStepTwo(TypeCardLoyalty loyaltyCardType, String cardNumber) {
        return new ActionSaveCardStepTwoFragment(loyaltyCardType, cardNumber);
    }

    public static class ActionSaveCardStepTwoFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSaveCardStepTwoFragment(TypeCardLoyalty loyaltyCardType, String cardNumber) {
            if (loyaltyCardType == null) {
                throw new IllegalArgumentException("Argument \"loyaltyCardType\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("loyaltyCardType", loyaltyCardType);
                // If this throws, the type already put in the map is discarded along with the
                // unfinished object.
                if (cardNumber == null) {
                    throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
                } else {
                    arguments.put("cardNumber", cardNumber);
                    return;
                }
            }
        }

        /**
         * Returns the number exactly as passed in; no trimming or format check happens here.
         */
        public String getCardNumber() {
            return (String) arguments.get("cardNumber");
        }

        public TypeCardLoyalty getLoyaltyCardType() {
            return (TypeCardLoyalty) arguments.get("loyaltyCardType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object != null && getClass() == object.getClass()) {
                ActionSaveCardStepTwoFragment another = (ActionSaveCardStepTwoFragment) object;
                if (arguments.containsKey("loyaltyCardType") != another.arguments.containsKey("loyaltyCardType"))
                    return false;
                if (getLoyaltyCardType() != null ? !getLoyaltyCardType().equals(another.getLoyaltyCardType()) : another.getLoyaltyCardType() != null)
                    return false;
                // Compares the card number's presence and value the same way as the type, so
                // actions that differ only in number are unequal.
                if (arguments.containsKey("cardNumber") != another.arguments.containsKey("cardNumber"))
                    return false;
                if (getCardNumber() != null ? !getCardNumber().equals(another.getCardNumber()) : another.getCardNumber() != null)
                    return false;
                if (getActionId() == another.getActionId())
                    return true;
                return false;
            } else {
                return false;
            }
        }

        @Override
        public int getActionId() {
            return ViewIds.action_save_card_step_two_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("loyaltyCardType")) {
                TypeCardLoyalty typeCardLoyalty = (TypeCardLoyalty) arguments.get("loyaltyCardType");
                // The choice follows TypeCardLoyalty's declared class; a null value is written as
                // a null Parcelable.
                if (Parcelable.class.isAssignableFrom(TypeCardLoyalty.class) || typeCardLoyalty == null) {
                    __outBundle.putParcelable("loyaltyCardType", Parcelable.class.cast(typeCardLoyalty));
                } else {
                    if (Serializable.class.isAssignableFrom(TypeCardLoyalty.class)) {
                        __outBundle.putSerializable("loyaltyCardType", Serializable.class.cast(typeCardLoyalty));
                    } else {
                        // Only thrown when TypeCardLoyalty implements neither interface; the card
                        // number is then never written either.
                        throw new UnsupportedOperationException((new StringBuilder()).append(TypeCardLoyalty.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                    }
                }
            }
            if (arguments.containsKey("cardNumber")) {
                String cardNumber = (String) arguments.get("cardNumber");
                // A String needs no type check, so this step cannot throw.
                __outBundle.putString("cardNumber", cardNumber);
            }
            return __outBundle;
        }


        @Override
        public int hashCode() {
            int result = 1;
            // With type hash 1, card-number hash 2 and action id 3: 31+1 = 32, then 32*31+2 = 994,
            // then 994*31+3 = 30817.
            result = 31 * result + (getLoyaltyCardType() != null ? getLoyaltyCardType().hashCode() : 0);
            result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }


        @Override
        public String toString() {
            // Prints the card number in full as part of the text.
            return (new StringBuilder()).append("ActionSaveCardStepTwoFragment(actionId=").append(getActionId()).append("){").append("loyaltyCardType=").append(getLoyaltyCardType()).append(", cardNumber=").append(getCardNumber()).append("}").toString();
        }
    }


}
