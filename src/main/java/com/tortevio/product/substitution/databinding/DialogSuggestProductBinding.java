/*
 * Maps the dialog_suggest_product layout to typed references for its fourteen required child views
 * plus its LinearLayout root. inflate builds the tree and hands the root to bind, which resolves
 * every child by id before calling the private constructor, so no binding exists with a missing
 * view. The fields are final and set once, and nothing else is stored. Holding a binding keeps all
 * of those views reachable.
 */
package com.tortevio.product.substitution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.R;

public final class DialogSuggestProductBinding implements ViewBinding {

    /**
     * This field is kept private and exposed through getRoot, which narrows the ViewBinding return
     * type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShimmerFrameLayout flShimmer;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView ivAddedToCart;

    @NonNull
    public final ImageView ivEuropeanSheet;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView tvAddedToCart;

    @NonNull
    public final TextView tvEuropeanSheet;

    @NonNull
    public final TextView tvRecommendProduct;

    /**
     * The parameters follow the lookup order in bind, which here is alphabetical by id. bind
     * passes them positionally, so a parameter order that differs from the call would mismatch
     * views of the same type.
     */
    private DialogSuggestProductBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout flShimmer, @NonNull FloatingActionButton floatingButton, @NonNull LinearLayout headerLayout, @NonNull TextView headlineView, @NonNull ImageView icon2, @NonNull ImageView icon4, @NonNull ImageView ivAddedToCart, @NonNull ImageView ivEuropeanSheet, @NonNull RecyclerView listView, @NonNull FrameLayout mainContent, @NonNull ImageView productImage, @NonNull TextView tvAddedToCart, @NonNull TextView tvEuropeanSheet, @NonNull TextView tvRecommendProduct) {
        this.rootView = rootView;
        this.flShimmer = flShimmer;
        this.floatingButton = floatingButton;
        this.headerLayout = headerLayout;
        this.headlineView = headlineView;
        this.icon2 = icon2;
        this.icon4 = icon4;
        this.ivAddedToCart = ivAddedToCart;
        this.ivEuropeanSheet = ivEuropeanSheet;
        this.listView = listView;
        this.mainContent = mainContent;
        this.productImage = productImage;
        this.tvAddedToCart = tvAddedToCart;
        this.tvEuropeanSheet = tvEuropeanSheet;
        this.tvRecommendProduct = tvRecommendProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuggestProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuggestProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's type shape the root's layout
        // params without adding the view. The addView below does the attaching, so bind always
        // receives the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.dialog_suggest_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuggestProductBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so after a break id names the absent view.
        // Control reaches the throw only through a break.
        missingId: {
            // findChildViewById searches only within rootView's children and their subtrees, so a
            // matching id on rootView itself is not found.
            id = R.id.flShimmer;
            ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
            if (flShimmer == null) {
                break missingId;
            }
            id = R.id.floatingButton;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.headlineView;
            TextView headlineView = ViewBindings.findChildViewById(rootView, id);
            if (headlineView == null) {
                break missingId;
            }
            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }
            id = R.id.ivAddedToCart;
            ImageView ivAddedToCart = ViewBindings.findChildViewById(rootView, id);
            if (ivAddedToCart == null) {
                break missingId;
            }
            id = R.id.ivEuropeanSheet;
            ImageView ivEuropeanSheet = ViewBindings.findChildViewById(rootView, id);
            if (ivEuropeanSheet == null) {
                break missingId;
            }
            // The result is assigned to a RecyclerView, so a view of another type under this id
            // throws ClassCastException here instead of causing the missing-view error.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.mainContent;
            FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.tvAddedToCart;
            TextView tvAddedToCart = ViewBindings.findChildViewById(rootView, id);
            if (tvAddedToCart == null) {
                break missingId;
            }
            id = R.id.tvEuropeanSheet;
            TextView tvEuropeanSheet = ViewBindings.findChildViewById(rootView, id);
            if (tvEuropeanSheet == null) {
                break missingId;
            }
            id = R.id.tvRecommendProduct;
            TextView tvRecommendProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendProduct == null) {
                break missingId;
            }
            // At this point all fourteen lookups have succeeded. The root is cast to LinearLayout,
            // which throws if bind was handed a different root type.
            return new DialogSuggestProductBinding((LinearLayout) rootView, flShimmer, floatingButton, headerLayout, headlineView, icon2, icon4, ivAddedToCart, ivEuropeanSheet, listView, mainContent, productImage, tvAddedToCart, tvEuropeanSheet, tvRecommendProduct);
        }
        // This is reached only through a break. For example, a layout that has no icon4 gives a
        // NullPointerException whose message ends in ":id/icon4".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
