/*
 * Concrete binding for the add-product bottom sheet. Its constructor resolves the two views, and
 * each setter stores its value in the matching base class field. It tracks no observable fields
 * and reports no pending bindings.
 */
package com.tortevio.product.zendevan.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import com.tortevio.product.zendevan.R;

public class LayoutAddProductZendevanBottomSheetDialogBindingImpl extends LayoutAddProductZendevanBottomSheetDialogBinding {

    public LayoutAddProductZendevanBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast to CoordinatorLayout, so bind throws ClassCastException for any other
        // root type. The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0, (CoordinatorLayout) root, root.findViewById(R.id.agreeCheckBox));
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
    }

    @Override
    public void setFabClickListener(@Nullable OnClickListener fabClickListener) {
        this.fabClickListener = fabClickListener;
    }

    @Override
    public void setCancelClickListener(@Nullable OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void setSecondaryClickListener(@Nullable OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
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

    /**
     * Returning false for every id means generic setVariable calls assign nothing, so values reach
     * this binding only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
