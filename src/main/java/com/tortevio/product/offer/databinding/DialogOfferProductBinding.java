/*
 * Gives typed access to the dialog_offer_product layout. inflate creates the view tree and hands
 * it to bind, which looks up the close button, shimmer, list, scroll view and title by id. bind
 * builds the binding only when all five are found; otherwise it throws, naming the first id it
 * could not find. The root must be a LinearLayout.
 */
package com.tortevio.product.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortevio.R;

public final class DialogOfferProductBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ShimmerFrameLayout flShimmer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleView;

    private DialogOfferProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ShimmerFrameLayout flShimmer, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.flShimmer = flShimmer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOfferProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOfferProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params, and the attaching is done by hand
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_offer_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOfferProductBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.closeButton;
            // findChildViewById searches rootView's children, not rootView itself; a null result
            // jumps past the constructor.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.flShimmer;
            ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
            if (flShimmer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; a root that is not a LinearLayout fails
            // this cast.
            return new DialogOfferProductBinding((LinearLayout) rootView, closeButton, flShimmer, recyclerView, scrollView, titleView);
        }
        // getResourceName gives the package:type/entry form, ending for example in id/titleView,
        // and that name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
