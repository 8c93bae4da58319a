/*
 * Binds the store mode activity layout from the module's own R. inflate builds the views, and bind
 * wraps the root in a binding with no component. No views, variables or observed fields are
 * declared, so the root is all the binding gives access to.
 */
package com.tortevio.store.mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tortevio.store.mode.R;

public class ActivityStoreModeBinding extends ViewDataBinding {

    public ActivityStoreModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @NonNull
    public static ActivityStoreModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so the inflated root is returned. When attachToParent
        // is true, parent must be non-null and receives the view below.
        View root = inflater.inflate(R.layout.activity_store_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreModeBinding bind(@NonNull View view) {
        return new ActivityStoreModeBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there are no bindings to run.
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
