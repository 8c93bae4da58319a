/*
 * Renders the recap variables straight into the layout. setItemState formats the cart totals into
 * three text views and toggles the link card button, and each listener setter attaches its
 * listener to one button. Views are looked up from the root on every call, and none are cached.
 */
package com.tortevio.scan2go.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import checkout.model.ProductItemModel;
import com.tortevio.scan2go.R;

public class FragmentRecapPaymentS2gBindingImpl extends FragmentRecapPaymentS2gBinding {

    public FragmentRecapPaymentS2gBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void setItemState(@Nullable ProductItemModel itemState) {
        this.itemState = itemState;
        View root = getRoot();
        // Each text is formatted through getString with one argument from the cart: quantity,
        // total discount, and total cost with discount. A null item state is stored but leaves the
        // displayed texts and button visibility as they were.
        if (itemState != null) {
            ((TextView) root.findViewById(R.id.quantityText)).setText(root.getContext().getString(R.string.recap_s2g_quantity, itemState.getCart().getQuantity()));
            ((TextView) root.findViewById(R.id.discountText)).setText(root.getContext().getString(R.string.recap_s2g_discount, itemState.getCart().getTotalDiscount()));
            ((TextView) root.findViewById(R.id.totalText)).setText(root.getContext().getString(R.string.recap_s2g_total, itemState.getCart().getTotalCostWithDiscount()));
            // A linked loyalty card hides the button with GONE, which also frees its layout space;
            // when isLinkWithLoyaltyCard is false, the button is made VISIBLE.
            root.findViewById(R.id.linkCardButton).setVisibility(itemState.isLinkWithLoyaltyCard() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setIncrementClickListener(@Nullable OnClickListener incrementClickListener) {
        this.incrementClickListener = incrementClickListener;
        // The pay button receives the increment listener; null removes its click handling.
        getRoot().findViewById(R.id.payButton).setOnClickListener(incrementClickListener);
    }

    @Override
    public void setRemoveClickListener(@Nullable OnClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
        getRoot().findViewById(R.id.scanMoreButton).setOnClickListener(removeClickListener);
    }

    @Override
    public void setQuantityClickListener(@Nullable OnClickListener quantityClickListener) {
        this.quantityClickListener = quantityClickListener;
        // The link card button carries the quantity listener, and setItemState may hide this same
        // button.
        getRoot().findViewById(R.id.linkCardButton).setOnClickListener(quantityClickListener);
    }

    @Override
    public void setBackClickListener(@Nullable OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        getRoot().findViewById(R.id.backButton).setOnClickListener(backClickListener);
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
