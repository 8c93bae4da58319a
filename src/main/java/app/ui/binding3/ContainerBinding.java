/*
 * Wraps a layout that binds no children and exposes only its ConstraintLayout root. Both inflate
 * overloads inflate LayoutIds.container and pass the result to bind, which null-checks and casts
 * the view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for a container layout. */
public final class ContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ContainerBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    @Override public ConstraintLayout getRoot() { return rootView; }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflater has no parent layout params to apply to the inflated
        // root.
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned view is always the layout's
        // root. When attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(LayoutIds.container, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ContainerBinding bind(View root) {
        // A null root fails here with the message "rootView" before the ConstraintLayout cast is
        // tried.
        if (root == null) throw new NullPointerException("rootView");
        return new ContainerBinding((ConstraintLayout) root);
    }
}
