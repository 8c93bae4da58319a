/*
 * View binding for the activity_loyalty_scan_card layout: inflate creates the view tree, and bind
 * looks up six required child views by ID and wraps them together with the CoordinatorLayout root.
 * There is no data binding or rebind state; the class only holds references, so callers read the
 * public fields after inflating.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.loyalty.R;

public final class ActivityLoyaltyScanCardBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final FloatingActionButton fab;

  private ActivityLoyaltyScanCardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout content, @NonNull CardView cardWrapper, @NonNull ImageView ivBarcode, @NonNull TextView captionView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.cardWrapper = cardWrapper;
    this.ivBarcode = ivBarcode;
    this.captionView = captionView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyScanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_loyalty_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyScanCardBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a failed lookup breaks out of the block with that
    // ID and the error names the first missing view; for example, a layout lacking ivBarcode fails
    // after three successful lookups and reports ivBarcode's resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cardWrapper;
      CardView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout's top view is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityLoyaltyScanCardBinding((CoordinatorLayout) rootView, appBarLayout, content, cardWrapper, ivBarcode, captionView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, such
    // as one ending in ":id/fab".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
