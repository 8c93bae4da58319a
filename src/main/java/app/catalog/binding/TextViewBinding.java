/*
 * Wraps a layout whose root is a single TextView, exposed both as getRoot() and as text.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {

    private final TextView rootView;

    /**
     * Same view as rootView.
     */
    public final TextView text;

    private TextViewBinding(final TextView rootView, final TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TextViewBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        // Inflated unattached; with attachToParent true, the parent must be non-null for addView.
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextViewBinding bind(final View rootView) {
        // Only null is rejected; any root that is not a TextView throws when cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        final TextView textView = (TextView) rootView;
        return new TextViewBinding(textView, textView);
    }

}
