/*
 * Builds the three navigation actions that leave the order list screen: to an order's detail, to
 * the order filter bottom sheet and to the order-again screen. Each static factory calls a private
 * constructor that rejects a null argument and stores it in a map keyed by argument name.
 * getArguments turns that map into a Bundle, writing ids as strings and objects as Parcelable or
 * Serializable depending on their class, and getActionId returns each action's id from ViewIds.
 * equals, hashCode and toString are built from the same arguments plus the action id.
 */
package com.tortevio.order.online.list;

import android.os.Bundle;
import android.os.Parcelable;

import com.tortevio.android.order.model.OrderOnlineFilter;
import com.tortevio.order.online.detail.auchan.OrderDetailFragmentParameter;

import androidx.navigation.NavDirections;

import app.order.common.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

public class OrderListFragmentDirections {

    /**
     * Entry point for opening an order's detail; throws IllegalArgumentException at once if
     * orderParams is null.
     */
    public static ActionOrderListFragmentToOrderDetail actionToOrderDetail(
        OrderDetailFragmentParameter orderParams) {
        return new ActionOrderListFragmentToOrderDetail(orderParams);
    }

    /**
     * Wraps the current filter for the filter sheet; a null filter is rejected by the constructor
     * with IllegalArgumentException.
     */
    public static ActionOrderListFragmentToOrderFilterBottomSheetDialog actionToOrderFilter(
        OrderOnlineFilter currentFilter) {
        return new ActionOrderListFragmentToOrderFilterBottomSheetDialog(currentFilter);
    }

    /**
     * Same arguments and checks as the order-again action on the detail screen, but this action
     * carries its own action id from ViewIds.
     */
    public static ActionOrderListFragmentToOrderAgainFragment actionToOrderAgain(
        String orderId,
        String subOrderId) {
        return new ActionOrderListFragmentToOrderAgainFragment(orderId, subOrderId);
    }

    /**
     * Each instance is fixed after construction: the map is filled only in the constructor and
     * there are no setters.
     */
    public static class ActionOrderListFragmentToOrderDetail implements NavDirections {

        /**
         * Holds the single entry orderParams, never null once the constructor returns.
         */
        private final HashMap arguments = new HashMap();

        private ActionOrderListFragmentToOrderDetail(
            OrderDetailFragmentParameter orderParams) {
            if (orderParams == null) throw new IllegalArgumentException(
                "Argument \"orderParams\" is marked as non-null but was passed a null value.");
            this.arguments.put("orderParams", orderParams);
        }

