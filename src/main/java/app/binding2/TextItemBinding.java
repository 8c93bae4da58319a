/*
 * Binds a layout that is a single TextView, exposed both as the root and as text; inflate builds
 * it, and bind only checks and casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final
class TextItemBinding implements ViewBinding {

    private final TextView v;
    public final TextView text;

    private TextItemBinding(TextView v, TextView text) {
        this.v = v;
        this.text = text;
    }

    public static
    TextItemBinding bind(View v) {
        // Casting null would succeed, so this check keeps a null root out of the binding; a root
        // that is not a TextView throws ClassCastException on the cast.
        if (v == null)
            throw new NullPointerException("rootView");
        final TextView item = (TextView) v;
        return new TextItemBinding(item, item);
    }

    public static
    TextItemBinding inflate(final LayoutInflater inflater,
                            final ViewGroup parent,
                            final boolean attachToParent) {
        final View view = inflater.inflate(LayoutIds.text_item, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    TextView getRoot() { return v; }

}
