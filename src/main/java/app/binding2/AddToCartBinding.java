/*
 * Wraps an inflated add-to-cart layout so callers reach its seventeen child views as final fields,
 * three of them through nested bindings, instead of repeating lookups. inflate builds the view
 * tree and hands it to bind. bind resolves every child by resource id in a fixed order and stops
 * at the first one that is absent. Only a fully resolved tree yields a binding; any gap ends in a
 * NullPointerException naming the missing id. Once built, the binding only holds references and
 * does no further lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortevio.design.view.AddToCartView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.databinding.CouponBinding;
import com.tortevio.design.databinding.DiscountBinding;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class AddToCartBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
     * so it is the same object the caller passed in.
     */
    private final ConstraintLayout v;
    public final AddToCartView addToCartView;
    public final MaterialButton buttonShowPrice;
    public final FlexboxLayout tags;
    public final Flow discountFlow;
    public final ImageView image;
    /**
     * Built by CouponBinding.bind on the view found under add_to_cart_price_block; the block's own
     * children are reached through this nested binding, not through fields of this class.
     */
    public final CouponBinding priceBlock;
    public final LinearLayout layoutOffer;
    public final FrameLayout overlay;
    /**
     * Built from the view under add_to_cart_stepper, while secondaryStepper comes from
     * add_to_cart_secondary_stepper; the two fields share a type but are filled from different
     * ids.
     */
    public final DiscountBinding stepper;
    public final DiscountBinding secondaryStepper;
    public final LinearLayout footer;
    public final LinearLayout priceGroup;
    public final TextView textPriceUnitProduct;
    public final TextView subtitle;
    public final TextView textPriceProduct;
    public final TextView textOldPriceProduct;
    public final TextView discount;

    /**
     * Only bind calls this private constructor. Several parameters are stored under other names:
     * extras becomes layoutOffer, summary becomes priceGroup, title becomes textPriceUnitProduct,
     * price becomes textPriceProduct and originalPrice becomes textOldPriceProduct. Argument
     * order, not naming, decides which view lands in which field.
     */
    private AddToCartBinding(ConstraintLayout v,
                             AddToCartView addToCart,
                             MaterialButton button,
                             FlexboxLayout tags,
                             Flow flow,
                             ImageView image,
                             CouponBinding priceBlock,
                             LinearLayout extras,
                             FrameLayout overlay,
                             DiscountBinding stepper,
                             DiscountBinding secondaryStepper,
                             LinearLayout footer,
                             LinearLayout summary,
                             TextView title,
                             TextView subtitle,
                             TextView price,
                             TextView originalPrice,
                             TextView discount) {
        this.v = v;
        this.addToCartView = addToCart;
        this.buttonShowPrice = button;
        this.tags = tags;
        this.discountFlow = flow;
        this.image = image;
        this.priceBlock = priceBlock;
        this.layoutOffer = extras;
        this.overlay = overlay;
        this.stepper = stepper;
        this.secondaryStepper = secondaryStepper;
        this.footer = footer;
        this.priceGroup = summary;
        this.textPriceUnitProduct = title;
        this.subtitle = subtitle;
        this.textPriceProduct = price;
        this.textOldPriceProduct = originalPrice;
        this.discount = discount;
    }

    /**
     * Nests one null check per view, so the method returns only when all seventeen lookups are
     * non-null. id is reassigned before every lookup, so a null result drops control out of the
     * nesting with id still holding that view's resource id. For example, if add_to_cart_tags is
     * absent, id was last set for that lookup, the message ends with its resource name, and no
     * later view is searched.
     */
    public static
    AddToCartBinding bind(final View v) {
        int id = ViewResourceIds.add_to_cart_view;
        final AddToCartView addToCart = (AddToCartView) ViewBindings.findChildViewById(v, id);
        if (addToCart != null) {
            id = ViewResourceIds.add_to_cart_button;
            final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(v, id);
            if (button != null) {
                id = ViewResourceIds.add_to_cart_tags;
                final FlexboxLayout tags = (FlexboxLayout) ViewBindings.findChildViewById(v, id);
                if (tags != null) {
                    id = ViewResourceIds.add_to_cart_flow;
                    final Flow flow = (Flow) ViewBindings.findChildViewById(v, id);
                    if (flow != null) {
                        id = ViewResourceIds.add_to_cart_image;
                        final ImageView image = (ImageView) ViewBindings.findChildViewById(v, id);
                        if (image != null) {
                            id = ViewResourceIds.add_to_cart_price_block;
                            // The include is found as a plain View and wrapped right away by
                            // CouponBinding.bind. That nested bind runs before the following
                            // lookups, so it happens even when a later view turns out to be
                            // missing.
                            final View priceBlockView = ViewBindings.findChildViewById(v, id);
                            if (priceBlockView != null) {
                                final CouponBinding priceBlock = CouponBinding.bind(priceBlockView);
                                id = ViewResourceIds.add_to_cart_extras;
                                final LinearLayout extras = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                if (extras != null) {
                                    id = ViewResourceIds.add_to_cart_overlay;
                                    final FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(v, id);
                                    if (overlay != null) {
                                        id = ViewResourceIds.add_to_cart_stepper;
                                        // Same pattern as the price block: locate the included
                                        // view, then wrap it with DiscountBinding.bind before
                                        // moving on.
                                        final View stepperView = ViewBindings.findChildViewById(v, id);
                                        if (stepperView != null) {
                                            final DiscountBinding stepper = DiscountBinding.bind(stepperView);
                                            id = ViewResourceIds.add_to_cart_secondary_stepper;
                                            final View secondaryStepperView = ViewBindings.findChildViewById(v, id);
                                            if (secondaryStepperView != null) {
                                                // Each include gets its own binding, so the two
                                                // DiscountBinding objects never share child views.
                                                final DiscountBinding secondaryStepper =
                                                        DiscountBinding.bind(secondaryStepperView);
                                                id = ViewResourceIds.add_to_cart_footer;
                                                final LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                                if (footer != null) {
                                                    id = ViewResourceIds.add_to_cart_summary;
                                                    final LinearLayout summary = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                                    if (summary != null) {
                                                        id = ViewResourceIds.add_to_cart_title;
                                                        final TextView title = (TextView) ViewBindings.findChildViewById(v, id);
                                                        if (title != null) {
                                                            id = ViewResourceIds.add_to_cart_subtitle;
                                                            final TextView subtitle = (TextView) ViewBindings.findChildViewById(v, id);
                                                            if (subtitle != null) {
                                                                id = ViewResourceIds.add_to_cart_price;
                                                                final TextView price = (TextView) ViewBindings.findChildViewById(v, id);
                                                                if (price != null) {
                                                                    id = ViewResourceIds.add_to_cart_original_price;
                                                                    final TextView originalPrice =
                                                                            (TextView) ViewBindings.findChildViewById(v, id);
                                                                    if (originalPrice != null) {
                                                                        id = ViewResourceIds.add_to_cart_discount;
                                                                        final TextView discount =
                                                                                (TextView) ViewBindings.findChildViewById(v, id);
                                                                        if (discount != null) {
                                                                            // The root is cast to ConstraintLayout only here,
                                                                            // after every child has been found, so a root of
                                                                            // another type fails with ClassCastException only at
                                                                            // this point.
                                                                            return new AddToCartBinding(
                                                                                    (ConstraintLayout) v,
                                                                                    addToCart, button,
                                                                                    tags, flow,
                                                                                    image, priceBlock,
                                                                                    extras, overlay,
                                                                                    stepper,
                                                                                    secondaryStepper,
                                                                                    footer, summary,
                                                                                    title, subtitle,
                                                                                    price, originalPrice,
                                                                                    discount);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the last assigned id
        // into a readable name of the form package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".
                           concat(v.getResources().getResourceName(id)));
    }

    public static
    AddToCartBinding inflate(final LayoutInflater inflater,
                             final ViewGroup parent,
                             final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent can supply layout
        // parameters for the new root while addView does the attaching. parent must be non-null
        // whenever attachToParent is true, because addView is called on it.
        final View view = inflater.inflate(LayoutIds.addToCart, parent, false);
        if (attachToParent)    parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
