/*
 * Wraps a layout whose content is inflated straight into a caller's parent and exposes the single
 * recycler view found there.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListBinding implements ViewBinding {
    private final View root;

    public final RecyclerView recyclerView;

    private ItemListBinding(@NonNull View root,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the inflated content is always attached to parent and bound
        // against it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent and returns parent
        // rather than the new view, so the result is ignored.
        inflater.inflate(LayoutIds.item_list, parent);
        // Binding against parent makes it the root that getRoot returns, and the recycler view is
        // searched among parent's descendants.
        return bind(parent);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View view) {
        // Stops at the first required child that is missing and reports its resource name.
        int id;
        missingId: {
            id = ViewResourceIds.list_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemListBinding(view, recyclerView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
