/*
 * Holds the views of the order list layout: a ConstraintLayout root, an included header bound
 * through ButtonsBindingBase, a content LinearLayout, a RecyclerView and a shimmer placeholder.
 * bind looks up each required child in a fixed order. It either builds the binding or throws an
 * exception naming the first id it could not find. inflate creates the layout and passes it
 * through bind.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import app.ui.binding5.ButtonsBindingBase;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class OrderListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Binding of the included header, built from the view whose id is includeHeader.
     */
    @NonNull
    public final ButtonsBindingBase includeHeader;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Looked up through ViewIds.shimmerLayout, an id not named after this field.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLoading;

    private OrderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonsBindingBase includeHeader, @NonNull LinearLayout layoutContent,
            @NonNull RecyclerView recyclerList, @NonNull ShimmerFrameLayout shimmerLoading) {
        this.mRootView = rootView;
        this.includeHeader = includeHeader;
        this.layoutContent = layoutContent;
        this.recyclerList = recyclerList;
        this.shimmerLoading = shimmerLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static OrderListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup. On a break, id still holds the id that was not
        // found, so the exception names it.
        missingId: {
            id = ViewIds.includeHeader;
            View includeHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The header binding is created as soon as its view is found, before the remaining
            // lookups run.
            ButtonsBindingBase includeHeaderBinding = ButtonsBindingBase.bind(includeHeader);

            id = ViewIds.layoutContent;
            LinearLayout layoutContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = ViewIds.recyclerList;
            RecyclerView recyclerList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = ViewIds.shimmerLayout;
            ShimmerFrameLayout shimmerLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerLoading == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so binding a view of another type throws
            // ClassCastException after all lookups succeed.
            return new OrderListBinding((ConstraintLayout) rootView, includeHeaderBinding, layoutContent,
                    recyclerList, shimmerLoading);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no parent-derived layout parameters, and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters, but attach is false.
        // When attachToParent is true the view is added afterwards, which requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.layoutOrderList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
