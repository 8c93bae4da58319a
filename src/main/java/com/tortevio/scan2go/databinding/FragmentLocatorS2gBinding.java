/*
 * View binding for the locator screen, rooted in a ConstraintLayout that holds a checkbox, a
 * floating action button, footer text, and primary and secondary buttons. bind checks each of
 * these five views in turn and builds the holder only once all of them are found; the first
 * missing one aborts with an exception naming it. The inflate overloads build the tree and hand it
 * to bind.
 */
package com.tortevio.scan2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.scan2go.R;

public final class FragmentLocatorS2gBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Private, so instances come only from bind, which has already confirmed that every view
     * argument is non-null.
     */
    private FragmentLocatorS2gBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull FloatingActionButton fab, @NonNull TextView footerText, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.fab = fab;
        this.footerText = footerText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocatorS2gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocatorS2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent used only for layout params; attaching is
        // done by hand below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_locator_s2g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocatorS2gBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: checkBox, fab, footerText, primaryButton, secondaryButton.
        // id is reassigned before each lookup, so after a break it holds the failing view's id.
        // For example, if the checkbox and fab are found but footerText is not, the exception
        // names R.id.footerText.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast assumes the layout root is a
            // ConstraintLayout.
            return new FragmentLocatorS2gBinding((ConstraintLayout) rootView, checkBox, fab, footerText, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying the resource name
        // resolved from the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
