/*
 * Binds a ConstraintLayout-rooted layout with a required title and subtitle, and exposes the root
 * both through getRoot and as container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class PairTextBinding implements ViewBinding {

    private final ConstraintLayout v;
    /**
     * Same object as v; no separate container view is looked up.
     */
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView subtitle;

    private PairTextBinding(ConstraintLayout v,
                            ConstraintLayout container,
                            TextView title,
                            TextView subtitle) {
        this.v = v;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static
    PairTextBinding bind(final View v) {
        // Casting first means a root of the wrong type fails with ClassCastException before any
        // missing text view is reported.
        final ConstraintLayout container = (ConstraintLayout) v;
        // id moves to the subtitle id only after the title is found, so the exception names
        // whichever text view is missing first.
        int id = ViewResourceIds.pair_text_title;
        final TextView title = (TextView) ViewBindings.findChildViewById(v, id);
        if (title != null) {
            id = ViewResourceIds.pair_text_subtitle;
            final TextView subtitle = (TextView) ViewBindings.findChildViewById(v, id);
            if (subtitle != null) {
                return new PairTextBinding(container, container, title, subtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                         .getResourceName(id)));
    }

    public static
    PairTextBinding inflate(final LayoutInflater inflater,
                            final ViewGroup parent,
                            final boolean attachToParent) {
        // Inflated unattached; addView attaches when requested and requires a non-null parent.
        final View view = inflater.inflate(LayoutIds.pair_text, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
