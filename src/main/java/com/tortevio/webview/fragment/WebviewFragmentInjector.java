package com.tortevio.webview.fragment;

/**
 * Implemented by the generated component. HiltWebviewFragment casts to it to inject.
 */
public interface WebviewFragmentInjector {
    void injectFragment(WebviewFragment webviewFragment);
}
