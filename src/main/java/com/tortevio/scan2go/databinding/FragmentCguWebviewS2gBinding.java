/*
 * Binding for the CGU web view screen: it exposes the WebView and keeps a cancel listener, a retry
 * listener and a loading flag whose setters are abstract. inflate creates the view tree, and bind
 * wraps it in FragmentCguWebviewS2gBindingImpl, which pushes each value onto a button as it is
 * set.
 */
package com.tortevio.scan2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.tortevio.scan2go.R;

public abstract class FragmentCguWebviewS2gBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @Nullable
    protected OnClickListener onCancelClick;

    /**
     * Like the other variables, the getter returns exactly what the last setter stored, including
     * null.
     */
    @Nullable
    protected OnClickListener onRetryClick;

    /**
     * Tri-state: in the implementation, null and false both leave the accept button enabled, and
     * only TRUE disables it.
     */
    @Nullable
    protected Boolean loading;

    protected FragmentCguWebviewS2gBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setOnCancelClick(@Nullable OnClickListener onCancelClick);

    @Nullable
    public OnClickListener getOnCancelClick() {
        return onCancelClick;
    }

    public abstract void setOnRetryClick(@Nullable OnClickListener onRetryClick);

    @Nullable
    public OnClickListener getOnRetryClick() {
        return onRetryClick;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    @NonNull
    public static FragmentCguWebviewS2gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCguWebviewS2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here is used only for layout params; it is attached by the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cgu_webview_s2g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCguWebviewS2gBinding bind(@NonNull View view) {
        return new FragmentCguWebviewS2gBindingImpl(null, view);
    }
}
