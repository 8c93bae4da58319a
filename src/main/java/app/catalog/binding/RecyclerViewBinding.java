/*
 * Wraps a layout whose root is itself a RecyclerView, exposing it as both getRoot() and
 * recyclerView.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {

    private final RecyclerView rootView;

    /**
     * Same object as rootView, exposed under a named field.
     */
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(final RecyclerView rootView,
        final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerViewBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        // Inflated unattached; attachToParent true needs a non-null parent for the addView call.
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerViewBinding bind(final View rootView) {
        // Only null is rejected here. There is no child lookup, and a root of another type fails
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        final RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerViewBinding(recyclerView, recyclerView);
    }

}
