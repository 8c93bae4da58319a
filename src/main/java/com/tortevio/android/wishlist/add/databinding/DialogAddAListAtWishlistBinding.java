/*
 * View binding for the dialog that asks for a wishlist name. It inflates the layout, finds the
 * name field and the confirm button by id, and keeps them as fields. inflate always inflates
 * without attaching, attaches by hand when asked, and then hands the root to bind. bind either
 * returns a full binding or throws, naming the first id it could not find.
 */
package com.tortevio.android.wishlist.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tortevio.R;

public final class DialogAddAListAtWishlistBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText wishlistNameEditText;

  @NonNull
  public final FloatingActionButton confirmFab;

  private DialogAddAListAtWishlistBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText wishlistNameEditText, @NonNull FloatingActionButton confirmFab) {
    this.rootView = rootView;
    this.wishlistNameEditText = wishlistNameEditText;
    this.confirmFab = confirmFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAListAtWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAListAtWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.dialog_add_a_list_at_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAListAtWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the view that was missing.
    missingId: {
      id = R.id.wishlistNameEditText;
      TextInputEditText wishlistNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (wishlistNameEditText == null) {
        break missingId;
      }

      id = R.id.confirmFab;
      FloatingActionButton confirmFab = ViewBindings.findChildViewById(rootView, id);
      if (confirmFab == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a ConstraintLayout.
      return new DialogAddAListAtWishlistBinding((ConstraintLayout) rootView, wishlistNameEditText, confirmFab);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
