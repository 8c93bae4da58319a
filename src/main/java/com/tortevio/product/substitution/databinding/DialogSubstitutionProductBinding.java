/*
 * Binds the dialog_substitution_product layout to typed view references. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id and wraps them all
 * with the root in one binding. The private constructor sets the final fields once, and nothing
 * else is stored. Creation goes through inflate or bind, and bind either returns a complete
 * binding or throws.
 */
package com.tortevio.product.substitution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.R;

public final class DialogSubstitutionProductBinding implements ViewBinding {

    /**
     * bind casts the view it receives to LinearLayout, and getRoot narrows the ViewBinding return
     * type to match.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ShimmerFrameLayout flShimmer;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton floatingButton;

    private DialogSubstitutionProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ShimmerFrameLayout flShimmer, @NonNull FrameLayout mainContent, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton floatingButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.flShimmer = flShimmer;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.floatingButton = floatingButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubstitutionProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubstitutionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only shapes the root's layout params. If it were
        // true, inflate would return the parent and bind would search the wrong view, so attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.dialog_substitution_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubstitutionProductBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path, and id still holds the id
        // that was being looked up. The lookups run in field order, so only the first absent view
        // is named: if both closeButton and recyclerView are absent, the message names
        // closeButton.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.flShimmer;
            ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
            if (flShimmer == null) {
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
            id = R.id.floatingButton;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }
            // This is reached only when all five lookups succeed. The cast still throws
            // ClassCastException if bind was given a root that is not a LinearLayout.
            return new DialogSubstitutionProductBinding((LinearLayout) rootView, closeButton, flShimmer, mainContent, recyclerView, floatingButton);
        }
        // getResourceName gives the full package:type/entry name of the id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
