/*
 * Declares the binding contract for the add-product bottom sheet layout: two views, two texts and
 * three click listeners, with the texts and listeners held as nullable protected fields.
 * Subclasses implement the abstract setters, and the getters read the same fields, so a getter
 * returns whatever value was last set. inflate creates the view tree, and bind always produces the
 * one concrete implementation, with no binding component.
 */
package com.tortevio.product.zendevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.tortevio.product.zendevan.R;

public abstract class LayoutAddProductZendevanBottomSheetDialogBinding extends ViewDataBinding {

    /**
     * Unlike the view-binding classes, the root is a public field here. It is the same view as the
     * root passed to the constructor.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CheckBox agreeCheckBox;

    /**
     * These fields are protected so the implementation's setters can write them directly. Each one
     * stays null until its setter is called.
     */
    @Nullable
    protected String firstText;

    @Nullable
    protected String secondText;

    @Nullable
    protected OnClickListener fabClickListener;

    @Nullable
    protected OnClickListener cancelClickListener;

    @Nullable
    protected OnClickListener secondaryClickListener;

    /**
     * localFieldCount is the number of observable fields the base class tracks for change
     * callbacks.
     */
    protected LayoutAddProductZendevanBottomSheetDialogBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout rootView, CheckBox agreeCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
    }

    public abstract void setFirstText(@Nullable String firstText);

    @Nullable
    public String getFirstText() {
        return firstText;
    }

    public abstract void setSecondText(@Nullable String secondText);

    @Nullable
    public String getSecondText() {
        return secondText;
    }

    public abstract void setFabClickListener(@Nullable OnClickListener fabClickListener);

    @Nullable
    public OnClickListener getFabClickListener() {
        return fabClickListener;
    }

    public abstract void setCancelClickListener(@Nullable OnClickListener cancelClickListener);

    @Nullable
    public OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public abstract void setSecondaryClickListener(@Nullable OnClickListener secondaryClickListener);

    @Nullable
    public OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    @NonNull
    public static LayoutAddProductZendevanBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddProductZendevanBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from the zendevan module's own R class, not the app's.
        View root = inflater.inflate(R.layout.layout_add_product_zendevan_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddProductZendevanBottomSheetDialogBinding bind(@NonNull View view) {
        // bind does no checks of its own. The implementation's constructor casts the root to
        // CoordinatorLayout and looks up the checkbox.
        return new LayoutAddProductZendevanBottomSheetDialogBindingImpl(null, view);
    }
}
