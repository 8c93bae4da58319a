/*
 * Resolves listAddresses by id at construction and applies the close listener straight to the
 * buttonClose view, so no binding work is ever deferred.
 */
package com.tortevio.order.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.order.R;

public class DialogOrderFilterBindingImpl extends DialogOrderFilterBinding {

    public DialogOrderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields, matching onFieldChange, which never reacts to any field.
        super(bindingComponent, root, 0, root.findViewById(R.id.listAddresses));
    }

    @Override
    public void setOnCloseListener(@Nullable OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        getRoot().findViewById(R.id.buttonClose).setOnClickListener(onCloseListener);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false because every setter writes to its view at once, leaving nothing pending for
     * executeBindings.
     */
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
        // False reports any id-based variable as unhandled, so callers must use
        // setOnCloseListener.
        return false;
    }
}
