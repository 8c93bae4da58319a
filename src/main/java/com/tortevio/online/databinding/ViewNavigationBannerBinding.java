/*
 * Binds the view_navigation_banner layout: a CardView root holding two ConstraintLayouts,
 * mainLayout and textLayout, an ImageView and five TextViews. Only the three-argument inflate
 * exists, so callers always pass a parent or null together with the attach flag. bind looks the
 * eight views up by id in a fixed order and throws a NullPointerException with the resource name
 * of the first missing id. Otherwise it returns a binding whose fields are all non-null.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.online.R;

public final class ViewNavigationBannerBinding implements ViewBinding {

    /**
     * The root is typed as CardView, so getRoot returns the card itself and bind casts the root to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView ivPicture;

    /**
     * The text views below are searched from the card root, not from textLayout, so they only need
     * to be somewhere in the card's tree.
     */
    @NonNull
    public final ConstraintLayout textLayout;

    @NonNull
    public final TextView tvDisplayedDate;

    @NonNull
    public final TextView tvSponsor;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMainText;

    @NonNull
    public final TextView tvBottomText;

    private ViewNavigationBannerBinding(@NonNull CardView rootView, @NonNull ConstraintLayout mainLayout, @NonNull ImageView ivPicture, @NonNull ConstraintLayout textLayout, @NonNull TextView tvDisplayedDate, @NonNull TextView tvSponsor, @NonNull TextView tvTitle, @NonNull TextView tvMainText, @NonNull TextView tvBottomText) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.ivPicture = ivPicture;
        this.textLayout = textLayout;
        this.tvDisplayedDate = tvDisplayedDate;
        this.tvSponsor = tvSponsor;
        this.tvTitle = tvTitle;
        this.tvMainText = tvMainText;
        this.tvBottomText = tvBottomText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNavigationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. addView runs when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_navigation_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNavigationBannerBinding bind(@NonNull View rootView) {
        int id;
        // The containers and the image are checked before the text views, so with mainLayout
        // missing the error names mainLayout even if other views are absent too.
        missingId: {
            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }
            id = R.id.textLayout;
            ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            id = R.id.tvDisplayedDate;
            // tvDisplayedDate is required like the others, and bind neither fills nor formats any
            // text.
            TextView tvDisplayedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayedDate == null) {
                break missingId;
            }
            id = R.id.tvSponsor;
            TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsor == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvMainText;
            TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
            if (tvMainText == null) {
                break missingId;
            }
            id = R.id.tvBottomText;
            TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomText == null) {
                break missingId;
            }
            // The cast to CardView throws ClassCastException if the layout root is another type,
            // and this happens only after all eight lookups have passed.
            return new ViewNavigationBannerBinding((CardView) rootView, mainLayout, ivPicture, textLayout, tvDisplayedDate, tvSponsor, tvTitle, tvMainText, tvBottomText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
