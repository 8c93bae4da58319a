/*
 * Binds the card_item layout, a card view holding an image and a title, into typed fields. inflate
 * creates the view unattached and passes it to bind. bind checks the children in order, image
 * first and then title, and throws naming the first one it cannot find.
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

public final class CardItemBinding implements ViewBinding {

    private final CardView rootView;

    public final CardView cardView;

    public final ImageView image;

    public final TextView title;

    private CardItemBinding(final CardView rootView,
        final CardView cardView, final ImageView image,
        final TextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardItemBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, parent must be
        // non-null.
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding bind(final View rootView) {
        // The root itself must be a CardView. It is stored both as the root and as the cardView
        // field, so the two refer to the same view.
        final CardView cardView = (CardView) rootView;

        final int id = com.tortevio.catalog.R.id.card_image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            final int id2 = com.tortevio.catalog.R.id.card_title;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (title != null) {
                return new CardItemBinding(cardView, cardView, image, title);
            }
            // Reached only when the image was found but the title was not, so the message names
            // card_title.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources()
                    .getResourceName(id2)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
