/*
 * Concrete voucher-list binding without tracked fields or variables: it finds the list and
 * progress views by id, and otherwise has nothing to execute and rejects every variable.
 */
package com.tortevio.voucher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.voucher.R;

public class FragmentVoucherBindingImpl extends FragmentVoucherBinding {

    public FragmentVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observable is tracked, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, root.findViewById(R.id.rvVouchers), root.findViewById(R.id.progress));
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
