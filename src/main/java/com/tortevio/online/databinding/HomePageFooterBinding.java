/*
 * Binds the home_page_footer layout to twenty-five typed views under a LinearLayout root, covering
 * text views, wrapper layouts, two RecyclerViews, two ImageViews and one plain View. inflate
 * creates the tree from the layout, can attach it to a parent, and always ends in bind. bind
 * resolves every child in the same order as the constructor parameters. It returns a binding only
 * when all of them exist, and otherwise throws naming the first absent ID. A successful binding
 * therefore always carries a full, non-null set of view references and holds no other state.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.online.R;

public final class HomePageFooterBinding implements ViewBinding {

    /**
     * Private root, exposed as a LinearLayout through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and non-null once bind has succeeded. The binding only holds the
     * views and sets none of their content or visibility.
     */
    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView nextSlotAvailable;

    /**
     * The wrapper fields are LinearLayouts. Their class is checked at lookup time, so changing a
     * wrapper's tag in the layout needs a matching change to its field type here.
     */
    @NonNull
    public final LinearLayout driveWrapper;

    @NonNull
    public final LinearLayout ladWrapper;

    @NonNull
    public final LinearLayout bookASlotWrapper;

    @NonNull
    public final LinearLayout slotAlreadyBookedWrapper;

    @NonNull
    public final TextView deliveryTimeText;

    @NonNull
    public final LinearLayout deliveryTimeWrapper;

    /**
     * Only the reference is held. This class sets no adapter or layout manager on either list.
     */
    @NonNull
    public final RecyclerView serviceCostList;

    @NonNull
    public final RecyclerView deliveryCostList;

    @NonNull
    public final TextView phoneNumberText;

    @NonNull
    public final ImageView storeIcon;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView storeNameText;

    /**
     * Typed as plain View, so any view class carrying this ID passes the lookup.
     */
    @NonNull
    public final View ladInnerSeparator;

    @NonNull
    public final LinearLayout deliveryCostWrapper;

    @NonNull
    public final TextView slotDate;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout phoneNumberWrapper;

    @NonNull
    public final LinearLayout secondaryStoreView;

    @NonNull
    public final LinearLayout addressView;

    @NonNull
    public final LinearLayout openingHoursView;

    /**
     * expandToggle, expandWrapper and ivArrow are only bound here. Nothing in this class links
     * them or reacts to clicks.
     */
    @NonNull
    public final LinearLayout expandToggle;

    @NonNull
    public final LinearLayout expandWrapper;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Private, with parameters in the same order as the lookups in bind. Reordering either side
     * means both have to match, or views are stored in the wrong fields.
     */
    private HomePageFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView summaryText, @NonNull TextView nextSlotAvailable, @NonNull LinearLayout driveWrapper, @NonNull LinearLayout ladWrapper, @NonNull LinearLayout bookASlotWrapper, @NonNull LinearLayout slotAlreadyBookedWrapper, @NonNull TextView deliveryTimeText, @NonNull LinearLayout deliveryTimeWrapper, @NonNull RecyclerView serviceCostList, @NonNull RecyclerView deliveryCostList, @NonNull TextView phoneNumberText, @NonNull ImageView storeIcon, @NonNull TextView typeText, @NonNull TextView storeNameText, @NonNull View ladInnerSeparator, @NonNull LinearLayout deliveryCostWrapper, @NonNull TextView slotDate, @NonNull TextView addressText, @NonNull LinearLayout phoneNumberWrapper, @NonNull LinearLayout secondaryStoreView, @NonNull LinearLayout addressView, @NonNull LinearLayout openingHoursView, @NonNull LinearLayout expandToggle, @NonNull LinearLayout expandWrapper, @NonNull ImageView ivArrow) {
        this.rootView = rootView;
        this.summaryText = summaryText;
        this.nextSlotAvailable = nextSlotAvailable;
        this.driveWrapper = driveWrapper;
        this.ladWrapper = ladWrapper;
        this.bookASlotWrapper = bookASlotWrapper;
        this.slotAlreadyBookedWrapper = slotAlreadyBookedWrapper;
        this.deliveryTimeText = deliveryTimeText;
        this.deliveryTimeWrapper = deliveryTimeWrapper;
        this.serviceCostList = serviceCostList;
        this.deliveryCostList = deliveryCostList;
        this.phoneNumberText = phoneNumberText;
        this.storeIcon = storeIcon;
        this.typeText = typeText;
        this.storeNameText = storeNameText;
        this.ladInnerSeparator = ladInnerSeparator;
        this.deliveryCostWrapper = deliveryCostWrapper;
        this.slotDate = slotDate;
        this.addressText = addressText;
        this.phoneNumberWrapper = phoneNumberWrapper;
        this.secondaryStoreView = secondaryStoreView;
        this.addressView = addressView;
        this.openingHoursView = openingHoursView;
        this.expandToggle = expandToggle;
        this.expandWrapper = expandWrapper;
        this.ivArrow = ivArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, leaving the root free for the caller to place.
     */
    @NonNull
    public static HomePageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only supplies layout params.
        // Attaching is done by hand below. Passing attachToParent true with a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.home_page_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageFooterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its ID into id. A null result breaks out of this labeled block,
        // so the code after it knows which view failed. Lookups stop at the first failure. If
        // summaryText and nextSlotAvailable are found but driveWrapper is not, the message names
        // driveWrapper, even if later views are also missing.
        missingId: {
            // First required view. If it is absent, nothing else is looked up.
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.nextSlotAvailable;
            TextView nextSlotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (nextSlotAvailable == null) {
                break missingId;
            }
            id = R.id.driveWrapper;
            // The assignment checks the view's class. A view with this ID that is not a
            // LinearLayout throws ClassCastException here, not a missing-view error.
            LinearLayout driveWrapper = ViewBindings.findChildViewById(rootView, id);
            if (driveWrapper == null) {
                break missingId;
            }
            id = R.id.ladWrapper;
            LinearLayout ladWrapper = ViewBindings.findChildViewById(rootView, id);
            if (ladWrapper == null) {
                break missingId;
            }
            id = R.id.bookASlotWrapper;
            LinearLayout bookASlotWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bookASlotWrapper == null) {
                break missingId;
            }
            id = R.id.slotAlreadyBookedWrapper;
            LinearLayout slotAlreadyBookedWrapper = ViewBindings.findChildViewById(rootView, id);
            if (slotAlreadyBookedWrapper == null) {
                break missingId;
            }
            id = R.id.deliveryTimeText;
            TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTimeText == null) {
                break missingId;
            }
            id = R.id.deliveryTimeWrapper;
            LinearLayout deliveryTimeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTimeWrapper == null) {
                break missingId;
            }
            id = R.id.serviceCostList;
            // The same class check applies: this ID must belong to a RecyclerView.
            RecyclerView serviceCostList = ViewBindings.findChildViewById(rootView, id);
            if (serviceCostList == null) {
                break missingId;
            }
            id = R.id.deliveryCostList;
            RecyclerView deliveryCostList = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCostList == null) {
                break missingId;
            }
            id = R.id.phoneNumberText;
            TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }
            id = R.id.storeIcon;
            ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
            if (storeIcon == null) {
                break missingId;
            }
            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }
            id = R.id.storeNameText;
            TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
            if (storeNameText == null) {
                break missingId;
            }
            id = R.id.ladInnerSeparator;
            // No class check beyond View, so this lookup fails only when the ID is absent.
            View ladInnerSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ladInnerSeparator == null) {
                break missingId;
            }
            id = R.id.deliveryCostWrapper;
            LinearLayout deliveryCostWrapper = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCostWrapper == null) {
                break missingId;
            }
            id = R.id.slotDate;
            TextView slotDate = ViewBindings.findChildViewById(rootView, id);
            if (slotDate == null) {
                break missingId;
            }
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.phoneNumberWrapper;
            LinearLayout phoneNumberWrapper = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberWrapper == null) {
                break missingId;
            }
            id = R.id.secondaryStoreView;
            LinearLayout secondaryStoreView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryStoreView == null) {
                break missingId;
            }
            id = R.id.addressView;
            LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }
            id = R.id.openingHoursView;
            LinearLayout openingHoursView = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursView == null) {
                break missingId;
            }
            id = R.id.expandToggle;
            LinearLayout expandToggle = ViewBindings.findChildViewById(rootView, id);
            if (expandToggle == null) {
                break missingId;
            }
            id = R.id.expandWrapper;
            LinearLayout expandWrapper = ViewBindings.findChildViewById(rootView, id);
            if (expandWrapper == null) {
                break missingId;
            }
            id = R.id.ivArrow;
            // Last lookup. Passing it means all twenty-five views were found.
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            // The cast requires the root passed to bind to be a LinearLayout, or it throws
            // ClassCastException.
            return new HomePageFooterBinding((LinearLayout) rootView, summaryText, nextSlotAvailable, driveWrapper, ladWrapper, bookASlotWrapper, slotAlreadyBookedWrapper, deliveryTimeText, deliveryTimeWrapper, serviceCostList, deliveryCostList, phoneNumberText, storeIcon, typeText, storeNameText, ladInnerSeparator, deliveryCostWrapper, slotDate, addressText, phoneNumberWrapper, secondaryStoreView, addressView, openingHoursView, expandToggle, expandWrapper, ivArrow);
        }
        // Turns the failing numeric ID into its package:type/entry name, then throws
        // NullPointerException with that name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
