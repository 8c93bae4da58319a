/*
 * Stores each setter's value in the inherited field and, for three listeners, also sets it on a
 * view found by id: the open-order-link listener on modifyOrderButton, the navigate-to-detail
 * listener on cancelOrderButton and the close listener on closeButton. The info object, the no-op
 * listener and the dismiss listener are only stored. Nothing is queued, so the ViewDataBinding
 * hooks below do no work.
 */
package com.tortevio.order.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.order.R;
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
        // Passing null removes any click handler previously set on the button.
        bind(R.id.modifyOrderButton, openOrderLinkOnClickListener);
    }

    @Override
    public void setNoOpOnClickListener(@Nullable OnClickListener noOpOnClickListener) {
        this.noOpOnClickListener = noOpOnClickListener;
    }

    @Override
    public void setNavigateToOrderDetailOnClickListener(@Nullable OnClickListener navigateToOrderDetailOnClickListener) {
        this.navigateToOrderDetailOnClickListener = navigateToOrderDetailOnClickListener;
        // The detail-navigation listener goes to cancelOrderButton, so a tap on that button runs
        // it.
        bind(R.id.cancelOrderButton, navigateToOrderDetailOnClickListener);
    }

    @Override
    public void setOnCloseButtonClickListener(@Nullable OnClickListener onCloseButtonClickListener) {
        this.onCloseButtonClickListener = onCloseButtonClickListener;
        bind(R.id.closeButton, onCloseButtonClickListener);
    }

    @Override
    public void setOnDismissButtonClickListener(@Nullable OnClickListener onDismissButtonClickListener) {
        // Kept only for getOnDismissButtonClickListener; no view's handler changes here.
        this.onDismissButtonClickListener = onDismissButtonClickListener;
    }

    /** Sets the listener on the layout's view of that id, as the layout's binding expression does. */
    private void bind(int id, @Nullable OnClickListener listener) {
        // Looked up on every call rather than cached; a null result means the layout has no such
        // id, and the call then does nothing.
        View view = getRoot().findViewById(id);
        if (view != null) view.setOnClickListener(listener);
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
