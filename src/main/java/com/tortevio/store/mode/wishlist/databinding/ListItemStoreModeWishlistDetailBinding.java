/*
 * Wraps the list_item_store_mode_wishlist_detail layout in a binding with no child views,
 * variables or observed fields. The short inflate calls the long one, which calls bind, and bind
 * only wraps the root view.
 */
package com.tortevio.store.mode.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tortevio.R;

public class ListItemStoreModeWishlistDetailBinding extends ViewDataBinding {

    public ListItemStoreModeWishlistDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A field count of zero means the base class tracks nothing for this binding.
        super(bindingComponent, root, 0);
    }

    @NonNull
    public static ListItemStoreModeWishlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStoreModeWishlistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching happens below.
        View root = inflater.inflate(R.layout.list_item_store_mode_wishlist_detail, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStoreModeWishlistDetailBinding bind(@NonNull View view) {
        return new ListItemStoreModeWishlistDetailBinding(null, view);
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
