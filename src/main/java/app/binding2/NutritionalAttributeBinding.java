/*
 * View binding of nutritional_attribute, a LinearLayout row with attribute, gml and percent text
 * views, its ids coming from app.res.LayoutIds and ViewResourceIds. inflate builds the row and
 * calls bind, which checks the three children in that order.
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

/**
 * Binding for nutritional_attribute: one row of the nutrition table.
 */
public final
class NutritionalAttributeBinding implements ViewBinding {

    private final LinearLayout v;
    public final TextView attribute;
    public final TextView gml;
    public final TextView percent;

    private NutritionalAttributeBinding(LinearLayout v, TextView attribute, TextView gml, TextView percent) {
        this.v = v;
        this.attribute = attribute;
        this.gml = gml;
        this.percent = percent;
    }

    public static
    NutritionalAttributeBinding bind(final View v) {
        // Each nested if sets id before its lookup, so at the throw id is that of the first
        // missing view: with attribute and gml found but percent absent, the message names
        // ViewResourceIds.percent.
        int id = ViewResourceIds.attribute;
        final TextView attribute = (TextView) ViewBindings.findChildViewById(v, id);
        if (attribute != null) {
            id = ViewResourceIds.gml;
            final TextView gml = (TextView) ViewBindings.findChildViewById(v, id);
            if (gml != null) {
                id = ViewResourceIds.percent;
                final TextView percent = (TextView) ViewBindings.findChildViewById(v, id);
                if (percent != null) {
                    // Only the innermost branch returns; the cast requires the row's root to be a
                    // LinearLayout.
                    return new NutritionalAttributeBinding((LinearLayout) v, attribute, gml, percent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                 .getResourceName(id)));
    }

    public static
    NutritionalAttributeBinding inflate(final LayoutInflater inflater,
                                        final ViewGroup parent,
                                        final boolean attachToParent) {
        // The parent lends layout params only; attaching happens below when asked, which needs a
        // non-null parent.
        final View view = inflater.inflate(LayoutIds.nutritional_attribute, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    LinearLayout getRoot() { return v; }

}
