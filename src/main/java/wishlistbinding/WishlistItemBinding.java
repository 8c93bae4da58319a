/*
 * Both inflate and bind end in bind, which stores the one root view in both fields. getRoot and
 * wishlistCheckbox therefore return the same CheckBox.
 */
package wishlistbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

/**
 * Row of the wishlist picker: the layout root is itself the checkbox.
 */
public final class WishlistItemBinding implements ViewBinding {

    private final CheckBox rootView;
    public final CheckBox wishlistCheckbox;

    private WishlistItemBinding(final CheckBox rootView, final CheckBox wishlistCheckbox) {
        this.rootView = rootView;
        this.wishlistCheckbox = wishlistCheckbox;
    }

    public static WishlistItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching so the parent still provides the layout params, then adds the
        // view itself only when asked.
        final View root = inflater.inflate(com.tortevio.android.R.layout.wishlist_checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WishlistItemBinding bind(final View rootView) {
        if (rootView == null) {
            // A null view fails here with a NullPointerException naming rootView.
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the given view is not a CheckBox.
        final CheckBox wishlistCheckbox = (CheckBox) rootView;
        return new WishlistItemBinding(wishlistCheckbox, wishlistCheckbox);
    }

    @Override
    public CheckBox getRoot() {
        return rootView;
    }
}
