/*
 * Turns the home_page_header layout into typed references. inflate builds the view tree and passes
 * its root to bind, which finds the summaryButton child and stores it together with the root. The
 * constructor is private, so bind is the only way an instance is made.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.online.R;

public final class HomePageHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton summaryButton;

    private HomePageHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton summaryButton) {
        this.rootView = rootView;
        this.summaryButton = summaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a non-null parent only supplies layout params for
        // the root. When attachToParent is true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.home_page_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageHeaderBinding bind(@NonNull View rootView) {
        int id;
        // If a view is missing, control breaks out of this block with id still holding the lookup
        // that failed. The exception message then names that view and ends in id/summaryButton.
        missingId: {
            id = R.id.summaryButton;
            MaterialButton summaryButton = ViewBindings.findChildViewById(rootView, id);
            if (summaryButton == null) {
                break missingId;
            }
            return new HomePageHeaderBinding((LinearLayout) rootView, summaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
