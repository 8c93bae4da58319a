/*
 * Concrete detail binding without tracked fields or variables. Each zoom setter stores its
 * listener and also installs it on its button, which it finds by id under the root, so neither
 * button needs a field of its own.
 */
package com.tortevio.voucher.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.voucher.R;

public class FragmentVoucherDetailBindingImpl extends FragmentVoucherDetailBinding {

    public FragmentVoucherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.ivImage));
    }

    @Override
    public void setZoomInClickListener(@Nullable OnClickListener zoomInClickListener) {
        this.zoomInClickListener = zoomInClickListener;
        // Passing null stores null and also clears the button's click listener.
        getRoot().findViewById(R.id.zoomInButton).setOnClickListener(zoomInClickListener);
    }

    @Override
    public void setZoomOutClickListener(@Nullable OnClickListener zoomOutClickListener) {
        this.zoomOutClickListener = zoomOutClickListener;
        getRoot().findViewById(R.id.zoomOutButton).setOnClickListener(zoomOutClickListener);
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
        // Returns false for any id, so the zoom listeners can be set only through their setters.
        return false;
    }
}
