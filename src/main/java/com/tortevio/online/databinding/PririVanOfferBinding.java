/*
 * Binds the priri_van_offer layout: a ConstraintLayout with the add-to-cart control, wishlist and
 * show-price buttons, price texts, an offers RecyclerView and several included sub-layouts. bind
 * walks the required ids in a fixed order and keeps the id of each lookup, so the first one not
 * found is named in the thrown NullPointerException. Included layouts are found as plain Views and
 * passed at once to the bind of PdpVariantBinding, PdpDiscountBinding or PdpSubstitutionBinding.
 * Their fields are therefore nested bindings rather than views.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.design.view.AddToCartView;
import com.tortevio.online.R;

public final class PririVanOfferBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AddToCartView addToCartView;

    @NonNull
    public final MaterialButton btAddWishlist;

    @NonNull
    public final MaterialButton btShowPrice;

    /**
     * The colour and size variant rows share the PdpVariantBinding type. Each is bound from its
     * own include id, so two separate instances are kept.
     */
    @NonNull
    public final PdpVariantBinding layoutColorVariant;

    @NonNull
    public final PdpVariantBinding layoutSizeVariant;

    /**
     * The first and second discount blocks both use PdpDiscountBinding, bound from different
     * include ids.
     */
    @NonNull
    public final PdpDiscountBinding layoutFirstDiscount;

    @NonNull
    public final PdpDiscountBinding layoutSecondDiscount;

    /**
     * This is a plain LinearLayout, not a nested binding: only its own view is looked up, and its
     * children are not checked.
     */
    @NonNull
    public final LinearLayout layoutFlapDiscount;

    @NonNull
    public final PdpSubstitutionBinding layoutSubstitution;

    @NonNull
    public final Group priceGroup;

    @NonNull
    public final RecyclerView rvOffers;

    @NonNull
    public final TextView textOldPriceProduct;

    @NonNull
    public final TextView textPriceProduct;

    @NonNull
    public final TextView textPriceUnitProduct;

    /**
     * The constructor is private, so instances only come from bind, which has already checked
     * every argument for null.
     */
    private PririVanOfferBinding(@NonNull ConstraintLayout rootView, @NonNull AddToCartView addToCartView, @NonNull MaterialButton btAddWishlist, @NonNull MaterialButton btShowPrice, @NonNull PdpVariantBinding layoutColorVariant, @NonNull PdpVariantBinding layoutSizeVariant, @NonNull PdpDiscountBinding layoutFirstDiscount, @NonNull PdpDiscountBinding layoutSecondDiscount, @NonNull LinearLayout layoutFlapDiscount, @NonNull PdpSubstitutionBinding layoutSubstitution, @NonNull Group priceGroup, @NonNull RecyclerView rvOffers, @NonNull TextView textOldPriceProduct, @NonNull TextView textPriceProduct, @NonNull TextView textPriceUnitProduct) {
        this.rootView = rootView;
        this.addToCartView = addToCartView;
        this.btAddWishlist = btAddWishlist;
        this.btShowPrice = btShowPrice;
        this.layoutColorVariant = layoutColorVariant;
        this.layoutSizeVariant = layoutSizeVariant;
        this.layoutFirstDiscount = layoutFirstDiscount;
        this.layoutSecondDiscount = layoutSecondDiscount;
        this.layoutFlapDiscount = layoutFlapDiscount;
        this.layoutSubstitution = layoutSubstitution;
        this.priceGroup = priceGroup;
        this.rvOffers = rvOffers;
        this.textOldPriceProduct = textOldPriceProduct;
        this.textPriceProduct = textPriceProduct;
        this.textPriceUnitProduct = textPriceUnitProduct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PririVanOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PririVanOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so a given parent only shapes the layout
        // params. attachToParent true then adds the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.priri_van_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PririVanOfferBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block every break jumps past the return to the error code, with id
        // still holding the id whose lookup returned null.
        missingId: {
            id = R.id.addToCartView;
            AddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
            if (addToCartView == null) {
                break missingId;
            }
            id = R.id.btAddWishlist;
            MaterialButton btAddWishlist = ViewBindings.findChildViewById(rootView, id);
            if (btAddWishlist == null) {
                break missingId;
            }
            id = R.id.btShowPrice;
            MaterialButton btShowPrice = ViewBindings.findChildViewById(rootView, id);
            if (btShowPrice == null) {
                break missingId;
            }
            id = R.id.layoutColorVariant;
            // The include is first checked for presence by its own id. A missing include therefore
            // reports layoutColorVariant, while a failure inside it comes from
            // PdpVariantBinding.bind and is not caught here.
            View layoutColorVariant = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorVariant == null) {
                break missingId;
            }
            // Nested binds run as soon as their include is found, so an error in an early include
            // is thrown before any later id is looked up.
            PdpVariantBinding binding_layoutColorVariant = PdpVariantBinding.bind(layoutColorVariant);
            id = R.id.layoutSizeVariant;
            View layoutSizeVariant = ViewBindings.findChildViewById(rootView, id);
            if (layoutSizeVariant == null) {
                break missingId;
            }
            PdpVariantBinding binding_layoutSizeVariant = PdpVariantBinding.bind(layoutSizeVariant);
            id = R.id.layoutFirstDiscount;
            View layoutFirstDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstDiscount == null) {
                break missingId;
            }
            PdpDiscountBinding binding_layoutFirstDiscount = PdpDiscountBinding.bind(layoutFirstDiscount);
            id = R.id.layoutSecondDiscount;
            View layoutSecondDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecondDiscount == null) {
                break missingId;
            }
            PdpDiscountBinding binding_layoutSecondDiscount = PdpDiscountBinding.bind(layoutSecondDiscount);
            id = R.id.layoutFlapDiscount;
            // The generic lookup is assigned straight to LinearLayout. A view with this id of
            // another type fails with a ClassCastException at the assignment, not at the null
            // check.
            LinearLayout layoutFlapDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlapDiscount == null) {
                break missingId;
            }
            id = R.id.layoutSubstitution;
            View layoutSubstitution = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubstitution == null) {
                break missingId;
            }
            PdpSubstitutionBinding binding_layoutSubstitution = PdpSubstitutionBinding.bind(layoutSubstitution);
            id = R.id.priceGroup;
            Group priceGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
                break missingId;
            }
            id = R.id.rvOffers;
            RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
            if (rvOffers == null) {
                break missingId;
            }
            id = R.id.textOldPriceProduct;
            TextView textOldPriceProduct = ViewBindings.findChildViewById(rootView, id);
            if (textOldPriceProduct == null) {
                break missingId;
            }
            id = R.id.textPriceProduct;
            TextView textPriceProduct = ViewBindings.findChildViewById(rootView, id);
            if (textPriceProduct == null) {
                break missingId;
            }
            id = R.id.textPriceUnitProduct;
            TextView textPriceUnitProduct = ViewBindings.findChildViewById(rootView, id);
            if (textPriceUnitProduct == null) {
                break missingId;
            }
            // This line is reached only when all fourteen lookups found a view. The root is cast
            // to ConstraintLayout, so a different root type throws ClassCastException.
            return new PririVanOfferBinding((ConstraintLayout) rootView, addToCartView, btAddWishlist, btShowPrice, binding_layoutColorVariant, binding_layoutSizeVariant, binding_layoutFirstDiscount, binding_layoutSecondDiscount, layoutFlapDiscount, binding_layoutSubstitution, priceGroup, rvOffers, textOldPriceProduct, textPriceProduct, textPriceUnitProduct);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
