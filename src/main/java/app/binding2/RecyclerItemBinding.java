/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView and a TextView, both required;
 * inflate builds the tree, and bind resolves the two children before wrapping the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class RecyclerItemBinding implements ViewBinding {

    private final ConstraintLayout v;
    public final RecyclerView recycler;
    public final TextView text;

    private RecyclerItemBinding(ConstraintLayout v, RecyclerView recycler, TextView text) {
        this.v = v;
        this.recycler = recycler;
        this.text = text;
    }

    public static
    RecyclerItemBinding bind(View v) {
        // The list is looked up first, so when both children are missing the message names
        // recycler_item_list; only once the list exists does id move to recycler_item_text.
        int id = ViewResourceIds.recycler_item_list;
        final RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(v, id);
        if (recycler != null) {
            id = ViewResourceIds.recycler_item_text;
            final TextView text = (TextView) ViewBindings.findChildViewById(v, id);
            if (text != null) {
                // The root is cast after both lookups; a root of another type throws
                // ClassCastException here.
                return new RecyclerItemBinding((ConstraintLayout) v, recycler, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                         .getResourceName(id)));
    }

    public static
    RecyclerItemBinding inflate(final LayoutInflater inflater,
                                final ViewGroup parent,
                                final boolean attachToParent) {
        // Unattached inflate; addView attaches on request and requires a non-null parent.
        final View view = inflater.inflate(LayoutIds.recycler_item, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
