/*
 * Ties the fragment_popup_component_dialog_margin layout to typed view fields. inflate creates the
 * tree from that layout, can attach it to a parent, and always finishes by calling bind on the new
 * root. bind resolves six required children in a fixed order and creates the binding only if none
 * is absent. A missing one stops the process with an exception naming that ID. The close control
 * is buttonClose, held as an ImageView.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.online.R;

public final class FragmentPopupComponentDialogMarginBinding implements ViewBinding {

    /**
     * The root is kept private and handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final, assigned once, and all non-null after a successful bind.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final LottieAnimationView mediaLottie;

    @NonNull
    public final MaterialButton button;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private FragmentPopupComponentDialogMarginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView description, @NonNull ImageView mediaImage, @NonNull ImageView buttonClose, @NonNull LottieAnimationView mediaLottie, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.description = description;
        this.mediaImage = mediaImage;
        this.buttonClose = buttonClose;
        this.mediaLottie = mediaLottie;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and attachToParent false. The
     * returned root is detached, and the caller decides where it goes.
     */
    @NonNull
    public static FragmentPopupComponentDialogMarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPopupComponentDialogMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches (false). If a parent is given it only supplies layout
        // params, and attaching happens in the check below. Passing attachToParent true with a
        // null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_popup_component_dialog_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopupComponentDialogMarginBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a break leaves this block it still
        // identifies the view that was not found. Order matters for reporting. With titleText and
        // description present but mediaImage absent, the thrown message names mediaImage.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.mediaImage;
            ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
            if (mediaImage == null) {
                break missingId;
            }
            id = R.id.buttonClose;
            // Resolved as an ImageView. A view of another class with this ID throws
            // ClassCastException at this assignment.
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = R.id.mediaLottie;
            LottieAnimationView mediaLottie = ViewBindings.findChildViewById(rootView, id);
            if (mediaLottie == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Runs only after all six views are found. The cast requires the root to be a
            // ConstraintLayout.
            return new FragmentPopupComponentDialogMarginBinding((ConstraintLayout) rootView, titleText, description, mediaImage, buttonClose, mediaLottie, button);
        }
        // Converts the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
