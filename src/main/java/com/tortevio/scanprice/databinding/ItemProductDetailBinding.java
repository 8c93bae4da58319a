/*
 * Binds the product detail item layout. Both inflate overloads and bind end in the constructor,
 * which looks up the name, price, last-updated and submit views by id. The binding declares no
 * variables and observes no fields, so data has to be set on the exposed views directly.
 */
package com.tortevio.scanprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.tortevio.scanprice.R;

public class ItemProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView lastUpdatedText;

    @NonNull
    public final MaterialButton submitButton;

    public ItemProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero passed here is the number of observed local fields, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0);
        // Each lookup searches the root and its descendants by id once, and the reference is kept
        // for the binding's life.
        this.nameText = root.findViewById(R.id.nameText);
        this.priceText = root.findViewById(R.id.priceText);
        this.lastUpdatedText = root.findViewById(R.id.lastUpdatedText);
        this.submitButton = root.findViewById(R.id.submitButton);
    }

    @NonNull
    public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from it while the
        // inflated root itself is returned; with attach set, LayoutInflater would return parent
        // instead.
        View root = inflater.inflate(R.layout.item_product_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailBinding bind(@NonNull View view) {
        return new ItemProductDetailBinding(null, view);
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
        // Any variable id is reported as unknown, since the layout declares none.
        return false;
    }
}
