/*
 * Holds typed references to the detail dialog layout: a ConstraintLayout root with an image, a
 * title, a shimmer placeholder, a list container, a ComposeView and two product lists. inflate
 * builds the tree and passes it to bind, which checks each view by id and fails with a
 * NullPointerException naming the first one not found.
 */
package com.tortevio.defiwaaoh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortevio.defiwaaoh.R;

public final class DialogDetailChallengeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * A Compose host view inside the dialog; like every field here it is never null once bound.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView rvOnlineProductList;

  @NonNull
  public final RecyclerView rvInstoreProductList;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private DialogDetailChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView tvTitle, @NonNull ShimmerFrameLayout flShimmer, @NonNull FrameLayout listContainer, @NonNull ComposeView composeView, @NonNull RecyclerView rvOnlineProductList, @NonNull RecyclerView rvInstoreProductList) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.flShimmer = flShimmer;
    this.listContainer = listContainer;
    this.composeView = composeView;
    this.rvOnlineProductList = rvOnlineProductList;
    this.rvInstoreProductList = rvInstoreProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the dialog's own root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_detail_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order and the first missing one breaks out of this block with its
    // id kept: if tvTitle and composeView were both absent, only tvTitle is named.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.rvOnlineProductList;
      RecyclerView rvOnlineProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineProductList == null) {
        break missingId;
      }

      id = R.id.rvInstoreProductList;
      RecyclerView rvInstoreProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvInstoreProductList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DialogDetailChallengeBinding((ConstraintLayout) rootView, imageView, tvTitle, flShimmer, listContainer, composeView, rvOnlineProductList, rvInstoreProductList);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
