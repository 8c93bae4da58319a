/*
 * Binds the priri_van_stats layout: a ConstraintLayout root with add-to-cart, wishlist and price
 * buttons, price texts, a price Group, the offerList RecyclerView and five included sub-layouts.
 * bind checks fourteen ids in order. The colour and size includes go through
 * PririVanVariantBinding.bind, the two discount includes through PririVanDiscountBinding.bind, and
 * layoutSubstitutable through PdpSubstitutionBinding.bind. The constructor runs only after every
 * lookup succeeds, so a binding never holds a null view.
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

public final class PririVanStatsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AddToCartView addToCartView;

    @NonNull
    public final MaterialButton btAddWishlist;

    @NonNull
    public final MaterialButton btShowPrice;

    /**
     * Each variant binding expects its include to be a LinearLayout holding additionalCount,
     * ivColor, label and title, as PririVanVariantBinding.bind requires.
     */
    @NonNull
    public final PririVanVariantBinding colorVariant;

    @NonNull
    public final PririVanVariantBinding sizeVariant;

    /**
     * Each discount binding expects a LinearLayout include with discountLabel and discountText
     * inside.
     */
    @NonNull
    public final PririVanDiscountBinding firstDiscount;

    @NonNull
    public final PririVanDiscountBinding secondDiscount;

    @NonNull
    public final LinearLayout layoutFlapDiscount;

    /**
     * This is bound from the layoutSubstitutable include but typed as PdpSubstitutionBinding, the
     * same type PririVanOfferBinding uses for its layoutSubstitution.
     */
    @NonNull
    public final PdpSubstitutionBinding layoutSubstitutable;

    @NonNull
    public final RecyclerView offerList;

    @NonNull
    public final Group priceGroup;

    @NonNull
    public final TextView textOldPriceProduct;

    @NonNull
    public final TextView textPriceProduct;

    @NonNull
    public final TextView textPriceUnitProduct;

    /**
     * Only bind calls this, after every argument has been found, so no null check is repeated
     * here.
     */
    private PririVanStatsBinding(@NonNull ConstraintLayout rootView, @NonNull AddToCartView addToCartView, @NonNull MaterialButton btAddWishlist, @NonNull MaterialButton btShowPrice, @NonNull PririVanVariantBinding colorVariant, @NonNull PririVanVariantBinding sizeVariant, @NonNull PririVanDiscountBinding firstDiscount, @NonNull PririVanDiscountBinding secondDiscount, @NonNull LinearLayout layoutFlapDiscount, @NonNull PdpSubstitutionBinding layoutSubstitutable, @NonNull RecyclerView offerList, @NonNull Group priceGroup, @NonNull TextView textOldPriceProduct, @NonNull TextView textPriceProduct, @NonNull TextView textPriceUnitProduct) {
        this.rootView = rootView;
        this.addToCartView = addToCartView;
        this.btAddWishlist = btAddWishlist;
        this.btShowPrice = btShowPrice;
        this.colorVariant = colorVariant;
        this.sizeVariant = sizeVariant;
        this.firstDiscount = firstDiscount;
        this.secondDiscount = secondDiscount;
        this.layoutFlapDiscount = layoutFlapDiscount;
        this.layoutSubstitutable = layoutSubstitutable;
        this.offerList = offerList;
        this.priceGroup = priceGroup;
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
    public static PririVanStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PririVanStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, with the parent used only for layout params, then
        // added by addView when asked. A null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.priri_van_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PririVanStatsBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that its last value is still in scope for the error
        // message after a break.
        int id;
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
            id = R.id.colorVariant;
            View colorVariant = ViewBindings.findChildViewById(rootView, id);
            if (colorVariant == null) {
                break missingId;
            }
            // Worked case: if colorVariant exists but lacks its ivColor child,
            // PririVanVariantBinding.bind throws naming ivColor. sizeVariant and the later ids are
            // then never looked up.
            PririVanVariantBinding binding_colorVariant = PririVanVariantBinding.bind(colorVariant);
            id = R.id.sizeVariant;
            View sizeVariant = ViewBindings.findChildViewById(rootView, id);
            if (sizeVariant == null) {
                break missingId;
            }
            PririVanVariantBinding binding_sizeVariant = PririVanVariantBinding.bind(sizeVariant);
            id = R.id.firstDiscount;
            View firstDiscount = ViewBindings.findChildViewById(rootView, id);
            if (firstDiscount == null) {
                break missingId;
            }
            // A discount include whose root is not a LinearLayout fails in
            // PririVanDiscountBinding.bind with a ClassCastException, not with the missing-view
            // message.
            PririVanDiscountBinding binding_firstDiscount = PririVanDiscountBinding.bind(firstDiscount);
            id = R.id.secondDiscount;
            View secondDiscount = ViewBindings.findChildViewById(rootView, id);
            if (secondDiscount == null) {
                break missingId;
            }
            PririVanDiscountBinding binding_secondDiscount = PririVanDiscountBinding.bind(secondDiscount);
            id = R.id.layoutFlapDiscount;
            // Unlike the includes around it, layoutFlapDiscount gets no nested binding, so its
            // children are not checked.
            LinearLayout layoutFlapDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlapDiscount == null) {
                break missingId;
            }
            id = R.id.layoutSubstitutable;
            View layoutSubstitutable = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubstitutable == null) {
                break missingId;
            }
            PdpSubstitutionBinding binding_layoutSubstitutable = PdpSubstitutionBinding.bind(layoutSubstitutable);
            id = R.id.offerList;
            RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
            if (offerList == null) {
                break missingId;
            }
            id = R.id.priceGroup;
            // Here priceGroup is looked up after offerList, while PririVanOfferBinding checks
            // priceGroup before rvOffers. When both are missing, the two bindings report different
            // ids.
            Group priceGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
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
            // The argument order must match the constructor's parameter order. Several parameters
            // share a type, so swapping two TextViews or two nested bindings would still compile.
            return new PririVanStatsBinding((ConstraintLayout) rootView, addToCartView, btAddWishlist, btShowPrice, binding_colorVariant, binding_sizeVariant, binding_firstDiscount, binding_secondDiscount, layoutFlapDiscount, binding_layoutSubstitutable, offerList, priceGroup, textOldPriceProduct, textPriceProduct, textPriceUnitProduct);
        }
        // This is reached only via a break, and getResourceName gives the full name of the missing
        // id for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
