/*
 * Wraps the pdp_restricted layout's LinearLayout root and has no child fields, so bind performs no
 * lookups and only checks and casts the root.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortevio.online.R;

public final class PdpRestrictedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private PdpRestrictedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpRestrictedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation and only on request; a true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.pdp_restricted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpRestrictedBinding bind(@NonNull View rootView) {
        // With no lookups that could fail, this null check is the only explicit guard. A root that
        // is not a LinearLayout still fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PdpRestrictedBinding((LinearLayout) rootView);
    }
}
