/*
 * Binding for the end of payment screen: it exposes the action button, the barcode image and its
 * container, and the pending progress bar. It also holds four variables (the view model, a
 * StatusViewState, and primary and secondary click listeners) whose setters are left to the
 * implementation. The inflate methods create the view tree, and bind always returns a
 * FragmentEndPaymentS2gBindingImpl.
 */
package com.tortevio.scan2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.tortevio.scan2go.R;
import com.tortevio.scan2go.payment.EndPaymentS2GViewModel;
import status.StatusViewState;

public abstract class FragmentEndPaymentS2gBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView ivBarcode;

    @NonNull
    public final LinearLayout llBarCode;

    @NonNull
    public final ProgressBar pbPending;

    /**
     * Kept only for reads through getViewModel; the implementation stores it without calling into
     * it.
     */
    @Nullable
    protected EndPaymentS2GViewModel viewModel;

    @Nullable
    protected StatusViewState status;

    /**
     * Kept for getOnPrimaryClick; in the implementation only the secondary listener is attached to
     * a view, the action button.
     */
    @Nullable
    protected OnClickListener onPrimaryClick;

    @Nullable
    protected OnClickListener onSecondaryClick;

    /**
     * The subclass finds the view references by id and passes them in, so each final field is set
     * once and never re-resolved.
     */
    protected FragmentEndPaymentS2gBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, ImageView ivBarcode, LinearLayout llBarCode, ProgressBar pbPending) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.ivBarcode = ivBarcode;
        this.llBarCode = llBarCode;
        this.pbPending = pbPending;
    }

    public abstract void setViewModel(@Nullable EndPaymentS2GViewModel viewModel);

    @Nullable
    public EndPaymentS2GViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setStatus(@Nullable StatusViewState status);

    @Nullable
    public StatusViewState getStatus() {
        return status;
    }

    public abstract void setOnPrimaryClick(@Nullable OnClickListener onPrimaryClick);

    @Nullable
    public OnClickListener getOnPrimaryClick() {
        return onPrimaryClick;
    }

    public abstract void setOnSecondaryClick(@Nullable OnClickListener onSecondaryClick);

    @Nullable
    public OnClickListener getOnSecondaryClick() {
        return onSecondaryClick;
    }

    @NonNull
    public static FragmentEndPaymentS2gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEndPaymentS2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes layout params; when attachToParent
        // is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_end_payment_s2g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEndPaymentS2gBinding bind(@NonNull View view) {
        return new FragmentEndPaymentS2gBindingImpl(null, view);
    }
}
