/*
 * Holds typed references to the views of the plp_selected_filters layout: a LinearLayout root, a
 * RecyclerView and a TextView. Both inflate overloads end in bind, which looks each child up by id
 * and either returns a binding whose fields are all non-null or throws before building one.
 * Callers keep the binding and show getRoot.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.online.R;

public final class PlpSelectedFiltersBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSelectedFilters;

    @NonNull
    public final TextView tvSelectedFiltersCount;

    private PlpSelectedFiltersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelectedFilters, @NonNull TextView tvSelectedFiltersCount) {
        this.rootView = rootView;
        this.rvSelectedFilters = rvSelectedFilters;
        this.tvSelectedFiltersCount = tvSelectedFiltersCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlpSelectedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlpSelectedFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens separately below, and attachToParent true needs a non-null parent
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.plp_selected_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlpSelectedFiltersBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves the id of the first
        // missing view for the error message. Views after it are not checked.
        missingId: {
            id = R.id.rvSelectedFilters;
            RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedFilters == null) {
                break missingId;
            }
            id = R.id.tvSelectedFiltersCount;
            TextView tvSelectedFiltersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFiltersCount == null) {
                break missingId;
            }
            return new PlpSelectedFiltersBinding((LinearLayout) rootView, rvSelectedFilters, tvSelectedFiltersCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
