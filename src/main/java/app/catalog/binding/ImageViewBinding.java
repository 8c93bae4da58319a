/*
 * Wraps a layout whose root view is itself the image, so image and getRoot() return the same
 * ImageView.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {

    private final ImageView rootView;

    public final ImageView image;

    private ImageViewBinding(final ImageView rootView, final ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ImageViewBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.catalog_page_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageViewBinding bind(final View rootView) {
        // There is no child to look up, so only a null root is rejected here. A root that is not
        // an ImageView fails the cast below.
        if (rootView == null)
            throw new NullPointerException("rootView");

        final ImageView imageView = (ImageView) rootView;
        return new ImageViewBinding(imageView, imageView);
    }
}
