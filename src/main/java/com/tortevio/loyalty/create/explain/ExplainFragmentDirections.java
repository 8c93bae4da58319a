/*
 * Builds the navigation actions that leave the explain screen. One action carries a required
 * PinUserParameter to the PIN step; the other is a bare action with no arguments. The
 * argument-carrying action keeps its value in a map under the key "PARAMETER". When getArguments()
 * is called, it copies that value into a Bundle as Parcelable or Serializable, depending on which
 * interface PinUserParameter implements. Its equals and hashCode use the parameter and the action
 * id, so two actions with equal parameters compare as the same action.
 */
package com.tortevio.loyalty.create.explain;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.loyalty.create.pin.PinUserParameter;
import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ExplainFragmentDirections {

    /**
     * A null parameter fails here with IllegalArgumentException from the constructor, before any
     * navigation starts.
     */
    public static ActionToPinCreateLoyaltyCardFragment actionToPinCreateLoyaltyCard(PinUserParameter parameter) {
        return new ActionToPinCreateLoyaltyCardFragment(parameter);
    }

    /**
     * ActionOnlyNavDirections holds only the action id and has no arguments to pass.
     */
    public static NavDirections actionExplainDefault() {
        return new androidx.navigation.ActionOnlyNavDirections(ViewIds.action_explain_default);
    }

    public static class ActionToPinCreateLoyaltyCardFragment implements NavDirections {
        /**
         * Raw map from argument name to value. The key "PARAMETER" must be spelled the same in the
         * constructor, the getter and getArguments(), or the value is silently lost.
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
                // Null-safe comparison that delegates to PinUserParameter.equals when this side is
                // non-null.
                if (getParameter() != null ? !getParameter().equals(another.getParameter()) : another.getParameter() != null)
                    return false;
                // Equal parameters alone are not enough; the action ids must match too.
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
                // Which branch runs depends on the declared class, not the runtime value. A null
                // value also takes this branch: the cast of null returns null, so null is stored
                // under the key.
                if (Parcelable.class.isAssignableFrom(PinUserParameter.class) || pinUserParameter == null) {
                    __outBundle.putParcelable("PARAMETER", Parcelable.class.cast(pinUserParameter));
                } else {
                    if (Serializable.class.isAssignableFrom(PinUserParameter.class)) {
                        __outBundle.putSerializable("PARAMETER", Serializable.class.cast(pinUserParameter));
                    } else {
                        // Reached only if PinUserParameter implements neither Parcelable nor
                        // Serializable. The failure then appears when the Bundle is built, not
                        // when the action is created.
                        throw new UnsupportedOperationException((new StringBuilder()).append(PinUserParameter.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                    }
                }
            }
            return __outBundle;
        }


        @Override
        public int hashCode() {
            int result = 1;
            // Combines the fields with a multiplier of 31. For example, a parameter hashing to 5
            // with action id 7 gives (31*1+5)*31+7 = 1123.
            result = 31 * result + (getParameter() != null ? getParameter().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }


        @Override
        public String toString() {
            // Produces text such as
            // "ActionToPinCreateLoyaltyCardFragment(actionId=…){PARAMETER=…}", using the
            // parameter's own toString.
            return (new StringBuilder()).append("ActionToPinCreateLoyaltyCardFragment(actionId=").append(getActionId()).append("){").append("PARAMETER=").append(getParameter()).append("}").toString();
        }
    }


}
