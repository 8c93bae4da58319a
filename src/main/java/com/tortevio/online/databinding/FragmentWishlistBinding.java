/*
 * Connects the fragment_wishlist layout to four typed views under a FrameLayout root: a
 * MaterialButton, a LinearLayout, a ShimmerFrameLayout and a RecyclerView. inflate creates the
 * tree, can attach it to a parent, and then calls bind. bind resolves each child in a fixed order
 * and returns a binding only when all four exist; otherwise it throws naming the first ID not
 * found.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.online.R;

public final class FragmentWishlistBinding implements ViewBinding {

    /**
     * The root stays private and is returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btCreateAList;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ShimmerFrameLayout flShimmer;

    /**
     * Only the reference is held. No adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called only from bind, so every argument has already been checked for null.
     */
    private FragmentWishlistBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btCreateAList, @NonNull LinearLayout content, @NonNull ShimmerFrameLayout flShimmer, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btCreateAList = btCreateAList;
        this.content = content;
        this.flShimmer = flShimmer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to take layout params from.
     */
    @NonNull
    public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. attachToParent decides whether the root is added to the
        // parent below, and true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWishlistBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break carries the failing ID out of the block. With
        // btCreateAList present and content absent, the error names content.
        missingId: {
            id = R.id.btCreateAList;
            MaterialButton btCreateAList = ViewBindings.findChildViewById(rootView, id);
            if (btCreateAList == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.flShimmer;
            // The local variable's type makes the assignment check the class. A view with this ID
            // that is not a ShimmerFrameLayout throws ClassCastException.
            ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
            if (flShimmer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The root must be a FrameLayout.
            return new FragmentWishlistBinding((FrameLayout) rootView, btCreateAList, content, flShimmer, recyclerView);
        }
        // Produces the readable resource name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
