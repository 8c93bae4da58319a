/*
 * Builds the navigation action from the card-type choice screen to the first save-card step,
 * carrying the chosen TypeCardLoyalty. The type is stored in a map under "loyaltyCardType".
 * getArguments() writes it to a Bundle as Parcelable or Serializable, according to what
 * TypeCardLoyalty implements. equals and hashCode combine that type with the fixed action id, so
 * actions for the same card type are interchangeable.
 */
package com.tortevio.loyalty.link.choice;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.android.loyalty.model.TypeCardLoyalty;
import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ChoiceFragmentDirections {

    /**
     * The constructor rejects a null card type with IllegalArgumentException, so a returned action
     * always carries a value.
     */
    public static ActionToSaveCardStepOneFragment actionToSaveCardStepOne(TypeCardLoyalty loyaltyCardType) {
        return new ActionToSaveCardStepOneFragment(loyaltyCardType);
    }

    public static class ActionToSaveCardStepOneFragment implements NavDirections {
        /**
         * Untyped map from argument name to value. The name "loyaltyCardType" is also the Bundle
         * key the destination reads, so it must stay identical everywhere it appears.
         */
        private final HashMap arguments = new HashMap();

        private ActionToSaveCardStepOneFragment(TypeCardLoyalty loyaltyCardType) {
            if (loyaltyCardType == null) {
                throw new IllegalArgumentException("Argument \"loyaltyCardType\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("loyaltyCardType", loyaltyCardType);
                return;
            }
        }

        public TypeCardLoyalty getLoyaltyCardType() {
            return (TypeCardLoyalty) arguments.get("loyaltyCardType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object != null && getClass() == object.getClass()) {
                ActionToSaveCardStepOneFragment another = (ActionToSaveCardStepOneFragment) object;
                // Compares whether the argument is present before comparing its value.
                if (arguments.containsKey("loyaltyCardType") != another.arguments.containsKey("loyaltyCardType"))
                    return false;
                // Null-safe comparison that relies on TypeCardLoyalty.equals for non-null values.
                if (getLoyaltyCardType() != null ? !getLoyaltyCardType().equals(another.getLoyaltyCardType()) : another.getLoyaltyCardType() != null)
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
            return ViewIds.action_to_save_card_step_one_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("loyaltyCardType")) {
                TypeCardLoyalty typeCardLoyalty = (TypeCardLoyalty) arguments.get("loyaltyCardType");
                // The branch is decided by the declared class TypeCardLoyalty. A null value takes
                // the Parcelable path and is stored as null.
                if (Parcelable.class.isAssignableFrom(TypeCardLoyalty.class) || typeCardLoyalty == null) {
                    __outBundle.putParcelable("loyaltyCardType", Parcelable.class.cast(typeCardLoyalty));
                } else {
                    if (Serializable.class.isAssignableFrom(TypeCardLoyalty.class)) {
                        __outBundle.putSerializable("loyaltyCardType", Serializable.class.cast(typeCardLoyalty));
                    } else {
                        // Only reached if TypeCardLoyalty is neither Parcelable nor Serializable;
                        // the error surfaces when the Bundle is requested.
                        throw new UnsupportedOperationException((new StringBuilder()).append(TypeCardLoyalty.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                    }
                }
            }
            return __outBundle;
        }


        @Override
        public int hashCode() {
            int result = 1;
            // For a card type hashing to 4 with action id 9, the result is (31+4)*31+9 = 1094.
            result = 31 * result + (getLoyaltyCardType() != null ? getLoyaltyCardType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }


        @Override
        public String toString() {
            // Builds text of the form
            // "ActionToSaveCardStepOneFragment(actionId=…){loyaltyCardType=…}".
            return (new StringBuilder()).append("ActionToSaveCardStepOneFragment(actionId=").append(getActionId()).append("){").append("loyaltyCardType=").append(getLoyaltyCardType()).append("}").toString();
        }
    }


}
