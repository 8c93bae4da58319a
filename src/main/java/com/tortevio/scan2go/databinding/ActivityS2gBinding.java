/*
 * Binds the scan & go activity layout, exposing its app bar and floating action button. It also
 * holds an isReady variable whose setter the concrete binding supplies. The static inflate methods
 * build the view tree, optionally attach it, and then route through bind, which always returns an
 * ActivityS2gBindingImpl.
 */
package com.tortevio.scan2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.scan2go.R;

public abstract class ActivityS2gBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Nullable Boolean, so an unset state (null) stays distinct from false; subclasses write it
     * through setIsReady.
     */
    @Nullable
    protected Boolean isReady;

    protected ActivityS2gBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FloatingActionButton fab) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fab = fab;
    }

    public abstract void setIsReady(@Nullable Boolean isReady);

    @Nullable
    public Boolean getIsReady() {
        return isReady;
    }

    @NonNull
    public static ActivityS2gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityS2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and
        // attaching happens below; parent must therefore be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_s2g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityS2gBinding bind(@NonNull View view) {
        return new ActivityS2gBindingImpl(null, view);
    }
}
