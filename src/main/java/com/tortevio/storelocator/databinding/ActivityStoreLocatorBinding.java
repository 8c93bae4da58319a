/*
 * Gives typed access to the store locator activity's layout: a back button, a locate button and
 * the search field, all under a CoordinatorLayout root. Both inflate methods parse the layout and
 * hand the root to bind. bind looks up each required child by id and builds the binding only when
 * all are found, so a caller gets either every view or an exception.
 */
package com.tortevio.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.storelocator.R;

public final class ActivityStoreLocatorBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnLocate;

    @NonNull
    public final EditText etSearchBar;

    private ActivityStoreLocatorBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnLocate, @NonNull EditText etSearchBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLocate = btnLocate;
        this.etSearchBar = etSearchBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; it is added by hand below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_store_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreLocatorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving this block at the first missing view keeps that
        // view's id. For example, a layout without the locate button makes the exception name
        // btnLocate.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnLocate;
            ImageView btnLocate = ViewBindings.findChildViewById(rootView, id);
            if (btnLocate == null) {
                break missingId;
            }
            id = R.id.etSearchBar;
            EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (etSearchBar == null) {
                break missingId;
            }
            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityStoreLocatorBinding((CoordinatorLayout) rootView, btnBack, btnLocate, etSearchBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
