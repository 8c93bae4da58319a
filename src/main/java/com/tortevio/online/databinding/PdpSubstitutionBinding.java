/*
 * Gives typed access to the pdp_substitution layout, whose single required child is
 * tvProductSubstitutable. Besides being reached through its own inflate, bind is called by
 * PdpProductInfoBinding on the included substitution subtree it finds.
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

public final class PdpSubstitutionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Final and public, it always refers to the view found when bind ran.
     */
    @NonNull
    public final TextView tvProductSubstitutable;

    private PdpSubstitutionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProductSubstitutable) {
        this.rootView = rootView;
        this.tvProductSubstitutable = tvProductSubstitutable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdp_substitution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpSubstitutionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A missing child makes the block break with this id, and the code after it throws
            // naming tvProductSubstitutable. In the nested use, that exception ends
            // PdpProductInfoBinding.bind as well.
            id = R.id.tvProductSubstitutable;
            TextView tvProductSubstitutable = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSubstitutable == null) {
                break missingId;
            }
            return new PdpSubstitutionBinding((LinearLayout) rootView, tvProductSubstitutable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
