/*
 * Binds a product card layout. bind resolves an image, an included info block, a LinearLayout and
 * five text views under a ConstraintLayout root, and returns a binding only once all of them
 * exist. The included block is wrapped at once by InfoBlockBinding.bind, so its children are
 * reached through layoutProduct. inflate creates the view tree, attaches it on request and passes
 * it to bind, whose NullPointerException names the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.product.databinding.InfoBlockBinding;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is stored twice, as v and as llMain, and info wraps an included layout rather than a
 * single view.
 */
public final
class ProductCardBinding implements ViewBinding {

    private final ConstraintLayout v;
    public final ImageView ivTop;
    /**
     * Holds InfoBlockBinding's view references; this class keeps no direct reference to the
     * included view itself.
     */
    public final InfoBlockBinding layoutProduct;
    public final ConstraintLayout llMain;
    public final LinearLayout llProduct;
    public final TextView tvIntroduction;
    public final TextView tvMaain;
    public final TextView tvExplanationOffer;
    public final TextView tvLegalNotice;
    public final TextView tvDeeplink;

    /**
     * The five text views are assigned by position under different names: title fills
     * tvIntroduction, subtitle fills tvMaain, price fills tvExplanationOffer, oldPrice fills
     * tvLegalNotice and badge fills tvDeeplink. These match the ids from product_card_title
     * through product_card_badge.
     */
    private ProductCardBinding(ConstraintLayout v,
                               ImageView image,
                               InfoBlockBinding info,
                               ConstraintLayout container,
                               LinearLayout layout,
                               TextView title,
                               TextView subtitle,
                               TextView price,
                               TextView oldPrice,
                               TextView badge) {
        this.v = v;
        this.ivTop = image;
        this.layoutProduct = info;
        this.llMain = container;
        this.llProduct = layout;
        this.tvIntroduction = title;
        this.tvMaain = subtitle;
        this.tvExplanationOffer = price;
        this.tvLegalNotice = oldPrice;
        this.tvDeeplink = badge;
    }

    public static
    ProductCardBinding bind(final View v) {
        // id is reassigned before each lookup so a failure reports the child being searched. For
        // example, a missing product_card_layout leaves id at that value, and the title lookups
        // are skipped.
        int id = ViewResourceIds.product_card_image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(v, id);
        if (image != null) {
            id = ViewResourceIds.product_card_info;
            final View infoView = ViewBindings.findChildViewById(v, id);
            if (infoView != null) {
                // The included view is wrapped as soon as it is found, before the remaining
                // lookups. This nested bind therefore runs even if a later child is missing and
                // the whole call then throws.
                final InfoBlockBinding info = InfoBlockBinding.bind(infoView);
                // This cast runs midway through the lookups. A root that is not a ConstraintLayout
                // fails with ClassCastException after image and info were found but before layout
                // is searched.
                final ConstraintLayout container = (ConstraintLayout) v;
                id = ViewResourceIds.product_card_layout;
                final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(v, id);
                if (layout != null) {
                    id = ViewResourceIds.product_card_title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(v, id);
                    if (title != null) {
                        id = ViewResourceIds.product_card_subtitle;
                        final TextView subtitle = (TextView) ViewBindings.findChildViewById(v, id);
                        if (subtitle != null) {
                            id = ViewResourceIds.product_card_price;
                            final TextView price = (TextView) ViewBindings.findChildViewById(v, id);
                            if (price != null) {
                                id = ViewResourceIds.product_card_old_price;
                                final TextView oldPrice = (TextView) ViewBindings.findChildViewById(v, id);
                                if (oldPrice != null) {
                                    id = ViewResourceIds.product_card_badge;
                                    final TextView badge = (TextView) ViewBindings.findChildViewById(v, id);
                                    if (badge != null) {
                                        // container fills both the root and container slots, so
                                        // getRoot() and llMain always return the same view.
                                        return new ProductCardBinding(container,
                                                image, info,
                                                container,
                                                layout,
                                                title,
                                                subtitle,
                                                price,
                                                oldPrice,
                                                badge);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id naming that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                 .getResourceName(id)));
    }

    public static
    ProductCardBinding inflate(final LayoutInflater inflater,
                               final ViewGroup parent,
                               final boolean attachToParent) {
        // Inflates LayoutIds.fake_butterfly_card unattached, so parent only supplies layout
        // parameters; addView attaches when requested and needs a non-null parent.
        final View view = inflater.inflate(LayoutIds.fake_butterfly_card, parent,
                    false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
