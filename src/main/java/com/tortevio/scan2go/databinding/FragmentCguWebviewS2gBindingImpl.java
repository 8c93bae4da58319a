package com.tortevio.scan2go.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tortevio.scan2go.R;

public class FragmentCguWebviewS2gBindingImpl extends FragmentCguWebviewS2gBinding {

    public FragmentCguWebviewS2gBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.webView));
    }

    @Override
    public void setOnCancelClick(@Nullable OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override
    public void setOnRetryClick(@Nullable OnClickListener onRetryClick) {
        this.onRetryClick = onRetryClick;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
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
