/*
 * Binds a layout with a FrameLayout root to typed fields for its RecyclerView and shimmer
 * placeholder. Both inflate() forms build the tree and pass its root to bind(), which finds the
 * two children in order and throws if either is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.LayoutIds;
import app.order.common.ViewIds;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ShimmerListBinding(@NonNull final FrameLayout rootView, @NonNull final RecyclerView list,
      @NonNull final ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.list = list;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams, so the container it
    // is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so bind() receives the new root, because attaching here would return the
    // parent. A true flag requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.shimmerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.shimmer;
      final ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new ShimmerListBinding((FrameLayout) rootView, list, shimmerView);
    }
    // If list is found but shimmer is not, id is still ViewIds.shimmer here, so the message names
    // the shimmer view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
