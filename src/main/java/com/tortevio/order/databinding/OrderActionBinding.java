/*
 * Binds the order_action layout to its btnCart button and progressBar, both handed in by the
 * subclass constructor and fixed afterwards. inflate builds the view tree, and bind wraps it in an
 * OrderActionBindingImpl with no binding component.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.tortevio.order.R;

public abstract class OrderActionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnCart;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The subclass looks up both views and passes them in; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected OrderActionBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnCart, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnCart = btnCart;
        this.progressBar = progressBar;
    }

    @NonNull
    public static OrderActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; attachment goes through addView, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderActionBinding bind(@NonNull View view) {
        return new OrderActionBindingImpl(null, view);
    }
}
