/*
 * Binds the web fragment layout to typed view references. The inflate methods build the view tree
 * and pass its root to bind. bind looks up four required children by id and returns a binding that
 * holds them, or it throws, naming the first child it cannot find. Callers reach the children
 * through the public final fields and the root through getRoot.
 */
package app.web.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.web.WebIds;
import app.web.WebLayouts;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentWebBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout webContainer;

  public final LinearProgressIndicator progressBar;

  public final SwipeRefreshLayout refreshLayout;

  public final WebView webView;

  private FragmentWebBinding(ConstraintLayout rootView,
      FrameLayout webContainer, LinearProgressIndicator progressBar,
      SwipeRefreshLayout refreshLayout, WebView webView) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the root is added by addView only when the
    // caller asks for it. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(WebLayouts.fragmentWeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebBinding bind(View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Lookups stop at the first miss.
    missingId: {
      id = WebIds.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = WebIds.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = WebIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = WebIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new FragmentWebBinding((ConstraintLayout) rootView, webContainer, progressBar,
          refreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
