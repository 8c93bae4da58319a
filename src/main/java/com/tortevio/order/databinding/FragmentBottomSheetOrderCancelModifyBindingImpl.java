package com.tortevio.order.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.order.ui.detail.binding.OrderCancelModifyInfo;

public class FragmentBottomSheetOrderCancelModifyBindingImpl extends FragmentBottomSheetOrderCancelModifyBinding {

    public FragmentBottomSheetOrderCancelModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void setOrderCancelModifyInfo(@Nullable OrderCancelModifyInfo orderCancelModifyInfo) {
        this.orderCancelModifyInfo = orderCancelModifyInfo;
    }

    @Override
    public void setOpenOrderLinkOnClickListener(@Nullable OnClickListener openOrderLinkOnClickListener) {
        this.openOrderLinkOnClickListener = openOrderLinkOnClickListener;
    }

    @Override
    public void setNoOpOnClickListener(@Nullable OnClickListener noOpOnClickListener) {
        this.noOpOnClickListener = noOpOnClickListener;
    }

    @Override
    public void setNavigateToOrderDetailOnClickListener(@Nullable OnClickListener navigateToOrderDetailOnClickListener) {
        this.navigateToOrderDetailOnClickListener = navigateToOrderDetailOnClickListener;
    }

    @Override
    public void setOnCloseButtonClickListener(@Nullable OnClickListener onCloseButtonClickListener) {
        this.onCloseButtonClickListener = onCloseButtonClickListener;
    }

    @Override
    public void setOnDismissButtonClickListener(@Nullable OnClickListener onDismissButtonClickListener) {
        this.onDismissButtonClickListener = onDismissButtonClickListener;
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
