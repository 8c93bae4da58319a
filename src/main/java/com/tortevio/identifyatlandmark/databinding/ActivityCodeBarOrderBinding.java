/*
 * View binding for the activity_code_bar_order layout. bind finds the close and done buttons, the
 * barcode image and its text by id, and stops at the first missing one with an exception naming
 * it. Otherwise it stores them in final fields with the ConstraintLayout root.
 */
package com.tortevio.identifyatlandmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public final class ActivityCodeBarOrderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final MaterialButton buttonDone;

  private ActivityCodeBarOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose, @NonNull ImageView imageBarcode, @NonNull TextView textBarcode, @NonNull MaterialButton buttonDone) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageBarcode = imageBarcode;
    this.textBarcode = textBarcode;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps bind working on the inflated
    // root; LayoutInflater would return the parent instead when attaching.
    View root = inflater.inflate(R.layout.activity_code_bar_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBarOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break it names exactly the view not
    // found.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageBarcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.textBarcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityCodeBarOrderBinding((ConstraintLayout) rootView, buttonClose, imageBarcode, textBarcode, buttonDone);
    }
    // For example, a missing textBarcode gives a message ending in the resource name of
    // R.id.textBarcode, and buttonDone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
