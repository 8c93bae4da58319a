/*
 * Holds the views of a pull-to-refresh list layout whose root is a SwipeRefreshLayout containing a
 * ConstraintLayout, a RecyclerView and a shimmer placeholder. bind finds the three children in
 * order and throws with the name of the first id it cannot find. inflate creates the layout and
 * hands it to bind.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class RefreshRecyclerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind, cast to SwipeRefreshLayout and returned by getRoot.
     */
    @NonNull
    private final SwipeRefreshLayout mRootView;

    @NonNull
    public final ConstraintLayout layoutContainer;

    /**
     * The same object as mRootView. bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Filled from the view whose id is ViewIds.recyclerList, an id not named after this field.
     */
    @NonNull
    public final RecyclerView recyclerOrders;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private RefreshRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ConstraintLayout layoutContainer, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerOrders, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.mRootView = rootView;
        this.layoutContainer = layoutContainer;
        this.swipeRefresh = swipeRefresh;
        this.recyclerOrders = recyclerOrders;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the throw below names the child that was not found.
        missingId: {
            id = ViewIds.layoutContainer;
            ConstraintLayout layoutContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            // This step has no lookup and no null check. If the root is not a SwipeRefreshLayout,
            // the cast throws ClassCastException instead of the missing-view exception.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = ViewIds.recyclerList;
            RecyclerView recyclerOrders = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrders == null) {
                break missingId;
            }

            id = ViewIds.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as mRootView and once as swipeRefresh.
            return new RefreshRecyclerBinding((SwipeRefreshLayout) rootView, layoutContainer, swipeRefresh, recyclerOrders, shimmerLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters but attach is false. With attachToParent true
        // the view is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutRefreshRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
