/*
 * Holds typed references to the six child views of a card layout whose root is a CardView, so
 * callers look each view up only once. The class has no inflate method, so the caller inflates the
 * layout and passes its root to bind, which is the only way to build an instance. bind finds each
 * child by its ViewIds entry. It stops at the first missing one with a NullPointerException naming
 * that resource, then casts the root to CardView.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for a card item layout. */
public final class CardItemBinding implements ViewBinding {
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView totalView;
    private final CardView rootView;

    /**
     * Private, so every instance comes from bind with all six views already checked as non-null.
     */
    private CardItemBinding(CardView root, TextView titleView, ImageView imageView,
            TextView subtitleView, TextView priceView, TextView quantityView,
            TextView totalView) {
        this.rootView = root;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.totalView = totalView;
    }

    @Override public CardView getRoot() { return rootView; }

    public static CardItemBinding bind(View root) {
        // id is set inline in each lookup so the shared error message can name the resource that
        // just failed.
        int id;
        // Each cast throws ClassCastException if the view under that ID is not of the field's
        // type.
        TextView title = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.title_view);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, id = ViewIds.image_view);
        if (image == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.subtitle_view);
        if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView price = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.price_view);
        if (price == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView quantity = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.quantity_view);
        if (quantity == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView total = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.total_view);
        if (total == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // The root is cast only after all six children are found, so a non-CardView root fails
        // here with ClassCastException rather than at a lookup.
        return new CardItemBinding((CardView) root, title, image, subtitle, price, quantity, total);
    }
}
