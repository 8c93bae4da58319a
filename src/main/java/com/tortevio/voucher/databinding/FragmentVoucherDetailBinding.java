/*
 * Data binding for the voucher detail layout. It exposes the zoomable TouchImageView and holds a
 * zoom-in and a zoom-out click listener. The setters are abstract, so the subclass decides what a
 * listener does; the getters only return the stored field. inflate and bind both produce a
 * FragmentVoucherDetailBindingImpl.
 */
package com.tortevio.voucher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ortiz.touchview.TouchImageView;
import com.tortevio.voucher.R;

public abstract class FragmentVoucherDetailBinding extends ViewDataBinding {

    @NonNull
    public final TouchImageView ivImage;

    /**
     * The getter returns whatever the subclass's setter last stored here. It is null before any
     * call to that setter.
     */
    @Nullable
    protected OnClickListener zoomInClickListener;

    @Nullable
    protected OnClickListener zoomOutClickListener;

    protected FragmentVoucherDetailBinding(Object bindingComponent, View root, int localFieldCount, TouchImageView ivImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setZoomInClickListener(@Nullable OnClickListener zoomInClickListener);

    @Nullable
    public OnClickListener getZoomInClickListener() {
        return zoomInClickListener;
    }

    public abstract void setZoomOutClickListener(@Nullable OnClickListener zoomOutClickListener);

    @Nullable
    public OnClickListener getZoomOutClickListener() {
        return zoomOutClickListener;
    }

    @NonNull
    public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater; addView attaches it below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_voucher_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherDetailBinding bind(@NonNull View view) {
        return new FragmentVoucherDetailBindingImpl(null, view);
    }
}
