/*
 * Wraps the link_loyalty_card_host_activity layout, whose root is a FrameLayout; no child views
 * are looked up, so the holder carries only that root.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortevio.loyalty.R;

public final class LinkLoyaltyCardHostActivityBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private LinkLoyaltyCardHostActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkLoyaltyCardHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkLoyaltyCardHostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_loyalty_card_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkLoyaltyCardHostActivityBinding bind(@NonNull View rootView) {
    // Explicit null check on the annotated parameter; with no children to look up, this and the
    // FrameLayout cast are the only checks, and the cast throws ClassCastException for any other
    // root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LinkLoyaltyCardHostActivityBinding((FrameLayout) rootView);
  }
}
