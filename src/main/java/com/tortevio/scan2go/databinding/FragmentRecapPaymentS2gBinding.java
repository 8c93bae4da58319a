/*
 * Binding for the payment recap screen: it declares no view fields, only an item state model and
 * four click listeners whose setters are abstract. inflate builds the view tree, and bind always
 * returns a FragmentRecapPaymentS2gBindingImpl. That implementation renders the state into text
 * views and attaches each listener to a button found by id.
 */
package com.tortevio.scan2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import checkout.model.ProductItemModel;
import com.tortevio.scan2go.R;

public abstract class FragmentRecapPaymentS2gBinding extends ViewDataBinding {

    /**
     * Supplies the cart's quantity, total discount and discounted total, plus the loyalty card
     * link flag, all read by the implementation.
     */
    @Nullable
    protected ProductItemModel itemState;

    /**
     * The implementation attaches this listener to payButton, removeClickListener to
     * scanMoreButton, quantityClickListener to linkCardButton and backClickListener to backButton.
     */
    @Nullable
    protected OnClickListener incrementClickListener;

    @Nullable
    protected OnClickListener removeClickListener;

    @Nullable
    protected OnClickListener quantityClickListener;

    @Nullable
    protected OnClickListener backClickListener;

    /**
     * No child views are passed up; the implementation finds them from the root each time a
     * variable is set.
     */
    protected FragmentRecapPaymentS2gBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItemState(@Nullable ProductItemModel itemState);

    @Nullable
    public ProductItemModel getItemState() {
        return itemState;
    }

    public abstract void setIncrementClickListener(@Nullable OnClickListener incrementClickListener);

    @Nullable
    public OnClickListener getIncrementClickListener() {
        return incrementClickListener;
    }

    public abstract void setRemoveClickListener(@Nullable OnClickListener removeClickListener);

    @Nullable
    public OnClickListener getRemoveClickListener() {
        return removeClickListener;
    }

    public abstract void setQuantityClickListener(@Nullable OnClickListener quantityClickListener);

    @Nullable
    public OnClickListener getQuantityClickListener() {
        return quantityClickListener;
    }

    public abstract void setBackClickListener(@Nullable OnClickListener backClickListener);

    @Nullable
    public OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @NonNull
    public static FragmentRecapPaymentS2gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecapPaymentS2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params at inflation, and addView needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recap_payment_s2g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecapPaymentS2gBinding bind(@NonNull View view) {
        return new FragmentRecapPaymentS2gBindingImpl(null, view);
    }
}