        public OrderDetailFragmentParameter getOrderParams() {
            return (OrderDetailFragmentParameter) this.arguments.get("orderParams");
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The key is present after construction, so the Bundle gets an orderParams entry
            // unless the method throws.
            if (this.arguments.containsKey("orderParams")) {
                OrderDetailFragmentParameter orderParams = (OrderDetailFragmentParameter) this.arguments.get(
                    "orderParams");
                // The branch is chosen by the declared class, not the instance: if
                // OrderDetailFragmentParameter implements Parcelable the value is stored as a
                // Parcelable, otherwise as a Serializable, otherwise the call throws. Because the
                // constructor rejects null, the null test never selects the first branch here.
                if (Parcelable.class.isAssignableFrom(OrderDetailFragmentParameter.class)
                    || orderParams == null) {
                    __outBundle.putParcelable("orderParams",
                        Parcelable.class.cast(orderParams));
                } else if (Serializable.class.isAssignableFrom(OrderDetailFragmentParameter.class)) {
                    __outBundle.putSerializable("orderParams",
                        Serializable.class.cast(orderParams));
                } else {
                    // The failure appears only when the arguments are read, not when the action is
                    // built, so a parameter class lacking both interfaces still passes the
                    // factory.
                    throw new UnsupportedOperationException(
                        OrderDetailFragmentParameter.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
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
            ActionOrderListFragmentToOrderDetail that = (ActionOrderListFragmentToOrderDetail) object;
            // Key presence, then null-safe value equality, then the action id must all match;
            // orderParams equality rests on that class's own equals.
            if (this.arguments.containsKey("orderParams")
                != that.arguments.containsKey("orderParams")) {
                return false;
            }
            if (getOrderParams() != null ? !getOrderParams().equals(that.getOrderParams())
                : that.getOrderParams() != null) {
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
            // For example, with an orderParams hash of 5 and action id 7 the result is 31*(31+5)+7
            // = 1123.
            result = 31 * result + (getOrderParams() != null ? getOrderParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Renders the action id and orderParams through the parameter's own toString.
            return "ActionOrderListFragmentToOrderDetail(actionId=" + getActionId() + "){"
                + "orderParams=" + getOrderParams() + "}";
        }

        @Override
        public int getActionId() {
            return ViewIds.actionOrderListFragmentToOrderDetail;
        }
    }

    /**
     * Carries the filter to the bottom-sheet destination; its structure mirrors the detail action
     * with a different argument type and key.
     */
    public static class ActionOrderListFragmentToOrderFilterBottomSheetDialog
        implements NavDirections {

        /**
         * Holds the single entry currentFilter, non-null after construction.
         */
        private final HashMap arguments = new HashMap();

        private ActionOrderListFragmentToOrderFilterBottomSheetDialog(
            OrderOnlineFilter currentFilter) {
            if (currentFilter == null) throw new IllegalArgumentException(
                "Argument \"currentFilter\" is marked as non-null but was passed a null value.");
            this.arguments.put("currentFilter", currentFilter);
        }

        public OrderOnlineFilter getCurrentFilter() {
            return (OrderOnlineFilter) this.arguments.get("currentFilter");
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("currentFilter")) {
                OrderOnlineFilter currentFilter = (OrderOnlineFilter) this.arguments.get(
                    "currentFilter");
                // Same rule as the detail action: the filter is written as a Parcelable if
                // OrderOnlineFilter implements Parcelable, else as a Serializable, else the call
                // throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(OrderOnlineFilter.class)
                    || currentFilter == null) {
                    __outBundle.putParcelable("currentFilter",
                        Parcelable.class.cast(currentFilter));
                } else if (Serializable.class.isAssignableFrom(OrderOnlineFilter.class)) {
                    __outBundle.putSerializable("currentFilter",
                        Serializable.class.cast(currentFilter));
                } else {
                    throw new UnsupportedOperationException(OrderOnlineFilter.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
            ActionOrderListFragmentToOrderFilterBottomSheetDialog that = (ActionOrderListFragmentToOrderFilterBottomSheetDialog) object;
            if (this.arguments.containsKey("currentFilter")
                != that.arguments.containsKey("currentFilter")) {
                return false;
            }
            // Filters match only if OrderOnlineFilter.equals says so; if that class keeps Object's
            // identity equals, two actions with distinct but alike filters are unequal.
            if (getCurrentFilter() != null ? !getCurrentFilter().equals(that.getCurrentFilter())
                : that.getCurrentFilter() != null) {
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
            // Uses the filter's hashCode, so it must stay consistent with that class's equals for
            // the action to behave correctly as a hash key.
            result = 31 * result + (getCurrentFilter() != null ? getCurrentFilter().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOrderListFragmentToOrderFilterBottomSheetDialog(actionId=" + getActionId()
                + "){" + "currentFilter=" + getCurrentFilter() + "}";
        }

        @Override
        public int getActionId() {
            return ViewIds.actionOrderListFragmentToOrderFilterBottomSheetDialog;
        }
    }

    public static class ActionOrderListFragmentToOrderAgainFragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * Checks orderId before subOrderId, so if both are null the exception names orderId and
         * nothing is stored.
         */
        private ActionOrderListFragmentToOrderAgainFragment(String orderId,
            String subOrderId) {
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
            // Both ids are present after construction, so both go into the Bundle as strings under
            // their argument names.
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
            ActionOrderListFragmentToOrderAgainFragment that = (ActionOrderListFragmentToOrderAgainFragment) object;
            // Compares presence and value of each id in turn, then the action id; the first
            // mismatch returns false.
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
            // With id hashes 1 and 2 and an action id of 3 this gives 31*(31*(31+1)+2)+3 = 30817;
            // int overflow wraps without error.
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            result = 31 * result + (getSubOrderId() != null ? getSubOrderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOrderListFragmentToOrderAgainFragment(actionId=" + getActionId() + "){"
                + "orderId=" + getOrderId() + ", subOrderId=" + getSubOrderId() + "}";
        }

        @Override
        public int getActionId() {
            return ViewIds.actionOrderListFragmentToOrderAgainFragment;
        }
    }
}
