/*
 * Binds the web_view layout, a FrameLayout root holding a single WebView. Both inflate overloads
 * go through bind. bind has only one lookup, so the only failure it can report is a missing
 * webView id.
 */
package com.tortevio.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.webview.R;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params only; addView attaches it, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new WebViewBinding((FrameLayout) rootView, webView);
        }
        // The missing view's numeric id is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
