/*
 * Maps the fragment_shop_in_shop layout onto three typed fields under a FrameLayout root. inflate
 * produces the tree, can attach it, and delegates to bind. bind checks the container LinearLayout,
 * the NestedScrollView and the ShimmerFrameLayout in that order. It throws on the first one
 * missing, so no partly filled binding is ever returned.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortevio.online.R;

public final class FragmentShopInShopBinding implements ViewBinding {

    /**
     * Private root, exposed through getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerComponent;

    @NonNull
    public final NestedScrollView mainContentScrollView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Private. bind is the only caller, and it passes only non-null views.
     */
    private FragmentShopInShopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerComponent, @NonNull NestedScrollView mainContentScrollView, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.containerComponent = containerComponent;
        this.mainContentScrollView = mainContentScrollView;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static FragmentShopInShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopInShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only lends layout params, because the inflater is told not to
        // attach. A true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_shop_in_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopInShopBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the ID that failed. If containerComponent is
        // found but mainContentScrollView is not, the message names mainContentScrollView.
        missingId: {
            id = R.id.containerComponent;
            LinearLayout containerComponent = ViewBindings.findChildViewById(rootView, id);
            if (containerComponent == null) {
                break missingId;
            }
            id = R.id.mainContentScrollView;
            NestedScrollView mainContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainContentScrollView == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
            return new FragmentShopInShopBinding((FrameLayout) rootView, containerComponent, mainContentScrollView, shimmer);
        }
        // Builds the message from the failing ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
