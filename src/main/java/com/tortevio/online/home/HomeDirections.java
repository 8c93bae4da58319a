/*
 * Builds NavDirections objects for the navigations that leave the home page. Four factory methods
 * return ActionOnlyNavDirections, which carry only an action ID from ViewResourceIds and no
 * arguments. Two return the nested action classes, which check their required arguments, keep them
 * in a HashMap keyed by argument name, and copy them into a Bundle on each getArguments call.
 * Equality and hashing of the nested classes are built from their arguments and action ID.
 */
package com.tortevio.online.home;

import android.os.Bundle;

import com.tortevio.online.home.state.BottomBannerUi;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation actions that start from the home page fragment.
 */
public class HomeDirections {

    /**
     * Fails with IllegalArgumentException on a null array; an empty array is accepted.
     */
    public static ActionToBanners actionToBanners(BottomBannerUi[] banners) {
        return new
                ActionToBanners(banners);
    }

    public static NavDirections actionNoArgsP() {
        return new androidx.navigation.ActionOnlyNavDirections(app.res.ViewResourceIds.viewIdLowerP);
    }

    public static NavDirections actionNoArgsQ() {
        return new androidx.navigation.ActionOnlyNavDirections(app.res.ViewResourceIds.viewIdLowerQ);
    }

    /**
     * categoryId must be non-null; displayType may be null and is still stored.
     */
    public static ActionToSubcategories actionToSubcategories(String categoryId,
            String displayType) {
        return new ActionToSubcategories(categoryId, displayType);
    }

    public static NavDirections actionNoArgsT() {
        return new androidx.navigation.ActionOnlyNavDirections(app.res.ViewResourceIds.viewIdLowerT);
    }

    public static NavDirections actionNoArgsU() {
        return new androidx.navigation.ActionOnlyNavDirections(app.res.ViewResourceIds.viewIdLowerU);
    }

    public static class ActionToBanners implements NavDirections {
        /**
         * Raw map keyed by argument name; the constructor always stores banners, so the
         * containsKey checks below are true for every instance made through actionToBanners.
         */
        private final HashMap arguments = new HashMap();

        private ActionToBanners(BottomBannerUi[] banners) {
            if (banners == null) {
                throw new IllegalArgumentException(
                        "Argument \"banners\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("banners", banners);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("banners")) {
                BottomBannerUi[] banners = (BottomBannerUi[]) arguments.get("banners");
                // Stored as a Parcelable array under the key banners; each call builds a new
                // Bundle, so changes to a returned Bundle do not reach this action.
                __result.putParcelableArray("banners", banners);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Navigation action ID for this direction, taken from ViewResourceIds; equals and
            // hashCode both include it.
            return app.res.ViewResourceIds.viewIdLowerN;
        }

        @SuppressWarnings("unchecked")
        public BottomBannerUi[] getBanners() {
            return (BottomBannerUi[]) arguments.get("banners");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToBanners that = (ActionToBanners) object;
            if (arguments.containsKey("banners") != that.arguments.containsKey("banners")) {
                return false;
            }
            // Arrays use Object.equals, which compares references, so two actions holding
            // different array instances with the same elements are not equal.
            if (getBanners() != null ? !getBanners().equals(that.getBanners())
                    : that.getBanners() != null) {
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
            // Arrays.hashCode hashes the elements, so equal actions, which share one array, always
            // get equal hashes.
            result = 31 * result + (Arrays.hashCode(getBanners()));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Concatenating the array prints its type and identity hash, not its elements.
            return "ActionHomePageFragmentToBannersFragment(actionId=" + getActionId() + "){"
                    + "banners=" + getBanners()
                    + "}";
        }
    }

    public static class ActionToSubcategories implements NavDirections {
        /**
         * Raw map keyed by argument name, filled only by the constructor.
         */
        private final HashMap arguments = new HashMap();

        private ActionToSubcategories(String categoryId, String displayType) {
            if (categoryId == null) {
                throw new IllegalArgumentException(
                        "Argument \"categoryId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryId", categoryId);
            this.arguments.put("displayType", displayType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("categoryId")) {
                String categoryId = (String) arguments.get("categoryId");
                __result.putString("categoryId", categoryId);
            }
            // Always true for instances made through actionToSubcategories, so the Bundle holds
            // displayType even when its value is null.
            if (arguments.containsKey("displayType")) {
                String displayType = (String) arguments.get("displayType");
                __result.putString("displayType", displayType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return app.res.ViewResourceIds.viewIdLowerR;
        }

        @SuppressWarnings("unchecked")
        public String getCategoryId() {
            return (String) arguments.get("categoryId");
        }

        @SuppressWarnings("unchecked")
        public String getDisplayType() {
            return (String) arguments.get("displayType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToSubcategories that = (ActionToSubcategories) object;
            if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                return false;
            }
            if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId())
                    : that.getCategoryId() != null) {
                return false;
            }
            if (arguments.containsKey("displayType") != that.arguments.containsKey("displayType")) {
                return false;
            }
            // Null-safe comparison: two null display types count as equal, but a null and a
            // non-null one do not.
            if (getDisplayType() != null ? !getDisplayType().equals(that.getDisplayType())
                    : that.getDisplayType() != null) {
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
            // Worked example: with categoryId "a" and displayType null, result goes 1, then 31 +
            // 97 = 128, then 31 * 128 + 0 = 3968, and finally 31 * 3968 plus the action ID.
            result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
            result = 31 * result + (getDisplayType() != null ? getDisplayType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomePageFragmentToSubcategoriesFragment(actionId=" + getActionId() + "){"
                    + "categoryId=" + getCategoryId()
                    + ", displayType=" + getDisplayType()
                    + "}";
        }
    }
}
