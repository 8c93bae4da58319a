/*
 * Binds the address screen's layout under a ConstraintLayout root. Its views are an action card
 * with an image, a message, a strong text, and primary and cancel buttons, plus a confirm button,
 * a home group, a no-result wrapper, a result text and the store result list. Callers either
 * inflate the layout or bind an existing root, and both paths end in bind. bind resolves the
 * eleven required children in declaration order and throws on the first absent one. The binding
 * holds only the view references found at bind time and no other state.
 */
package com.tortevio.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tortevio.storelocator.R;

public final class FragmentAddressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardMessage;

    @NonNull
    public final TextView cardStrongText;

    @NonNull
    public final MaterialCardView cardViewAction;

    @NonNull
    public final MaterialButton cardViewButtonCancel;

    @NonNull
    public final MaterialButton cardViewButtonPrimary;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group homeGroup;

    @NonNull
    public final LinearLayout noResultWrapper;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final RecyclerView rvStoreResult;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * each argument was found.
     */
    private FragmentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardMessage, @NonNull TextView cardStrongText, @NonNull MaterialCardView cardViewAction, @NonNull MaterialButton cardViewButtonCancel, @NonNull MaterialButton cardViewButtonPrimary, @NonNull MaterialButton confirmButton, @NonNull Group homeGroup, @NonNull LinearLayout noResultWrapper, @NonNull TextView resultText, @NonNull RecyclerView rvStoreResult) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardMessage = cardMessage;
        this.cardStrongText = cardStrongText;
        this.cardViewAction = cardViewAction;
        this.cardViewButtonCancel = cardViewButtonCancel;
        this.cardViewButtonPrimary = cardViewButtonPrimary;
        this.confirmButton = confirmButton;
        this.homeGroup = homeGroup;
        this.noResultWrapper = noResultWrapper;
        this.resultText = resultText;
        this.rvStoreResult = rvStoreResult;
    }

    /**
     * Returns the ConstraintLayout that bind received, which is the view a caller attaches or uses
     * as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below when attachToParent is
        // true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the code after the block can name the missing view.
        // With cardMessage absent, the lookups stop after cardImage and the exception names
        // cardMessage.
        missingId: {
            id = R.id.cardImage;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }
            id = R.id.cardMessage;
            TextView cardMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardMessage == null) {
                break missingId;
            }
            id = R.id.cardStrongText;
            TextView cardStrongText = ViewBindings.findChildViewById(rootView, id);
            if (cardStrongText == null) {
                break missingId;
            }
            id = R.id.cardViewAction;
            MaterialCardView cardViewAction = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAction == null) {
                break missingId;
            }
            id = R.id.cardViewButtonCancel;
            MaterialButton cardViewButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (cardViewButtonCancel == null) {
                break missingId;
            }
            id = R.id.cardViewButtonPrimary;
            MaterialButton cardViewButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (cardViewButtonPrimary == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.homeGroup;
            Group homeGroup = ViewBindings.findChildViewById(rootView, id);
            if (homeGroup == null) {
                break missingId;
            }
            id = R.id.noResultWrapper;
            LinearLayout noResultWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noResultWrapper == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.rvStoreResult;
            RecyclerView rvStoreResult = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreResult == null) {
                break missingId;
            }
            // All eleven views were found here. The root itself must be a ConstraintLayout for
            // this cast to succeed.
            return new FragmentAddressBinding((ConstraintLayout) rootView, cardImage, cardMessage, cardStrongText, cardViewAction, cardViewButtonCancel, cardViewButtonPrimary, confirmButton, homeGroup, noResultWrapper, resultText, rvStoreResult);
        }
        // This point is reached only through a break. The message is the fixed prefix followed by
        // the missing view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
