/*
 * Stores each end payment variable, and attaches only the secondary click listener to a view (the
 * action button). The view model, status and primary listener are kept for their getters alone.
 */
package com.tortevio.scan2go.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.scan2go.R;
import com.tortevio.scan2go.payment.EndPaymentS2GViewModel;
import status.StatusViewState;

public class FragmentEndPaymentS2gBindingImpl extends FragmentEndPaymentS2gBinding {

    public FragmentEndPaymentS2gBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each child is found by id here and handed to the base constructor in the order it
        // declares them: action button, barcode image, barcode container, progress bar.
        super(bindingComponent, root, 0, root.findViewById(R.id.actionButton), root.findViewById(R.id.ivBarcode), root.findViewById(R.id.llBarCode), root.findViewById(R.id.pbPending));
    }

    @Override
    public void setViewModel(@Nullable EndPaymentS2GViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setStatus(@Nullable StatusViewState status) {
        this.status = status;
    }

    @Override
    public void setOnPrimaryClick(@Nullable OnClickListener onPrimaryClick) {
        this.onPrimaryClick = onPrimaryClick;
    }

    @Override
    public void setOnSecondaryClick(@Nullable OnClickListener onSecondaryClick) {
        this.onSecondaryClick = onSecondaryClick;
        // A later call replaces the listener on actionButton, and null clears it.
        actionButton.setOnClickListener(onSecondaryClick);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so a generic setVariable call sets nothing; callers use
        // the typed setters instead.
        return false;
    }
}
