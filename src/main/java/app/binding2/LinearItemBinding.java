/*
 * Binds views that are inflated straight into an existing parent, so the parent, not a
 * layout-specific root, serves as the binding's root. inflate adds the layout's views to parent
 * and then binds against parent. bind requires a LinearLayout, an image and a text view somewhere
 * under the view it is given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class LinearItemBinding implements ViewBinding {

    /**
     * Typed as a plain View because it is whatever view bind received, and no cast is applied to
     * it.
     */
    private final View v;
    public final LinearLayout containerPackProduct;
    public final ImageView ivArrow;
    public final TextView tvTitlePack;

    private LinearItemBinding(View v,
                              LinearLayout layout,
                              ImageView image,
                              TextView text) {
        this.v = v;
        this.containerPackProduct = layout;
        this.ivArrow = image;
        this.tvTitlePack = text;
    }

    public static
    LinearItemBinding bind(final View v) {
        int id = ViewResourceIds.linear_item_layout;
        final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(v, id);
        if (layout != null) {
            id = ViewResourceIds.linear_item_image;
            final ImageView image = (ImageView) ViewBindings.findChildViewById(v, id);
            if (image != null) {
                id = ViewResourceIds.linear_item_text;
                final TextView text = (TextView) ViewBindings.findChildViewById(v, id);
                if (text != null) {
                    // The untouched input view becomes the root, so any view type is accepted as
                    // long as the three children are found under it.
                    return new LinearItemBinding(v, layout, image, text);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                 .getResourceName(id)));
    }

    public static
    LinearItemBinding inflate(final LayoutInflater inflater,
                              final ViewGroup parent) {
        // parent is required because the new views are attached to it and then searched through
        // it.
        if ((parent)==(null))
            throw new NullPointerException("parent");
        // The two-argument inflate attaches to the non-null parent, so the lookups in bind cover
        // every view under parent, including any that were already there.
        inflater.inflate(LayoutIds.linear_item, parent);
        return bind(parent);
    }

    @Override
    public
    View getRoot() { return v; }

}
