/*
 * Binds the store list page's layout under a FrameLayout root: a page container, the result list,
 * a shimmer placeholder and a text for the result count. Inflating and binding both end in bind.
 * bind returns a binding only when all four children are present; otherwise it throws, naming the
 * first absent view in lookup order.
 */
package com.tortevio.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortevio.storelocator.R;

public final class FragmentLocateListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerPage;

    @NonNull
    public final RecyclerView rvStoreResult;

    /**
     * A ShimmerFrameLayout, which draws an animated shimmer over its children while it is shown.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final TextView textResultNumber;

    private FragmentLocateListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerPage, @NonNull RecyclerView rvStoreResult, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView textResultNumber) {
        this.rootView = rootView;
        this.containerPage = containerPage;
        this.rvStoreResult = rvStoreResult;
        this.shimmer = shimmer;
        this.textResultNumber = textResultNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root. It is added below only when attachToParent is
        // true, and a null parent then fails.
        View root = inflater.inflate(R.layout.fragment_locate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocateListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break leaves the missing view's
        // id. If shimmer is absent, containerPage and rvStoreResult are found first, and the error
        // names shimmer.
        missingId: {
            id = R.id.containerPage;
            LinearLayout containerPage = ViewBindings.findChildViewById(rootView, id);
            if (containerPage == null) {
                break missingId;
            }
            id = R.id.rvStoreResult;
            RecyclerView rvStoreResult = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreResult == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.textResultNumber;
            TextView textResultNumber = ViewBindings.findChildViewById(rootView, id);
            if (textResultNumber == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentLocateListBinding((FrameLayout) rootView, containerPage, rvStoreResult, shimmer, textResultNumber);
        }
        // The id is turned into its resource name so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
