/*
 * Binds the item_entry layout, a ConstraintLayout with an icon and two text views, to final
 * fields. The inflate overloads inflate the layout and hand the root to bind. bind can also be
 * called on a root inflated elsewhere, and it either returns a complete holder or throws.
 */
package com.tortevio.loyalty.databinding;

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
import com.tortevio.loyalty.R;

public final class ItemEntryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemEntryTitle;

  @NonNull
  public final TextView itemEntryEndText;

  private ItemEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView itemEntryTitle, @NonNull TextView itemEntryEndText) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemEntryTitle = itemEntryTitle;
    this.itemEntryEndText = itemEntryEndText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root; attaching afterwards requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure jumps past the constructor with id still set to
    // the missing view, so only the first absent view is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemEntryTitle;
      TextView itemEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEntryTitle == null) {
        break missingId;
      }

      id = R.id.itemEntryEndText;
      TextView itemEntryEndText = ViewBindings.findChildViewById(rootView, id);
      if (itemEntryEndText == null) {
        break missingId;
      }

      return new ItemEntryBinding((ConstraintLayout) rootView, icon, itemEntryTitle, itemEntryEndText);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
