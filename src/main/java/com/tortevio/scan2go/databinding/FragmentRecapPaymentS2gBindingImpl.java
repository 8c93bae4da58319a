package com.tortevio.scan2go.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import checkout.model.ProductItemModel;

public class FragmentRecapPaymentS2gBindingImpl extends FragmentRecapPaymentS2gBinding {

    public FragmentRecapPaymentS2gBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void setItemState(@Nullable ProductItemModel itemState) {
        this.itemState = itemState;
    }

    @Override
    public void setIncrementClickListener(@Nullable OnClickListener incrementClickListener) {
        this.incrementClickListener = incrementClickListener;
    }

    @Override
    public void setRemoveClickListener(@Nullable OnClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

    @Override
    public void setQuantityClickListener(@Nullable OnClickListener quantityClickListener) {
        this.quantityClickListener = quantityClickListener;
    }

    @Override
    public void setBackClickListener(@Nullable OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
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
        return false;
    }
}
