/*
 * Data binding for the voucher list layout, exposing its RecyclerView and ProgressBar. Because it
 * extends ViewDataBinding, a BaseFragment using it as its binding class creates it with
 * DataBindingUtil.inflate instead of the reflective bind. The static inflate and bind paths here
 * both end in a FragmentVoucherBindingImpl built on the root view.
 */
package com.tortevio.voucher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.voucher.R;

public abstract class FragmentVoucherBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvVouchers;

    @NonNull
    public final ProgressBar progress;

    protected FragmentVoucherBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvVouchers, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.rvVouchers = rvVouchers;
        this.progress = progress;
    }

    @NonNull
    public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root joins parent only through addView, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherBinding bind(@NonNull View view) {
        return new FragmentVoucherBindingImpl(null, view);
    }
}
