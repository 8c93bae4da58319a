/*
 * Binds the shimmer_list layout, a linear layout that holds a RecyclerView and a shimmer
 * placeholder layout. inflate builds it unattached and passes it to bind. bind requires the list
 * first and then the shimmer layout, and throws naming whichever is missing first.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerListBinding(final LinearLayout rootView,
        final RecyclerView recyclerView, final ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShimmerListBinding inflate(final LayoutInflater inflater) {
        // Shortcut for callers that attach the root themselves: no parent, so no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ShimmerListBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.shimmer_list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShimmerListBinding bind(final View rootView) {
        // id is updated before each lookup, so the single throw below names the view that failed.
        int id = com.tortevio.catalog.R.id.recycler_view;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = com.tortevio.catalog.R.id.shimmer_layout;
            final ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {

                // The root must be a LinearLayout; this cast happens only after both children are
                // found.
                return new ShimmerListBinding((LinearLayout) rootView, recyclerView, shimmerLayout);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
