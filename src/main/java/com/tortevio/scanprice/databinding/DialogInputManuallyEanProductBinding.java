/*
 * Binding for the manual EAN entry dialog: it exposes the EditText for the code and the search
 * button, both found by id when the binding is constructed. inflate builds the dialog layout and
 * optionally attaches it, and bind constructs the binding directly. With no variables declared,
 * the data-binding overrides do nothing.
 */
package com.tortevio.scanprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.tortevio.scanprice.R;

public class DialogInputManuallyEanProductBinding extends ViewDataBinding {

    @NonNull
    public final EditText editCode;

    @NonNull
    public final MaterialButton searchButton;

    /**
     * Takes a nullable binding component, and bind always passes null here.
     */
    public DialogInputManuallyEanProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.editCode = root.findViewById(R.id.editCode);
        this.searchButton = root.findViewById(R.id.searchButton);
    }

    @NonNull
    public static DialogInputManuallyEanProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputManuallyEanProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching is explicit below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input_manually_ean_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputManuallyEanProductBinding bind(@NonNull View view) {
        return new DialogInputManuallyEanProductBinding(null, view);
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
        // This binding declares no variables, so every id is reported as unhandled and nothing is
        // stored.
        return false;
    }
}
