/*
 * Wraps an existing view as a LinearLayout with no child fields and no inflate method, so callers
 * must pass an already-built root to bind.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    private LinearLayoutBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearLayoutBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new LinearLayoutBinding((LinearLayout) rootView);
    }

}
