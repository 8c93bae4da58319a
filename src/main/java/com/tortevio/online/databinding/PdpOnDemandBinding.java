/*
 * Wraps the pdp_on_demand layout so the tvOnDemand text view is held in a field. inflate builds
 * the views, and bind finds that one child under the root and returns a new instance with it.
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

public final class PdpOnDemandBinding implements ViewBinding {

    /**
     * Returned by getRoot; its type means bind must receive a LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOnDemand;

    private PdpOnDemandBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOnDemand) {
        this.rootView = rootView;
        this.tvOnDemand = tvOnDemand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so the inflater always returns this layout's root
        // rather than the parent.
        View root = inflater.inflate(R.layout.pdp_on_demand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpOnDemandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If tvOnDemand is absent, id keeps this value and the exception after the block
            // reports id/tvOnDemand.
            id = R.id.tvOnDemand;
            TextView tvOnDemand = ViewBindings.findChildViewById(rootView, id);
            if (tvOnDemand == null) {
                break missingId;
            }
            return new PdpOnDemandBinding((LinearLayout) rootView, tvOnDemand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
