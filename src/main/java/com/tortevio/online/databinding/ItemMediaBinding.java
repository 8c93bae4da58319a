/*
 * Gives typed access to the item_media layout. inflate creates the views, and bind fetches the
 * tvMedia text view from under the root and pairs it with that root. Every instance comes from
 * bind because the constructor is private.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.online.R;

public final class ItemMediaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMedia;

    private ItemMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMedia) {
        this.rootView = rootView;
        this.tvMedia = tvMedia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent-derived layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvMedia;
            TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvMedia == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException here.
            return new ItemMediaBinding((LinearLayout) rootView, tvMedia);
        }
        // This line is reached only after the break above; getResourceName turns the failing id
        // into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
