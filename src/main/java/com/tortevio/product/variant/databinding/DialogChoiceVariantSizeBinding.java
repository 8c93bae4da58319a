/*
 * Gives typed access to the dialog_choice_variant_size layout: a close button, a size-guide
 * MaterialButton, a shimmer placeholder, the main content frame, a RecyclerView and a title. Both
 * inflate overloads end in bind, which checks the six ids in declaration order and throws on the
 * first one missing, so every field of a returned binding is non-null. The class keeps no other
 * state and sets up no listeners or adapters, so callers wire those onto the fields.
 */
package com.tortevio.product.variant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public final class DialogChoiceVariantSizeBinding implements ViewBinding {

    /**
     * bind never checks the root's id. Only the root's type matters, through the cast at
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btClose;

    @NonNull
    public final MaterialButton btSizeGuide;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private DialogChoiceVariantSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClose, @NonNull MaterialButton btSizeGuide, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull FrameLayout mainContent, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btSizeGuide = btSizeGuide;
        this.layoutShimmer = layoutShimmer;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoiceVariantSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as passing a null parent and false, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceVariantSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false regardless of attachToParent. Inflating with true would
        // return the parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.dialog_choice_variant_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceVariantSizeBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup, control leaves this block with id still holding the id that was
        // being searched for, and nothing has been constructed.
        missingId: {
            id = R.id.btClose;
            ImageView btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }
            id = R.id.btSizeGuide;
            MaterialButton btSizeGuide = ViewBindings.findChildViewById(rootView, id);
            if (btSizeGuide == null) {
                break missingId;
            }
            id = R.id.layoutShimmer;
            ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            id = R.id.mainContent;
            FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // title is the last lookup, so its absence is reported only when the five views before
            // it exist.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new DialogChoiceVariantSizeBinding((LinearLayout) rootView, btClose, btSizeGuide, layoutShimmer, mainContent, recyclerView, title);
        }
        // The message uses the full resource name. For example, it ends in ":id/btSizeGuide" when
        // that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
