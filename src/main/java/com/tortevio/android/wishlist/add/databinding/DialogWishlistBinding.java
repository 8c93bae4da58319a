/*
 * View binding for the wishlist dialog layout. It holds the root, a shimmer placeholder, a button
 * container, the wishlist RecyclerView, six MaterialButtons and one ImageView. inflate always
 * inflates without attaching, attaches by hand when asked, and passes the root to bind. bind looks
 * up each child in a fixed order and either returns a binding with every view set or throws,
 * naming the first id that is missing.
 */
package com.tortevio.android.wishlist.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public final class DialogWishlistBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final RecyclerView rvWishlists;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnCreateWishlist;

  /**
   * This is separate from btnCancel, so the layout must contain both ids.
   */
  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final MaterialButton btCreateAList;

  /**
   * The parameters follow the field order and bind passes them by position, so adding a view means
   * changing the fields, this constructor and bind together.
   */
  private DialogWishlistBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ShimmerFrameLayout flShimmer, @NonNull ConstraintLayout clButtons, @NonNull RecyclerView rvWishlists, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDone, @NonNull MaterialButton btnCreateWishlist, @NonNull MaterialButton btCancel, @NonNull ImageView btClose, @NonNull MaterialButton btSave, @NonNull MaterialButton btCreateAList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flShimmer = flShimmer;
    this.clButtons = clButtons;
    this.rvWishlists = rvWishlists;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnCreateWishlist = btnCreateWishlist;
    this.btCancel = btCancel;
    this.btClose = btClose;
    this.btSave = btSave;
    this.btCreateAList = btCreateAList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; attaching is then done
    // with addView.
    View root = inflater.inflate(R.layout.dialog_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the missing view. Lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      // clRoot is the root itself cast, not a lookup, so it can never be missing; the cast assumes
      // the layout root is a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.rvWishlists;
      RecyclerView rvWishlists = ViewBindings.findChildViewById(rootView, id);
      if (rvWishlists == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnCreateWishlist;
      MaterialButton btnCreateWishlist = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWishlist == null) {
        break missingId;
      }

      id = R.id.btCancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btClose;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btSave;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btCreateAList;
      MaterialButton btCreateAList = ViewBindings.findChildViewById(rootView, id);
      if (btCreateAList == null) {
        break missingId;
      }

      return new DialogWishlistBinding((ConstraintLayout) rootView, clRoot, flShimmer, clButtons, rvWishlists, btnCancel, btnDone, btnCreateWishlist, btCancel, btClose, btSave, btCreateAList);
    }
    // The resource name, not the number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
