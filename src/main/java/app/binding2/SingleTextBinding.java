/*
 * Wraps a layout whose root is itself a TextView, so the root and the text field are one object
 * and no child lookup is needed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final
class SingleTextBinding implements ViewBinding {

    private final TextView v;
    public final TextView text;

    private SingleTextBinding(TextView v,
                              TextView text) {
        this.v = v;
        this.text = text;
    }

    public static
    SingleTextBinding bind(View v) {
        // Casting null would succeed, so this check is what keeps bind from returning a binding
        // that holds null; a root that is not a TextView throws ClassCastException on the cast
        // below.
        if (v == null)
            throw new NullPointerException("rootView");
        final TextView item = (TextView) v;
        return new SingleTextBinding(item, item);
    }

    public static
    SingleTextBinding inflate(final LayoutInflater inflater,
                              final ViewGroup parent,
                              final boolean attachToParent) {
        final View view = inflater.inflate(LayoutIds.single_text, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    TextView getRoot() { return v; }

}
