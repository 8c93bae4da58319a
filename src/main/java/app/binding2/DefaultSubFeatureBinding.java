/*
 * View binding of default_sub_feature, a LinearLayout root holding textview_title and description
 * text views, with ids taken from app.res.LayoutIds and ViewResourceIds. inflate builds the tree
 * and calls bind. bind wraps the root only when both children are found.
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
 * Binding for default_sub_feature: a sub-feature's title above its description.
 */
public final
class DefaultSubFeatureBinding implements ViewBinding {

    private final LinearLayout v;
    public final TextView textviewTitle;
    public final TextView description;

    private DefaultSubFeatureBinding(LinearLayout v, TextView textviewTitle, TextView description) {
        this.v = v;
        this.textviewTitle = textviewTitle;
        this.description = description;
    }

    public static
    DefaultSubFeatureBinding bind(final View v) {
        // id is reassigned before each lookup, so the throw below reports the title's id if it is
        // missing and the description's id otherwise.
        int id = ViewResourceIds.textview_title;
        final TextView textviewTitle = (TextView) ViewBindings.findChildViewById(v, id);
        if (textviewTitle != null) {
            id = ViewResourceIds.description;
            final TextView description = (TextView) ViewBindings.findChildViewById(v, id);
            if (description != null) {
                // Reached only when both lookups succeed; the cast expects the layout root to be a
                // LinearLayout.
                return new DefaultSubFeatureBinding((LinearLayout) v, textviewTitle, description);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                 .getResourceName(id)));
    }

    public static
    DefaultSubFeatureBinding inflate(final LayoutInflater inflater,
                                     final ViewGroup parent,
                                     final boolean attachToParent) {
        // Inflating with false keeps the parent for layout params only; a true attachToParent adds
        // the view afterwards and needs a non-null parent.
        final View view = inflater.inflate(LayoutIds.default_sub_feature, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    LinearLayout getRoot() { return v; }

}
