/*
 * Binding for the scan price activity, a concrete class without a separate implementation: the
 * constructor finds the fabAction button by id, and bind calls the constructor directly. It
 * declares no variables, so every data-binding hook is a fixed no-op or returns false.
 */
package com.tortevio.scanprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.scanprice.R;

public class ActivityScanPriceBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fabAction;

    public ActivityScanPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolved once from the given root; the localFieldCount of 0 passed above means no
        // observable fields are tracked.
        this.fabAction = root.findViewById(R.id.fabAction);
    }

    @NonNull
    public static ActivityScanPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only informs layout params; the addView below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scan_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanPriceBinding bind(@NonNull View view) {
        return new ActivityScanPriceBinding(null, view);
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
