/*
 * Applies each setter immediately: the value is stored in the inherited field and then written to
 * the matching view, found under the root by id. The enable flag drives two buttons, and the three
 * listeners map to confirmCancelButton, closeButton and keepOrderButton through the private bind
 * helper, which skips ids the layout lacks.
 */
package com.tortevio.order.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.order.R;

public class FragmentBottomSheetOrderCancelBindingImpl extends FragmentBottomSheetOrderCancelBinding {

    public FragmentBottomSheetOrderCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void setEnable(@Nullable Boolean enable) {
        this.enable = enable;
        // Both action buttons share one flag: for enable null or TRUE, !Boolean.FALSE.equals gives
        // true, so they are enabled; only Boolean.FALSE disables them. Missing views are skipped.
        for (int id : new int[] {R.id.confirmCancelButton, R.id.keepOrderButton}) {
            View view = getRoot().findViewById(id);
            if (view != null) view.setEnabled(!Boolean.FALSE.equals(enable));
        }
    }

    @Override
    public void setOnCancelClickListener(@Nullable OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        bind(R.id.confirmCancelButton, onCancelClickListener);
    }

    @Override
    public void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        bind(R.id.closeButton, onCloseClickListener);
    }

    @Override
    public void setOnDismissClickListener(@Nullable OnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
        bind(R.id.keepOrderButton, onDismissClickListener);
    }

    /** Sets the listener on the layout's view of that id, as the layout's binding expression does. */
    private void bind(int id, @Nullable OnClickListener listener) {
        View view = getRoot().findViewById(id);
        if (view != null) view.setOnClickListener(listener);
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
