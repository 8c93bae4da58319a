/*
 * Binds the store_item layout: inflate builds the tree and calls bind, which looks up seven
 * required children below the root, two image views and five text views, and wraps them with the
 * LinearLayout root in an immutable binding. Lookups run in the order of the constructor
 * parameters and stop at the first missing child. The thrown NullPointerException then carries
 * that child's resource name, so one failure message names exactly one absent view.
 */
package app.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class StoreItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoreType;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final ImageView ivArrow;

  private StoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoreType, @NonNull TextView tvStoreType, @NonNull TextView tvStoreName, @NonNull TextView tvSubtitle, @NonNull TextView tvDistance, @NonNull TextView tvEvent, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivStoreType = ivStoreType;
    this.tvStoreType = tvStoreType;
    this.tvStoreName = tvStoreName;
    this.tvSubtitle = tvSubtitle;
    this.tvDistance = tvDistance;
    this.tvEvent = tvEvent;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so no parent builds layout params for the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while keeping control of
    // attachment; when attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup; if tvStoreName is missing, id still holds
      // R.id.tvStoreName when the block is left, so the later children are never searched.
      id = R.id.ivStoreType;
      ImageView ivStoreType = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreType == null) {
        break missingId;
      }

      id = R.id.tvStoreType;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new StoreItemBinding((LinearLayout) rootView, ivStoreType, tvStoreType, tvStoreName, tvSubtitle, tvDistance, tvEvent, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
