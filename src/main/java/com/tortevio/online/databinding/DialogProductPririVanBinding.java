/*
 * Binds the dialog_product_priri_van layout, a CoordinatorLayout root with seventeen children held
 * as typed fields. inflate creates the tree unattached, optionally adds it to parent, and hands
 * the root to bind. bind resolves each id in field order. For the two included sub-layouts, stats
 * and productOffer, it finds their root as a plain View and wraps it with PririVanStatsBinding or
 * PririVanOfferBinding, so their inner views are reached through those nested bindings. Only a
 * complete set produces a binding; the first missing id ends the lookups with an exception naming
 * it.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.online.R;

public final class DialogProductPririVanBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView flap;

    @NonNull
    public final ImageView imageProduct;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout ratingContainerProduct;

    @NonNull
    public final TextView ratingCount;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Binding of the included stats sub-layout, not a view; its root is found by id and bound
     * separately.
     */
    @NonNull
    public final PririVanStatsBinding stats;

    @NonNull
    public final TextView tvOfferCgv;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final ImageView btClose;

    /**
     * Same for the productOffer include, bound through PririVanOfferBinding.
     */
    @NonNull
    public final PririVanOfferBinding productOffer;

    /**
     * Distinct from ratingBar: a second RatingBar with its own id, and bind requires both.
     */
    @NonNull
    public final RatingBar ratingBarProduct;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvRatingCount;

    /**
     * Parameter order must match the constructor call at the end of bind, since several arguments
     * share a type, such as the many TextViews, and a swap would still compile.
     */
    private DialogProductPririVanBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull TextView flap, @NonNull ImageView imageProduct, @NonNull TextView labelOne, @NonNull RatingBar ratingBar, @NonNull LinearLayout ratingContainerProduct, @NonNull TextView ratingCount, @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmer, @NonNull PririVanStatsBinding stats, @NonNull TextView tvOfferCgv, @NonNull TextView tvSellerName, @NonNull ImageView btClose, @NonNull PririVanOfferBinding productOffer, @NonNull RatingBar ratingBarProduct, @NonNull TextView tvProductName, @NonNull TextView tvRatingCount) {
        this.rootView = rootView;
        this.fab = fab;
        this.flap = flap;
        this.imageProduct = imageProduct;
        this.labelOne = labelOne;
        this.ratingBar = ratingBar;
        this.ratingContainerProduct = ratingContainerProduct;
        this.ratingCount = ratingCount;
        this.scrollView = scrollView;
        this.shimmer = shimmer;
        this.stats = stats;
        this.tvOfferCgv = tvOfferCgv;
        this.tvSellerName = tvSellerName;
        this.btClose = btClose;
        this.productOffer = productOffer;
        this.ratingBarProduct = ratingBarProduct;
        this.tvProductName = tvProductName;
        this.tvRatingCount = tvRatingCount;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductPririVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductPririVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, which bind casts to CoordinatorLayout;
        // attachToParent true then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_product_priri_van, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductPririVanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id first, so a break leaves id naming the view that was not found;
            // lookups stop at the first miss.
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.flap;
            TextView flap = ViewBindings.findChildViewById(rootView, id);
            if (flap == null) {
                break missingId;
            }
            id = R.id.imageProduct;
            ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageProduct == null) {
                break missingId;
            }
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.ratingContainerProduct;
            LinearLayout ratingContainerProduct = ViewBindings.findChildViewById(rootView, id);
            if (ratingContainerProduct == null) {
                break missingId;
            }
            id = R.id.ratingCount;
            TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
            if (ratingCount == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.stats;
            // Found as a plain View because the stats id marks an included layout's root; its
            // children are resolved by PririVanStatsBinding.bind next.
            View stats = ViewBindings.findChildViewById(rootView, id);
            if (stats == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so it is evaluated even if a later
            // view such as tvOfferCgv turns out to be missing.
            PririVanStatsBinding binding_stats = PririVanStatsBinding.bind(stats);
            id = R.id.tvOfferCgv;
            TextView tvOfferCgv = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferCgv == null) {
                break missingId;
            }
            id = R.id.tvSellerName;
            TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerName == null) {
                break missingId;
            }
            id = R.id.btClose;
            ImageView btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }
            id = R.id.productOffer;
            // As with stats, the productOffer include is fetched as a View and bound by
            // PririVanOfferBinding on the next line.
            View productOffer = ViewBindings.findChildViewById(rootView, id);
            if (productOffer == null) {
                break missingId;
            }
            PririVanOfferBinding binding_productOffer = PririVanOfferBinding.bind(productOffer);
            id = R.id.ratingBarProduct;
            RatingBar ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarProduct == null) {
                break missingId;
            }
            id = R.id.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }
            id = R.id.tvRatingCount;
            TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingCount == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, with the nested bindings, not their root
            // views, in the stats and productOffer slots.
            return new DialogProductPririVanBinding((CoordinatorLayout) rootView, fab, flap, imageProduct, labelOne, ratingBar, ratingContainerProduct, ratingCount, scrollView, shimmer, binding_stats, tvOfferCgv, tvSellerName, btClose, binding_productOffer, ratingBarProduct, tvProductName, tvRatingCount);
        }
        // Example: if only tvSellerName is absent, every earlier check passes, id is
        // R.id.tvSellerName, and the message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with the prefixed resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
