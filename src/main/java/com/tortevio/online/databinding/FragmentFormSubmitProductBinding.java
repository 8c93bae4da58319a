/*
 * Binds the fragment_form_submit_product layout to eight typed views under a FrameLayout root: a
 * Lottie animation, a button, three LinearLayouts, an image, a scroll view and a message text.
 * inflate creates the tree unattached, optionally adds it to parent, then calls bind. bind looks
 * the views up in a fixed order and constructs the binding only when every one exists; the first
 * absent id is reported in a NullPointerException.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.online.R;

public final class FragmentFormSubmitProductBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout formState;

    @NonNull
    public final LinearLayout formSuggest;

    @NonNull
    public final ImageView image;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textMessageState;

    /**
     * Several parameters share a type, such as the three LinearLayouts, so callers must keep this
     * order or views land in the wrong fields without a compile error.
     */
    private FragmentFormSubmitProductBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView, @NonNull MaterialButton button, @NonNull LinearLayout container, @NonNull LinearLayout formState, @NonNull LinearLayout formSuggest, @NonNull ImageView image, @NonNull NestedScrollView scrollView, @NonNull TextView textMessageState) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.button = button;
        this.container = container;
        this.formState = formState;
        this.formSuggest = formSuggest;
        this.image = image;
        this.scrollView = scrollView;
        this.textMessageState = textMessageState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFormSubmitProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the root is returned alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormSubmitProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root; addView below is the only
        // attach, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_form_submit_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormSubmitProductBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; each sets id first so a break can report which one failed.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.container;
            // container, formState and formSuggest are all LinearLayouts, told apart only by their
            // ids.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.formState;
            LinearLayout formState = ViewBindings.findChildViewById(rootView, id);
            if (formState == null) {
                break missingId;
            }
            id = R.id.formSuggest;
            LinearLayout formSuggest = ViewBindings.findChildViewById(rootView, id);
            if (formSuggest == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.textMessageState;
            TextView textMessageState = ViewBindings.findChildViewById(rootView, id);
            if (textMessageState == null) {
                break missingId;
            }
            // The root must be a FrameLayout; another root type throws ClassCastException here.
            return new FragmentFormSubmitProductBinding((FrameLayout) rootView, animationView, button, container, formState, formSuggest, image, scrollView, textMessageState);
        }
        // Example: if animationView exists but button does not, the second check breaks with id
        // set to R.id.button, and none of the later six views are looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
