/*
 * Binds a card layout whose ConstraintLayout root holds an image and four text views. bind looks
 * them up in a fixed order, image first and badge last, and returns a binding only when all five
 * exist; otherwise it throws with the first missing id. inflate creates the tree, attaches it if
 * asked, and hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class DetailCardBinding implements ViewBinding {

    private final ConstraintLayout v;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final TextView badge;

    private DetailCardBinding(ConstraintLayout v,
                              ImageView image,
                              TextView title,
                              TextView subtitle,
                              TextView price,
                              TextView badge) {
        this.v = v;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.badge = badge;
    }

    public static
    DetailCardBinding bind(final View v) {
        // Each found view gates the next lookup, so a missing image stops the search at once and
        // later views are never looked for.
        int id = ViewResourceIds.detail_card_image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(v, id);
        if (image != null) {
            id = ViewResourceIds.detail_card_title;
            final TextView title = (TextView) ViewBindings.findChildViewById(v, id);
            if (title != null) {
                id = ViewResourceIds.detail_card_subtitle;
                final TextView subtitle = (TextView) ViewBindings.findChildViewById(v, id);
                if (subtitle != null) {
                    id = ViewResourceIds.detail_card_price;
                    final TextView price = (TextView) ViewBindings.findChildViewById(v, id);
                    if (price != null) {
                        id = ViewResourceIds.detail_card_badge;
                        final TextView badge = (TextView) ViewBindings.findChildViewById(v, id);
                        if (badge != null) {
                            // The root cast happens after all lookups, so a root that is not a
                            // ConstraintLayout fails here with ClassCastException.
                            return new DetailCardBinding((ConstraintLayout) v,
                                    image, title,
                                    subtitle, price, badge);
                        }
                    }
                }
            }
        }
        // id names whichever lookup failed; for a missing price it still holds detail_card_price,
        // because the badge assignment was never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                 .getResourceName(id)));
    }

    public static
    DetailCardBinding inflate(final LayoutInflater inflater,
                              final ViewGroup parent,
                              final boolean attachToParent) {
        // attachToRoot is false, so attachment happens only through addView when attachToParent is
        // true, which requires a non-null parent.
        final View view = inflater.inflate(LayoutIds.detail_card, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
