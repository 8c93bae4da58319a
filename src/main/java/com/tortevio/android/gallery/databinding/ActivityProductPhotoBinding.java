/*
 * Holds typed references to the product photo screen's root ConstraintLayout, close and zoom
 * buttons, zoomable image and image list. inflate builds the view tree from activity_product_photo
 * and hands it to bind, which looks up each child by id in a fixed order. bind either returns a
 * fully populated binding or throws, naming the first missing view, so every field is non-null
 * once constructed.
 */
package com.tortevio.android.gallery.databinding;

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
import com.ortiz.touchview.TouchImageView;
import com.tortevio.R;

public final class ActivityProductPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TouchImageView imageZoom;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView zoomOutButton;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  private ActivityProductPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TouchImageView imageZoom, @NonNull ImageView zoomInButton, @NonNull ImageView zoomOutButton, @NonNull RecyclerView imagesRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageZoom = imageZoom;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.imagesRecyclerView = imagesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets inflate build layout params from it, while addView
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageZoom;
      TouchImageView imageZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageZoom == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      ImageView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      ImageView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProductPhotoBinding((ConstraintLayout) rootView, closeButton, imageZoom, zoomInButton, zoomOutButton, imagesRecyclerView);
    }
    // Reached only through a break. For example, if the first three lookups succeed and
    // zoomOutButton is absent, the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
