/*
 * Binds the store filter dialog's layout: a LinearLayout holding the apply and close buttons and
 * the two lists for delivery modes and delivery slots. inflate parses the layout and passes the
 * root to bind. bind resolves the four required children in order and throws on the first one that
 * is absent, so a returned binding has every field set.
 */
package com.tortevio.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.storelocator.R;

public final class DialogStoreFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final RecyclerView deliveryModeRecyclerView;

    @NonNull
    public final RecyclerView deliverySlotRecyclerView;

    private DialogStoreFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton applyButton, @NonNull MaterialButton closeButton, @NonNull RecyclerView deliveryModeRecyclerView, @NonNull RecyclerView deliverySlotRecyclerView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.deliveryModeRecyclerView = deliveryModeRecyclerView;
        this.deliverySlotRecyclerView = deliverySlotRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's layout params here, since the inflater does not
        // attach. Attachment happens below only when it is asked for, and then the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_store_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoreFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first missing child, with id still naming it. If only
        // deliverySlotRecyclerView is absent, the three earlier lookups succeed and the exception
        // names deliverySlotRecyclerView.
        missingId: {
            id = R.id.applyButton;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.deliveryModeRecyclerView;
            RecyclerView deliveryModeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryModeRecyclerView == null) {
                break missingId;
            }
            id = R.id.deliverySlotRecyclerView;
            RecyclerView deliverySlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deliverySlotRecyclerView == null) {
                break missingId;
            }
            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogStoreFilterBinding((LinearLayout) rootView, applyButton, closeButton, deliveryModeRecyclerView, deliverySlotRecyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
