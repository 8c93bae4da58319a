/*
 * Binding for the scan price screen. The constructor finds the barcode scanner view, the denied
 * camera icon, description and settings button, the centred scan border and a first button. It
 * also binds the included product detail overlay through ItemProductDetailBinding.bind. inflate
 * builds the layout and bind constructs the binding directly; there are no variables, so the
 * data-binding overrides are no-ops.
 */
package com.tortevio.scanprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tortevio.scanprice.R;

public class FragmentScanPriceBinding extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final MaterialButton btShowSettings;

    @NonNull
    public final ImageView ivIconDeniedCamera;

    @NonNull
    public final TextView tvDeniedCameraDescription;

    @NonNull
    public final View viewBorderCentredScan;

    @NonNull
    public final MaterialButton firstButton;

    /**
     * A nested binding for the included layout whose root carries the id overlayBinding, so the
     * overlay's child views are reached through this object rather than through fields here.
     */
    @NonNull
    public final ItemProductDetailBinding overlayBinding;

    public FragmentScanPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.barcodeView = root.findViewById(R.id.barcodeView);
        this.btShowSettings = root.findViewById(R.id.btShowSettings);
        this.ivIconDeniedCamera = root.findViewById(R.id.ivIconDeniedCamera);
        this.tvDeniedCameraDescription = root.findViewById(R.id.tvDeniedCameraDescription);
        this.viewBorderCentredScan = root.findViewById(R.id.viewBorderCentredScan);
        this.firstButton = root.findViewById(R.id.firstButton);
        // Bound during construction, so the overlay's views are resolved at the same moment as
        // this screen's own fields.
        this.overlayBinding = ItemProductDetailBinding.bind(root.findViewById(R.id.overlayBinding));
    }

    @NonNull
    public static FragmentScanPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent used only for layout params; the manual addView below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scan_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanPriceBinding bind(@NonNull View view) {
        return new FragmentScanPriceBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no variables are bound, so there is never pending binding work to
        // execute.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
