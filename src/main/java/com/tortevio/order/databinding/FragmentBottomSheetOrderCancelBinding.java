/*
 * Holds the state for the fragment_bottom_sheet_order_cancel layout: a nullable enable flag and
 * three click listeners. Each is read through a getter and written only through an abstract
 * setter, which the concrete subclass uses to push the value onto its view. The protected fields
 * are the single store that the getters and the subclass share. inflate and bind both end in a
 * FragmentBottomSheetOrderCancelBindingImpl built with no binding component.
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

public abstract class FragmentBottomSheetOrderCancelBinding extends ViewDataBinding {

    /**
     * Boxed so null is distinct from false; the subclass treats null like true and enables the
     * buttons.
     */
    @Nullable
    protected Boolean enable;

    @Nullable
    protected OnClickListener onCancelClickListener;

    @Nullable
    protected OnClickListener onCloseClickListener;

    @Nullable
    protected OnClickListener onDismissClickListener;

    /**
     * Passes localFieldCount straight to ViewDataBinding; the subclass supplies 0.
     */
    protected FragmentBottomSheetOrderCancelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnable(@Nullable Boolean enable);

    @Nullable
    public Boolean getEnable() {
        return enable;
    }

    public abstract void setOnCancelClickListener(@Nullable OnClickListener onCancelClickListener);

    @Nullable
    public OnClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public abstract void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener);

    @Nullable
    public OnClickListener getOnCloseClickListener() {
        return onCloseClickListener;
    }

    public abstract void setOnDismissClickListener(@Nullable OnClickListener onDismissClickListener);

    @Nullable
    public OnClickListener getOnDismissClickListener() {
        return onDismissClickListener;
    }

    @NonNull
    public static FragmentBottomSheetOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only provides layout params; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_order_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetOrderCancelBinding bind(@NonNull View view) {
        return new FragmentBottomSheetOrderCancelBindingImpl(null, view);
    }
}
