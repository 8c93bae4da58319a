/*
 * Binds a header layout with a ConstraintLayout root that holds a button, a shimmer placeholder, a
 * divider and a RecyclerView. The inflate overloads create the tree from LayoutIds.shimmerHeader
 * and hand the root to bind. bind finds the four children in order and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ShimmerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  private ShimmerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View divider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.shimmerLayout = shimmerLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if asked, happens after inflation through addView, so parent must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.shimmerHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; a break leaves id on the view that failed, so later
    // views are skipped.
    missingId: {
      id = ViewResourceIds.shimmerHeaderButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewResourceIds.shimmerHeaderShimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.divider;
      // divider is typed as plain View, so any view class with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewResourceIds.shimmerRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new ShimmerHeaderBinding((ConstraintLayout) rootView, button, shimmerLayout, divider,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
