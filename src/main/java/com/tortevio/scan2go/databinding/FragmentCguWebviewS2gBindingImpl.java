/*
 * Applies the screen's variables directly to views found by id on each set call: the cancel
 * listener goes on cancelButton, and both the retry listener and the loading state go on
 * acceptButton.
 */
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
        // The button is looked up from the root on every call rather than cached; passing null
        // removes the click listener.
        getRoot().findViewById(R.id.cancelButton).setOnClickListener(onCancelClick);
    }

    @Override
    public void setOnRetryClick(@Nullable OnClickListener onRetryClick) {
        this.onRetryClick = onRetryClick;
        // The accept button receives the retry listener, so a later setOnRetryClick replaces
        // whatever was attached before.
        getRoot().findViewById(R.id.acceptButton).setOnClickListener(onRetryClick);
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        // Boolean.TRUE.equals treats null as not loading: loading = true disables the button,
        // while false or null enables it.
        getRoot().findViewById(R.id.acceptButton).setEnabled(!Boolean.TRUE.equals(loading));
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
