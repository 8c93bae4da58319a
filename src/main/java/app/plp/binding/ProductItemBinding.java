/*
 * Binds an already-inflated view whose ConstraintLayout root holds a thumbnail image and three
 * text views: title, price and subtitle. It has no inflate method, so it is built only by bind, as
 * BarcodeScannerBinding does for its included overlay. bind checks the four children in order and
 * throws for the first one missing.
 */
package app.plp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.WebViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private; reached only from bind once all four views are found.
     */
    private ProductItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView thumbnail,
                               @NonNull TextView titleText,
                               @NonNull TextView priceText,
                               @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Looks up each required child; reports the first missing one by resource name.
    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at that view's ID; for example, a missing price text skips the
        // subtitle check and reports the price ID.
        missingId:
        {
            id = WebViewIds.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = WebViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = WebViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = WebViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; a root of another type fails here with
            // ClassCastException after all lookups succeed.
            return new ProductItemBinding((ConstraintLayout) rootView, thumbnail,
                    titleText, priceText, subtitleText);
        }
        // Throws NullPointerException, so callers such as BarcodeScannerBinding.bind pass it on
        // unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
