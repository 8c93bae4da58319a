/*
 * Concrete activity binding that looks up the app bar and fab by id once, at construction;
 * otherwise it only stores isReady, and every data-binding hook is a no-op.
 */
package com.tortevio.scan2go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.scan2go.R;

public class ActivityS2gBindingImpl extends ActivityS2gBinding {

    public ActivityS2gBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.appBar), root.findViewById(R.id.fab));
    }

    @Override
    public void setIsReady(@Nullable Boolean isReady) {
        // Only stores the value for getIsReady; no view is updated from it here.
        this.isReady = isReady;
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
        // Returns false for every id, so a generic setVariable call sets nothing; isReady must be
        // set through its typed setter.
        return false;
    }
}
