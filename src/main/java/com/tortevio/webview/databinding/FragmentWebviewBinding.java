/*
 * Holds the web view layout's root FrameLayout and its loader view, loading bar, swipe-refresh
 * layout and WebView. inflate builds fragment_webview and hands it to bind, which finds the four
 * children in that order and throws as soon as one is missing. The constructor is private, so bind
 * is the only way to get an instance.
 */
package com.tortevio.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.webview.R;

public final class FragmentWebviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so any widget with the loader id satisfies its lookup.
     */
    @NonNull
    public final View loader;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final WebView webview;

    private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull View loader, @NonNull ProgressBar loadingBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webview) {
        this.rootView = rootView;
        this.loader = loader;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the new root itself; if attaching is
        // asked for, addView does it afterwards.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the view not found. With
        // loader and loadingBar present but no refreshLayout, the message names refreshLayout, and
        // webview is never looked up.
        missingId: {
            id = R.id.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // Casts the root to FrameLayout; a layout whose root is another type fails here with
            // ClassCastException.
            return new FragmentWebviewBinding((FrameLayout) rootView, loader, loadingBar, refreshLayout, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
