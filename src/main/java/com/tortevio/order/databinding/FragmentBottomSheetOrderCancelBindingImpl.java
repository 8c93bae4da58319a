package com.tortevio.order.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentBottomSheetOrderCancelBindingImpl extends FragmentBottomSheetOrderCancelBinding {

    public FragmentBottomSheetOrderCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void setEnable(@Nullable Boolean enable) {
        this.enable = enable;
    }

    @Override
    public void setOnCancelClickListener(@Nullable OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    public void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    public void setOnDismissClickListener(@Nullable OnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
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
