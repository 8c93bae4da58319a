/*
 * Builds the single navigation action from the user-info screen to the PIN step, carrying a
 * required PinUserParameter. The value is stored in a map under "PARAMETER". getArguments() later
 * writes it into a Bundle as a Parcelable or a Serializable, chosen by the interfaces
 * PinUserParameter implements. equals and hashCode depend only on that parameter and the fixed
 * action id.
 */
package com.tortevio.loyalty.create.userinfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.loyalty.create.pin.PinUserParameter;
import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class UserInfoFragmentDirections {

    /**
     * Only factory for the action; a null parameter makes the constructor throw
     * IllegalArgumentException.
     */
    public static ActionToPinCreateLoyaltyCardFragment actionToPinCreateLoyaltyCard(PinUserParameter parameter) {
        return new ActionToPinCreateLoyaltyCardFragment(parameter);
    }

    public static class ActionToPinCreateLoyaltyCardFragment implements NavDirections {
        /**
         * Values are stored untyped and cast back on read, so every access must use the same
         * "PARAMETER" key.
         */
        private final HashMap arguments = new HashMap();

        private ActionToPinCreateLoyaltyCardFragment(PinUserParameter parameter) {
            if (parameter == null) {
                throw new IllegalArgumentException("Argument \"PARAMETER\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("PARAMETER", parameter);
                return;
            }
        }

        public PinUserParameter getParameter() {
            return (PinUserParameter) arguments.get("PARAMETER");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object != null && getClass() == object.getClass()) {
                ActionToPinCreateLoyaltyCardFragment another = (ActionToPinCreateLoyaltyCardFragment) object;
                if (arguments.containsKey("PARAMETER") != another.arguments.containsKey("PARAMETER"))
                    return false;
                // Treats two null parameters as equal; otherwise delegates to
                // PinUserParameter.equals.
                if (getParameter() != null ? !getParameter().equals(another.getParameter()) : another.getParameter() != null)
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
            return ViewIds.action_to_pin_create_loyalty_card_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("PARAMETER")) {
                PinUserParameter pinUserParameter = (PinUserParameter) arguments.get("PARAMETER");
                // The check is on PinUserParameter's class, so every call takes the same branch. A
                // null value is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(PinUserParameter.class) || pinUserParameter == null) {
                    __outBundle.putParcelable("PARAMETER", Parcelable.class.cast(pinUserParameter));
                } else {
                    if (Serializable.class.isAssignableFrom(PinUserParameter.class)) {
                        __outBundle.putSerializable("PARAMETER", Serializable.class.cast(pinUserParameter));
                    } else {
                        // Thrown only when the type is neither Parcelable nor Serializable, so
                        // building the Bundle fails rather than passing an unusable value.
                        throw new UnsupportedOperationException((new StringBuilder()).append(PinUserParameter.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                    }
                }
            }
            return __outBundle;
        }


        @Override
        public int hashCode() {
            int result = 1;
            // With a parameter hashing to 2 and action id 3, the result is (31+2)*31+3 = 1026.
            result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }


        @Override
        public String toString() {
            // Output includes the parameter's toString, so whatever that prints ends up in logs.
            return (new StringBuilder()).append("ActionToPinCreateLoyaltyCardFragment(actionId=").append(getActionId()).append("){").append("PARAMETER=").append(getParameter()).append("}").toString();
        }
    }


}
