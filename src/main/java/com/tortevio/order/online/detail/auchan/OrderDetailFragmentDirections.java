/*
 * Builds the navigation action that leads from the order detail screen to the order-again screen,
 * carrying an order id and a sub-order id. The static factory passes both ids to a private
 * constructor, which rejects nulls and stores them in a map keyed by argument name. getArguments
 * copies them into a Bundle under the same keys, and getActionId supplies the action id from
 * ViewIds. equals and hashCode use both ids and the action id, so two actions built from equal ids
 * compare equal.
 */
package com.tortevio.order.online.detail.auchan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.order.common.ViewIds;

import java.util.HashMap;

public class OrderDetailFragmentDirections {

    public static ActionOrderDetailFragmentToOrderAgainFragment actionOrderDetailToOrderAgain(
        String orderId,
        String subOrderId) {
        return new ActionOrderDetailFragmentToOrderAgainFragment(orderId, subOrderId);
    }

    public static class ActionOrderDetailFragmentToOrderAgainFragment implements NavDirections {

        /**
         * Raw map from argument name to value; after construction it holds both keys with non-null
         * String values.
         */
        private final HashMap arguments = new HashMap();

        private ActionOrderDetailFragmentToOrderAgainFragment(String orderId,
            String subOrderId) {
            // Ids are checked in order, so when both are null the exception names orderId and
            // nothing is stored.
            if (orderId == null) throw new IllegalArgumentException(
                "Argument \"orderId\" is marked as non-null but was passed a null value.");
            this.arguments.put("orderId", orderId);

            if (subOrderId == null) throw new IllegalArgumentException(
                "Argument \"subOrderId\" is marked as non-null but was passed a null value.");
            this.arguments.put("subOrderId", subOrderId);
        }

        public String getOrderId() {
            return (String) this.arguments.get("orderId");
        }

        public String getSubOrderId() {
            return (String) this.arguments.get("subOrderId");
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Both keys are present after construction, so the Bundle carries both strings; an
            // empty-string id is passed through as is.
            if (this.arguments.containsKey("orderId")) {
                String orderId = (String) this.arguments.get("orderId");
                __outBundle.putString("orderId", orderId);
            }
            if (this.arguments.containsKey("subOrderId")) {
                String subOrderId = (String) this.arguments.get("subOrderId");
                __outBundle.putString("subOrderId", subOrderId);
            }
            return __outBundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOrderDetailFragmentToOrderAgainFragment that = (ActionOrderDetailFragmentToOrderAgainFragment) object;
            // Key presence is compared before values, then each value with a null-safe equals, and
            // the action id last.
            if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != null ? !getOrderId().equals(that.getOrderId())
                : that.getOrderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("subOrderId")
                != that.arguments.containsKey("subOrderId")) {
                return false;
            }
            if (getSubOrderId() != null ? !getSubOrderId().equals(that.getSubOrderId())
                : that.getSubOrderId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each step multiplies by 31 and adds the next hash: with id hashes 1 and 2 and action
            // id 3 the result is 31*(31*(31+1)+2)+3 = 30817; int overflow simply wraps.
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            result = 31 * result + (getSubOrderId() != null ? getSubOrderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOrderDetailFragmentToOrderAgainFragment(actionId=" + getActionId()
                + "){" + "orderId=" + getOrderId() + ", subOrderId=" + getSubOrderId() + "}";
        }

        @Override
        public int getActionId() {
            return ViewIds.actionOrderDetailFragmentToOrderAgainFragment;
        }
    }
}
