/*
 * Binds the content_layout screen: a ConstraintLayout root holding a Barrier, a header view
 * wrapped in its own VideoItemBinding, a logo ImageView and a history RecyclerView. inflate
 * inflates content_layout and delegates to bind. bind looks the four IDs up in field order and
 * either returns the binding or throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewResourceIds;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final VideoItemBinding headerBinding;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView historyList;

  private ContentLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier, @NonNull final VideoItemBinding headerBinding,
      @NonNull final ImageView logoImage, @NonNull final RecyclerView historyList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerBinding = headerBinding;
    this.logoImage = logoImage;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ContentLayoutBinding.bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup records its ID and breaks out of this block. If both the barrier and the
    // logo are absent, only content_barrier is reported, because checking stops at the first miss.
    missingId: {
      final Barrier barrier =
          (Barrier) ViewBindings.findChildViewById(rootView, ViewResourceIds.content_barrier);
      if (barrier == null) {
        id = ViewResourceIds.content_barrier;
        break missingId;
      }
      // The header is fetched as a plain View because it is kept as a nested binding rather than
      // stored directly.
      final View headerView = ViewBindings.findChildViewById(rootView, ViewResourceIds.header);
      if (headerView == null) {
        id = ViewResourceIds.header;
        break missingId;
      }
      // VideoItemBinding.bind runs on the header before the logo and history lookups, so whatever
      // it does with the header happens first. Its children are then reached through
      // headerBinding.
      final VideoItemBinding headerBinding = VideoItemBinding.bind(headerView);
      final ImageView logoImage =
          (ImageView) ViewBindings.findChildViewById(rootView, ViewResourceIds.logo_image);
      if (logoImage == null) {
        id = ViewResourceIds.logo_image;
        break missingId;
      }
      final RecyclerView historyList =
          (RecyclerView) ViewBindings.findChildViewById(rootView, ViewResourceIds.history_list);
      if (historyList == null) {
        id = ViewResourceIds.history_list;
        break missingId;
      }
      // Runs only after all four children are found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ContentLayoutBinding((ConstraintLayout) rootView, barrier, headerBinding,
          logoImage, historyList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
