/*
 * Binds the priri_van_variant layout, a LinearLayout row with a colour ImageView and three
 * TextViews: additionalCount, label and title. PririVanStatsBinding binds its colorVariant and
 * sizeVariant includes through bind here, so both includes must contain all four views. bind names
 * the first id it cannot find in the thrown NullPointerException.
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

public final class PririVanVariantBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView additionalCount;

    @NonNull
    public final ImageView ivColor;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    private PririVanVariantBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalCount, @NonNull ImageView ivColor, @NonNull TextView label, @NonNull TextView title) {
        this.rootView = rootView;
        this.additionalCount = additionalCount;
        this.ivColor = ivColor;
        this.label = label;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PririVanVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PririVanVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the parent only provides layout params. Attaching
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.priri_van_variant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PririVanVariantBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order additionalCount, ivColor, label, title. If both label and title
        // are missing, the error names label, because the first failure breaks out.
        missingId: {
            id = R.id.additionalCount;
            TextView additionalCount = ViewBindings.findChildViewById(rootView, id);
            if (additionalCount == null) {
                break missingId;
            }
            id = R.id.ivColor;
            ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // This is reached only after four non-null lookups. The root must be a LinearLayout,
            // or the cast throws.
            return new PririVanVariantBinding((LinearLayout) rootView, additionalCount, ivColor, label, title);
        }
        // id here is the one whose lookup just failed, and getResourceName gives its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
