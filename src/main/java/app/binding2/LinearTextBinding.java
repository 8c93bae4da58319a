/*
 * Binds a layout whose LinearLayout root holds one required TextView, reached through the text
 * field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class LinearTextBinding implements ViewBinding {

    /**
     * The same LinearLayout that was passed to bind, returned by getRoot.
     */
    private final LinearLayout v;
    public final TextView text;

    private LinearTextBinding(LinearLayout v, TextView text) {
        this.v = v;
        this.text = text;
    }

    public static
    LinearTextBinding bind(final View v) {
        final int id = ViewResourceIds.linear_text_text;
        final TextView text = (TextView) ViewBindings.findChildViewById(v, id);
        // There is a single lookup, so the message always names linear_text_text; the root cast
        // after it fails with ClassCastException if the root is not a LinearLayout.
        if (text == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                     .getResourceName(id)));
        return new LinearTextBinding((LinearLayout) v, text);
    }

    public static
    LinearTextBinding inflate(final LayoutInflater inflater,
                              final ViewGroup parent,
                              final boolean attachToParent) {
        // attachToRoot is false; addView attaches afterwards when requested and needs a non-null
        // parent.
        final View view = inflater.inflate(LayoutIds.linear_text, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    LinearLayout getRoot() { return v; }

}
