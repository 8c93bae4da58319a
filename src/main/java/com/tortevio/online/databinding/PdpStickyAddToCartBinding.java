/*
 * Binds the pdp_sticky_add_to_cart layout. inflate builds it, and bind collects tvPrice,
 * tvOldPrice, tvCapacityDimension and addToCartView from under the LinearLayout root into one
 * instance. The four lookups run in that order, and any miss stops bind with an exception, so
 * callers get all four fields or nothing.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.design.view.AddToCartView;
import com.tortevio.online.R;

public final class PdpStickyAddToCartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvCapacityDimension;

    /**
     * An AddToCartView from the design package. It shares its id name with a field of
     * PdpProductInfoBinding, but each bind searches only its own root, so the two never mix.
     */
    @NonNull
    public final AddToCartView addToCartView;

    /**
     * Private; its values arrive from bind already checked to be non-null.
     */
    private PdpStickyAddToCartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvCapacityDimension, @NonNull AddToCartView addToCartView) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvCapacityDimension = tvCapacityDimension;
        this.addToCartView = addToCartView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpStickyAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpStickyAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root. The optional addView
        // after it requires a non-null parent.
        View root = inflater.inflate(R.layout.pdp_sticky_add_to_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpStickyAddToCartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tvOldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }
            // For example, with tvPrice and tvOldPrice present and tvCapacityDimension absent, the
            // break leaves id at R.id.tvCapacityDimension and addToCartView is never looked up.
            id = R.id.tvCapacityDimension;
            TextView tvCapacityDimension = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacityDimension == null) {
                break missingId;
            }
            id = R.id.addToCartView;
            AddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
            if (addToCartView == null) {
                break missingId;
            }
            return new PdpStickyAddToCartBinding((LinearLayout) rootView, tvPrice, tvOldPrice, tvCapacityDimension, addToCartView);
        }
        // Turns the failed id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
