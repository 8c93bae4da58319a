/*
 * Keeps typed references to the four views the fragment_order_list layout must contain beneath its
 * FrameLayout root. bind looks up clContent, rvOrders, shimmer and swipeRefresh in that order and
 * stops at the first absent one, throwing with its resource name; otherwise it passes all four to
 * the private constructor. inflate only creates the view tree and then defers to bind.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortevio.order.R;

public final class FragmentOrderListBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, and typed as FrameLayout because bind casts the root to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RecyclerView rvOrders;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private so every instance comes from bind, which leaves all four fields non-null.
     */
    private FragmentOrderListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvOrders, @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.rvOrders = rvOrders;
        this.shimmer = shimmer;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only provides layout params; with attachToParent true,
        // parent must not be null for addView.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        // After a break, id still holds the id that failed; e.g. with clContent present but
        // rvOrders absent, it equals R.id.rvOrders.
        int id;
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.rvOrders;
            RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvOrders == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new FragmentOrderListBinding((FrameLayout) rootView, clContent, rvOrders, shimmer, swipeRefresh);
        }
        // Converts the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
