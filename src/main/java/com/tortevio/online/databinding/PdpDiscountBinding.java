/*
 * Holds the two text views of the pdp_discount layout, discountLabel and discountValue, beside
 * their LinearLayout root. inflate produces the view tree, and bind resolves both children in that
 * order and builds the instance. PdpProductInfoBinding also calls bind directly on two included
 * copies of this layout.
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
import com.tortevio.online.R;

public final class PdpDiscountBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView discountValue;

    private PdpDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView discountLabel, @NonNull TextView discountValue) {
        this.rootView = rootView;
        this.discountLabel = discountLabel;
        this.discountValue = discountValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root's own layout
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdp_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpDiscountBinding bind(@NonNull View rootView) {
        int id;
        // A missing view ends this labelled block early. id then still holds the failed lookup,
        // and the code after the block throws with its resource name.
        missingId: {
            id = R.id.discountLabel;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.discountValue;
            TextView discountValue = ViewBindings.findChildViewById(rootView, id);
            if (discountValue == null) {
                break missingId;
            }
            // Both children exist at this point; the root is cast to LinearLayout, which fails for
            // any other root type.
            return new PdpDiscountBinding((LinearLayout) rootView, discountLabel, discountValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
