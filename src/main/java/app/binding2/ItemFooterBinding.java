/*
 * Holds typed references to the children of a footer item layout whose root is a ConstraintLayout:
 * an action button, a shimmer placeholder, a divider and a nested recycler list. Inflation creates
 * the layout detached, adds it to the parent if requested, then passes it to bind. bind finds the
 * four children in order and throws for the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFooterBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * bind constructs the binding only after this button is found, so the field is set in every
     * instance.
     */
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private ItemFooterBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View dividerView,
            @NonNull RecyclerView itemList) {
        this.root = root;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.dividerView = dividerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        View view = inflater.inflate(LayoutIds.item_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFooterBinding bind(@NonNull View view) {
        // Stops at the first required child that is missing and reports its resource name.
        int id;
        missingId: {
            id = ViewResourceIds.footer_action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewResourceIds.footer_shimmer_layout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // Left as a plain View with no cast, so any view type under this id is accepted.
            id = ViewResourceIds.footer_divider_view;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            // Looked up last, so it is reported only when the three earlier children are present.
            id = ViewResourceIds.footer_item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            // The cast makes a ConstraintLayout root a requirement; a different root type throws
            // ClassCastException, not the missing-view exception below.
            return new ItemFooterBinding((ConstraintLayout) view, actionButton, shimmerLayout,
                    dividerView, itemList);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
