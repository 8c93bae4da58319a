/*
 * Binds the views of the fragment_popup_component_dialog_full layout to typed fields. inflate
 * builds the view tree from the layout resource, can attach it to a parent, and passes the root to
 * bind. bind looks up six required children by ID and builds an instance only when every one is
 * found; otherwise it throws, naming the first ID it could not find. An instance holds only these
 * view references and has no other state.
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

public final class FragmentPopupComponentDialogFullBinding implements ViewBinding {

    /**
     * Root of the inflated tree. It is private and reached through getRoot, which satisfies the
     * ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every view field is final and set once in the constructor, so a binding points at the same
     * views for its whole life.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LottieAnimationView mediaLottie;

    @NonNull
    public final MaterialButton button;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private FragmentPopupComponentDialogFullBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull ImageView mediaImage, @NonNull ImageView imageClose, @NonNull LottieAnimationView mediaLottie, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.mediaImage = mediaImage;
        this.imageClose = imageClose;
        this.mediaLottie = mediaLottie;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. With a null parent, LayoutInflater has nothing to
     * resolve the root's layout params against.
     */
    @NonNull
    public static FragmentPopupComponentDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPopupComponentDialogFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, and attaching is done by hand below. A non-null
        // parent is still used to build layout params for the root. When attachToParent is true
        // the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_popup_component_dialog_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopupComponentDialogFullBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block can report it. Lookups run in a fixed order. If
        // title is present but description is missing, the message names description, even if
        // later views are also missing.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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
            id = R.id.imageClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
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
            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentPopupComponentDialogFullBinding((ConstraintLayout) rootView, title, description, mediaImage, imageClose, mediaLottie, button);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
