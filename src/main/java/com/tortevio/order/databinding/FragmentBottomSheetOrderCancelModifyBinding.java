/*
 * Defines the data held by the fragment_bottom_sheet_order_cancel_modify layout: one
 * OrderCancelModifyInfo value and five nullable click listeners. Each is kept in a protected
 * field, read by a public getter and changed only through an abstract setter, so the concrete
 * subclass decides which of them reach a view. Every inflate path ends in bind, which wraps the
 * given root in a FragmentBottomSheetOrderCancelModifyBindingImpl with no binding component.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.tortevio.order.R;
import com.tortevio.order.ui.detail.binding.OrderCancelModifyInfo;

public abstract class FragmentBottomSheetOrderCancelModifyBinding extends ViewDataBinding {

    /**
     * Shared with the subclass, whose setter stores it without writing to any view.
     */
    @Nullable
    protected OrderCancelModifyInfo orderCancelModifyInfo;

    /**
     * Each listener field is null until its setter runs; a getter returns exactly what the last
     * setter call stored, including null.
     */
    @Nullable
    protected OnClickListener openOrderLinkOnClickListener;

    @Nullable
    protected OnClickListener noOpOnClickListener;

    @Nullable
    protected OnClickListener navigateToOrderDetailOnClickListener;

    @Nullable
    protected OnClickListener onCloseButtonClickListener;

    @Nullable
    protected OnClickListener onDismissButtonClickListener;

    /**
     * Declares no view fields, so the subclass looks views up by id whenever a setter needs one.
     */
    protected FragmentBottomSheetOrderCancelModifyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOrderCancelModifyInfo(@Nullable OrderCancelModifyInfo orderCancelModifyInfo);

    @Nullable
    public OrderCancelModifyInfo getOrderCancelModifyInfo() {
        return orderCancelModifyInfo;
    }

    public abstract void setOpenOrderLinkOnClickListener(@Nullable OnClickListener openOrderLinkOnClickListener);

    @Nullable
    public OnClickListener getOpenOrderLinkOnClickListener() {
        return openOrderLinkOnClickListener;
    }

    public abstract void setNoOpOnClickListener(@Nullable OnClickListener noOpOnClickListener);

    @Nullable
    public OnClickListener getNoOpOnClickListener() {
        return noOpOnClickListener;
    }

    public abstract void setNavigateToOrderDetailOnClickListener(@Nullable OnClickListener navigateToOrderDetailOnClickListener);

    @Nullable
    public OnClickListener getNavigateToOrderDetailOnClickListener() {
        return navigateToOrderDetailOnClickListener;
    }

    public abstract void setOnCloseButtonClickListener(@Nullable OnClickListener onCloseButtonClickListener);

    @Nullable
    public OnClickListener getOnCloseButtonClickListener() {
        return onCloseButtonClickListener;
    }

    public abstract void setOnDismissButtonClickListener(@Nullable OnClickListener onDismissButtonClickListener);

    @Nullable
    public OnClickListener getOnDismissButtonClickListener() {
        return onDismissButtonClickListener;
    }

    @NonNull
    public static FragmentBottomSheetOrderCancelModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetOrderCancelModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by addView below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_order_cancel_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetOrderCancelModifyBinding bind(@NonNull View view) {
        return new FragmentBottomSheetOrderCancelModifyBindingImpl(null, view);
    }
}
