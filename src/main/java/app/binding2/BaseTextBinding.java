/*
 * Base for a generated data binding over one text view: a subclass's setText stores the value in
 * the protected text field and schedules a rebind, and getText reads that field back. Both inflate
 * methods end in inflateInternal on the base_text layout and cast its result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class BaseTextBinding extends ViewDataBinding {
    public abstract void setText(String text);

    @Nullable
    public String getText() {
        return text;
    }

    /**
     * Null until setText runs; subclasses write it, and getText returns it unchanged.
     */
    @Nullable
    protected String text;

    protected BaseTextBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static BaseTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (BaseTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.base_text, parent,
                attachToParent, bindingComponent);
    }
}
