/*
 * View binding for the checkout web view layout, whose root is a FrameLayout holding one WebView.
 * inflate builds the tree, and bind checks that the WebView exists before constructing the holder,
 * failing at once if it does not.
 */
package com.tortevio.scan2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.scan2go.R;

public final class FragmentCheckoutWebviewS2gBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    private FragmentCheckoutWebviewS2gBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutWebviewS2gBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutWebviewS2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_checkout_webview_s2g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutWebviewS2gBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view jump straight to the single error path below, with
        // id still naming the view that was not found.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentCheckoutWebviewS2gBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message carries the
        // resource name resolved from id, e.g. the web view's entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
