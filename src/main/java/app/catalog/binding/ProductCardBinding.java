/*
 * Binds the catalog_product_card layout: a card with an image, an icon and four text views for
 * title, subtitle, price and old price. inflate creates the card unattached and passes it to bind.
 * bind finds each child in a fixed order and returns a binding only when all six are present.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding implements ViewBinding {

    private final CardView rootView;

    public final ImageView image;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView oldPriceText;

    private ProductCardBinding(final CardView rootView,
        final ImageView image, final ImageView icon,
        final TextView titleText,
        final TextView subtitleText, final TextView priceText,
        final TextView oldPriceText) {
        this.rootView = rootView;
        this.image = image;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ProductCardBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the view is added with addView.
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.catalog_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductCardBinding bind(final View rootView) {
        // id is reassigned before each lookup. When a lookup fails, it still holds the id that was
        // not found, so the single throw below can name it.
        int id = com.tortevio.catalog.R.id.product_image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = com.tortevio.catalog.R.id.product_icon;
            final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = com.tortevio.catalog.R.id.product_title;
                final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = com.tortevio.catalog.R.id.product_subtitle;
                    final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = com.tortevio.catalog.R.id.product_price;
                        final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            id = com.tortevio.catalog.R.id.product_old_price;
                            final TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            // Example: if product_title is missing, id holds product_title's id
                            // and the nested ifs stop there, so the message names that resource
                            // even though image and icon were found.
                            if (oldPriceText != null) {
                                // The root must be a CardView or the cast throws; a missing child
                                // is reported before this cast is reached.
                                return new ProductCardBinding((CardView) rootView, image, icon,
                                    titleText, subtitleText, priceText, oldPriceText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
