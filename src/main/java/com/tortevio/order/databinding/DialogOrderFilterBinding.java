/*
 * Binds the dialog_order_filter layout to a RecyclerView field and a nullable close listener,
 * which a concrete subclass applies to the view. Callers reach it through inflate or bind, and
 * every path ends in bind, which builds a DialogOrderFilterBindingImpl with no binding component.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.order.R;

public abstract class DialogOrderFilterBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listAddresses;

    @Nullable
    protected OnClickListener onCloseListener;

    /**
     * Takes listAddresses already looked up by the subclass, so the final field is set once here
     * and never reassigned.
     */
    protected DialogOrderFilterBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listAddresses) {
        super(bindingComponent, root, localFieldCount);
        this.listAddresses = listAddresses;
    }

    public abstract void setOnCloseListener(@Nullable OnClickListener onCloseListener);

    @Nullable
    public OnClickListener getOnCloseListener() {
        return onCloseListener;
    }

    @NonNull
    public static DialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent only supplies layout params; the view is
        // added below instead, which requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_order_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderFilterBinding bind(@NonNull View view) {
        return new DialogOrderFilterBindingImpl(null, view);
    }
}
