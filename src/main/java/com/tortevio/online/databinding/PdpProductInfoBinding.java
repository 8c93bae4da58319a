/*
 * Binds the pdp_product_info layout, whose root is a ConstraintLayout, into one object holding its
 * views. bind resolves eighteen ids under the root in a fixed order. Six of them are roots of
 * sub-layouts, which are handed straight to PdpVariantBinding, PdpSubstitutionBinding,
 * PdpRestrictedBinding or PdpDiscountBinding, so their own children become fields of nested
 * bindings. A missing view at either level ends the call with an exception and no instance.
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
import com.tortevio.design.view.PopInPromoView;
import com.tortevio.online.R;

public final class PdpProductInfoBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout, unlike the LinearLayout roots of the nested bindings; bind casts
     * the root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PopInPromoView popInPromo;

    @NonNull
    public final RecyclerView rvOffers;

    @NonNull
    public final MaterialButton btAddWishlist;

    /**
     * Two fields share this binding type, and each wraps its own subtree. This keeps the variant
     * children that have equal ids in both copies apart.
     */
    @NonNull
    public final PdpVariantBinding layoutColorVariant;

    @NonNull
    public final PdpVariantBinding layoutSizeVariant;

    @NonNull
    public final MaterialButton btShowPrice;

    @NonNull
    public final TextView textLabelExpiryDate;

    @NonNull
    public final Group priceGroup;

    @NonNull
    public final TextView textPriceProduct;

    @NonNull
    public final TextView textOldPriceProduct;

    @NonNull
    public final TextView textPriceUnitProduct;

    @NonNull
    public final AddToCartView addToCartView;

    @NonNull
    public final PdpSubstitutionBinding layoutSubstitution;

    @NonNull
    public final LinearLayout layoutFlapDiscount;

    @NonNull
    public final TextView tvPriceLabel;

    @NonNull
    public final PdpRestrictedBinding layoutRestricted;

    /**
     * The first and second discounts are separate PdpDiscountBinding instances built from the two
     * found subtrees, so each discountLabel and discountValue pair belongs to only one of them.
     */
    @NonNull
    public final PdpDiscountBinding layoutDiscountFirst;

    @NonNull
    public final PdpDiscountBinding layoutDiscountSecond;

    /**
     * Stores every reference unchanged. It is private, so only bind supplies the values, each
     * already checked to be non-null.
     */
    private PdpProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull PopInPromoView popInPromo, @NonNull RecyclerView rvOffers, @NonNull MaterialButton btAddWishlist, @NonNull PdpVariantBinding layoutColorVariant, @NonNull PdpVariantBinding layoutSizeVariant, @NonNull MaterialButton btShowPrice, @NonNull TextView textLabelExpiryDate, @NonNull Group priceGroup, @NonNull TextView textPriceProduct, @NonNull TextView textOldPriceProduct, @NonNull TextView textPriceUnitProduct, @NonNull AddToCartView addToCartView, @NonNull PdpSubstitutionBinding layoutSubstitution, @NonNull LinearLayout layoutFlapDiscount, @NonNull TextView tvPriceLabel, @NonNull PdpRestrictedBinding layoutRestricted, @NonNull PdpDiscountBinding layoutDiscountFirst, @NonNull PdpDiscountBinding layoutDiscountSecond) {
        this.rootView = rootView;
        this.popInPromo = popInPromo;
        this.rvOffers = rvOffers;
        this.btAddWishlist = btAddWishlist;
        this.layoutColorVariant = layoutColorVariant;
        this.layoutSizeVariant = layoutSizeVariant;
        this.btShowPrice = btShowPrice;
        this.textLabelExpiryDate = textLabelExpiryDate;
        this.priceGroup = priceGroup;
        this.textPriceProduct = textPriceProduct;
        this.textOldPriceProduct = textOldPriceProduct;
        this.textPriceUnitProduct = textPriceUnitProduct;
        this.addToCartView = addToCartView;
        this.layoutSubstitution = layoutSubstitution;
        this.layoutFlapDiscount = layoutFlapDiscount;
        this.tvPriceLabel = tvPriceLabel;
        this.layoutRestricted = layoutRestricted;
        this.layoutDiscountFirst = layoutDiscountFirst;
        this.layoutDiscountSecond = layoutDiscountSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attachToParent is true. The explicit addView then
        // adds the view, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.pdp_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpProductInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block runs the lookups top to bottom, and the first null breaks out with id
        // naming that view. For example, if popInPromo, rvOffers and btAddWishlist are found but
        // layoutColorVariant is not, id is R.id.layoutColorVariant and the message ends in
        // id/layoutColorVariant.
        missingId: {
            id = R.id.popInPromo;
            PopInPromoView popInPromo = ViewBindings.findChildViewById(rootView, id);
            if (popInPromo == null) {
                break missingId;
            }
            id = R.id.rvOffers;
            RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
            if (rvOffers == null) {
                break missingId;
            }
            id = R.id.btAddWishlist;
            MaterialButton btAddWishlist = ViewBindings.findChildViewById(rootView, id);
            if (btAddWishlist == null) {
                break missingId;
            }
            id = R.id.layoutColorVariant;
            // Fetched as a plain View because only its presence is checked here. The type of its
            // root is enforced by the cast inside PdpVariantBinding.bind.
            View layoutColorVariant = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorVariant == null) {
                break missingId;
            }
            // The sub-layout is bound right after it is found. A child missing inside it therefore
            // throws from PdpVariantBinding.bind, naming that inner id such as tvVariantLabel,
            // before any later view of this layout is looked up.
            PdpVariantBinding binding_layoutColorVariant = PdpVariantBinding.bind(layoutColorVariant);
            id = R.id.layoutSizeVariant;
            View layoutSizeVariant = ViewBindings.findChildViewById(rootView, id);
            if (layoutSizeVariant == null) {
                break missingId;
            }
            // This bind searches only under layoutSizeVariant, so its tvVariantLabel and the other
            // variant children are found here and not in the color variant above.
            PdpVariantBinding binding_layoutSizeVariant = PdpVariantBinding.bind(layoutSizeVariant);
            id = R.id.btShowPrice;
            MaterialButton btShowPrice = ViewBindings.findChildViewById(rootView, id);
            if (btShowPrice == null) {
                break missingId;
            }
            id = R.id.textLabelExpiryDate;
            TextView textLabelExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (textLabelExpiryDate == null) {
                break missingId;
            }
            id = R.id.priceGroup;
            // Group is a ConstraintLayout helper widget, but it is looked up and required like the
            // other views.
            Group priceGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
                break missingId;
            }
            id = R.id.textPriceProduct;
            TextView textPriceProduct = ViewBindings.findChildViewById(rootView, id);
            if (textPriceProduct == null) {
                break missingId;
            }
            id = R.id.textOldPriceProduct;
            TextView textOldPriceProduct = ViewBindings.findChildViewById(rootView, id);
            if (textOldPriceProduct == null) {
                break missingId;
            }
            id = R.id.textPriceUnitProduct;
            TextView textPriceUnitProduct = ViewBindings.findChildViewById(rootView, id);
            if (textPriceUnitProduct == null) {
                break missingId;
            }
            id = R.id.addToCartView;
            // The id lookup is scoped to this root, so the same id name used in
            // PdpStickyAddToCartBinding never refers to the same view.
            AddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
            if (addToCartView == null) {
                break missingId;
            }
            id = R.id.layoutSubstitution;
            View layoutSubstitution = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubstitution == null) {
                break missingId;
            }
            // PdpSubstitutionBinding.bind requires tvProductSubstitutable under this subtree, or
            // it throws its own exception.
            PdpSubstitutionBinding binding_layoutSubstitution = PdpSubstitutionBinding.bind(layoutSubstitution);
            id = R.id.layoutFlapDiscount;
            LinearLayout layoutFlapDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlapDiscount == null) {
                break missingId;
            }
            id = R.id.tvPriceLabel;
            TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLabel == null) {
                break missingId;
            }
            id = R.id.layoutRestricted;
            View layoutRestricted = ViewBindings.findChildViewById(rootView, id);
            if (layoutRestricted == null) {
                break missingId;
            }
            // PdpRestrictedBinding.bind checks no children; it only needs the found view to be a
            // LinearLayout.
            PdpRestrictedBinding binding_layoutRestricted = PdpRestrictedBinding.bind(layoutRestricted);
            id = R.id.layoutDiscountFirst;
            View layoutDiscountFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscountFirst == null) {
                break missingId;
            }
            // Same rule as for the variants: both discount subtrees must contain discountLabel and
            // discountValue, or PdpDiscountBinding.bind throws and names the inner id.
            PdpDiscountBinding binding_layoutDiscountFirst = PdpDiscountBinding.bind(layoutDiscountFirst);
            id = R.id.layoutDiscountSecond;
            View layoutDiscountSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscountSecond == null) {
                break missingId;
            }
            PdpDiscountBinding binding_layoutDiscountSecond = PdpDiscountBinding.bind(layoutDiscountSecond);
            // Reached only when all eighteen lookups and all six nested binds succeeded. The root
            // cast requires a ConstraintLayout.
            return new PdpProductInfoBinding((ConstraintLayout) rootView, popInPromo, rvOffers, btAddWishlist, binding_layoutColorVariant, binding_layoutSizeVariant, btShowPrice, textLabelExpiryDate, priceGroup, textPriceProduct, textOldPriceProduct, textPriceUnitProduct, addToCartView, binding_layoutSubstitution, layoutFlapDiscount, tvPriceLabel, binding_layoutRestricted, binding_layoutDiscountFirst, binding_layoutDiscountSecond);
        }
        // The nested bind calls never change id and throw on their own, so here id is always one
        // of the ids assigned in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
