/*
 * Binds the session dialog layout to typed references. inflate builds the tree from the layout and
 * hands its root to bind, which looks up each required child by id and passes them to the private
 * constructor. A binding only exists when every child was found, so its fields are never null. A
 * missing child ends bind with an exception naming the first absent id.
 */
package com.tortevio.session.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public final class DialogSessionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llImageList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final MaterialButton btnDeeplink;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView titleView;

    private DialogSessionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImageList, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull MaterialButton btnDeeplink, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull MaterialButton confirmButton, @NonNull MaterialButton secondaryButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.llImageList = llImageList;
        this.shimmerLayout = shimmerLayout;
        this.btnDeeplink = btnDeeplink;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.confirmButton = confirmButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the inflated root rather than parent, which bind
        // needs. Attaching happens afterwards and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSessionBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the one that was not
        // found.
        int id;
        // Each lookup breaks out of this block on null. Only a full run reaches the return, and
        // any break falls through to the error below.
        missingId: {
            id = R.id.llImageList;
            // Searches the children of rootView and their descendants, not rootView itself.
            LinearLayout llImageList = ViewBindings.findChildViewById(rootView, id);
            if (llImageList == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.btnDeeplink;
            MaterialButton btnDeeplink = ViewBindings.findChildViewById(rootView, id);
            if (btnDeeplink == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast needs the inflated root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new DialogSessionBinding((LinearLayout) rootView, llImageList, shimmerLayout, btnDeeplink, tvDescription, tvTitle, confirmButton, secondaryButton, titleView);
        }
        // For example, when llImageList is found but shimmerLayout is not, id still holds
        // R.id.shimmerLayout, and the message ends with that id's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
