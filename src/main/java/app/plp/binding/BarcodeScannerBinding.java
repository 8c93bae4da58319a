/*
 * Binds the views of one inflated layout to typed fields, so callers reach two buttons, a barcode
 * scanner view, two guidelines, a nested product overlay, a preview image, a status text and a
 * divider without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves each child by ID in a fixed order and builds the instance only when
 * all of them are found. The overlay is bound through ProductItemBinding.bind, so its own children
 * must exist too.
 */
package app.plp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.res.ids.WebLayoutIds;
import app.res.ids.WebViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes every bound view as a public final field; none can be null once bind has returned.
 */
public final class BarcodeScannerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Wraps the included overlay; reach its children through this binding rather than looking them
     * up again.
     */
    @NonNull
    public final ProductItemBinding overlayBinding;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private BarcodeScannerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialButton firstButton,
                                  @NonNull MaterialButton secondButton,
                                  @NonNull DecoratedBarcodeView barcodeView,
                                  @NonNull Guideline startGuideline,
                                  @NonNull Guideline endGuideline,
                                  @NonNull ProductItemBinding overlayBinding,
                                  @NonNull ImageView previewImage,
                                  @NonNull TextView statusText,
                                  @NonNull View divider) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.barcodeView = barcodeView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.overlayBinding = overlayBinding;
        this.previewImage = previewImage;
        this.statusText = statusText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: the parent still supplies layout params, and the
        // explicit addView below is the single attach step.
        View root = inflater.inflate(WebLayoutIds.webErrorLayout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each required child; reports the first missing one by resource name.
    @NonNull
    public static BarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks here with id still holding the lookup that failed, for example
        // WebViewIds.barcodeView when the scanner view is absent, and the lines after the block
        // name it.
        missingId:
        {
            id = WebViewIds.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = WebViewIds.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = WebViewIds.barcodeView;
            DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = WebViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = WebViewIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = WebViewIds.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            // The overlay's own bind checks thumbnail, title, price and subtitle in turn, and
            // throws its own missing-ID error before any later view here is checked.
            ProductItemBinding overlayBinding = ProductItemBinding.bind(overlay);

            id = WebViewIds.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = WebViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = WebViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views.
            return new BarcodeScannerBinding((ConstraintLayout) rootView, firstButton,
                    secondButton, barcodeView, startGuideline, endGuideline, overlayBinding,
                    previewImage, statusText, divider);
        }
        // getResourceName turns the numeric ID back into its package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
