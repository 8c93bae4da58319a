/*
 * Binds the pdp_variant layout, holding five children of its LinearLayout root: four text views
 * and the ivColor image. bind looks them up in field order and fails at the first miss.
 * PdpProductInfoBinding calls it twice, on its color and size variant subtrees, so each call
 * yields an independent instance.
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

public final class PdpVariantBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvVariantLabel;

    @NonNull
    public final TextView tvVariantCount;

    @NonNull
    public final TextView tvVariantValue;

    @NonNull
    public final ImageView ivColor;

    @NonNull
    public final TextView tvVariantTitle;

    /**
     * Private; each argument is a view that bind has already found, so no field is ever null.
     */
    private PdpVariantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVariantLabel, @NonNull TextView tvVariantCount, @NonNull TextView tvVariantValue, @NonNull ImageView ivColor, @NonNull TextView tvVariantTitle) {
        this.rootView = rootView;
        this.tvVariantLabel = tvVariantLabel;
        this.tvVariantCount = tvVariantCount;
        this.tvVariantValue = tvVariantValue;
        this.ivColor = ivColor;
        this.tvVariantTitle = tvVariantTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only if asked; a true flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.pdp_variant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpVariantBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block replaces nested ifs: each failed lookup breaks out with id left at
        // the view that was missing.
        missingId: {
            id = R.id.tvVariantLabel;
            TextView tvVariantLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVariantLabel == null) {
                break missingId;
            }
            id = R.id.tvVariantCount;
            TextView tvVariantCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVariantCount == null) {
                break missingId;
            }
            id = R.id.tvVariantValue;
            TextView tvVariantValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVariantValue == null) {
                break missingId;
            }
            // For example, if the three text views are found but ivColor is not, id is
            // R.id.ivColor at the break and tvVariantTitle is never looked up.
            id = R.id.ivColor;
            ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }
            id = R.id.tvVariantTitle;
            TextView tvVariantTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVariantTitle == null) {
                break missingId;
            }
            // All five children exist at this point; the cast makes a root that is not a
            // LinearLayout fail here instead.
            return new PdpVariantBinding((LinearLayout) rootView, tvVariantLabel, tvVariantCount, tvVariantValue, ivColor, tvVariantTitle);
        }
        // Reached only through a break; the message ends with the resource name of the missing
        // view, such as id/ivColor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
