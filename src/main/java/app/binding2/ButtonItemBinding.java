/*
 * Binds a layout whose ConstraintLayout root holds one required MaterialButton; inflate creates
 * the tree, and bind checks for the button before wrapping the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class ButtonItemBinding implements ViewBinding {

    private final ConstraintLayout v;
    public final MaterialButton button;
    /**
     * Same object as the root v, because bind passes the cast root into both slots.
     */
    public final ConstraintLayout layout;

    private ButtonItemBinding(ConstraintLayout v,
                              MaterialButton button,
                              ConstraintLayout layout) {
        this.v = v;
        this.button = button;
        this.layout = layout;
    }

    public static
    ButtonItemBinding bind(final View v) {
        final int id = ViewResourceIds.button_item_button;
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(v, id);
        // There is only one lookup, so id stays final and the message always names
        // button_item_button.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                     .getResourceName(id)));
        }
        // The cast comes after the button check, so a missing button is reported before a wrongly
        // typed root would raise ClassCastException.
        final ConstraintLayout layout = (ConstraintLayout) v;
        return new ButtonItemBinding(layout, button, layout);
    }

    public static
    ButtonItemBinding inflate(final LayoutInflater inflater,
                              final ViewGroup parent,
                              final boolean attachToParent) {
        // attachToRoot stays false so that addView below controls attachment; parent must be
        // non-null when attachToParent is true.
        final View view = inflater.inflate(LayoutIds.button_item, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
