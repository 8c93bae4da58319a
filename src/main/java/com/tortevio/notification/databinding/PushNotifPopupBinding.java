/*
 * Binds the push_notif_popup layout to typed fields for three material buttons, a close image and
 * a Lottie animation view under a ConstraintLayout root. inflate creates the view tree without
 * attaching it, optionally adds it to the parent, then calls bind; bind can also be used directly
 * on an already inflated root. bind checks the five children one after another and builds the
 * binding only when all are present; otherwise it throws, naming the first one absent.
 */
package com.tortevio.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.notification.R;

public final class PushNotifPopupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton refuseButton;

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final MaterialButton openSettingsButton;

    @NonNull
    public final LottieAnimationView mediaLottie;

    private PushNotifPopupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton refuseButton, @NonNull MaterialButton acceptButton, @NonNull ImageView closeButton, @NonNull MaterialButton openSettingsButton, @NonNull LottieAnimationView mediaLottie) {
        this.rootView = rootView;
        this.refuseButton = refuseButton;
        this.acceptButton = acceptButton;
        this.closeButton = closeButton;
        this.openSettingsButton = openSettingsButton;
        this.mediaLottie = mediaLottie;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushNotifPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushNotifPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; with true, LayoutInflater would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.push_notif_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushNotifPopupBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the shared error path below
        // with id still set.
        missingId: {
            id = R.id.refuseButton;
            MaterialButton refuseButton = ViewBindings.findChildViewById(rootView, id);
            if (refuseButton == null) {
                break missingId;
            }
            id = R.id.acceptButton;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.openSettingsButton;
            MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (openSettingsButton == null) {
                break missingId;
            }
            // The Lottie view is checked last, so a layout missing both refuseButton and
            // mediaLottie reports refuseButton.
            id = R.id.mediaLottie;
            LottieAnimationView mediaLottie = ViewBindings.findChildViewById(rootView, id);
            if (mediaLottie == null) {
                break missingId;
            }
            return new PushNotifPopupBinding((ConstraintLayout) rootView, refuseButton, acceptButton, closeButton, openSettingsButton, mediaLottie);
        }
        // getResourceName turns the int id back into its name for the message; the error is thrown
        // as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
