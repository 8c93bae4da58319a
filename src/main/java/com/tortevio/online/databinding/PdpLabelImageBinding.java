/*
 * Exposes the tvLabel text view and the ivImage image view of the pdp_label_image layout. inflate
 * inflates the layout and delegates to bind. bind searches under the given root for tvLabel first
 * and ivImage second, and builds the instance only if both are found.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.online.R;

public final class PdpLabelImageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ImageView ivImage;

    private PdpLabelImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpLabelImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpLabelImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. Adding to it happens below and only when
        // attachToParent is true, so a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.pdp_label_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpLabelImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order matters only for errors: if both children are missing, the message
            // names tvLabel, the first one checked.
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            return new PdpLabelImageBinding((LinearLayout) rootView, tvLabel, ivImage);
        }
        // getResourceName gives the package:id/name form of the failing id for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
