/*
 * View binding for the layout_filter_global layout. inflate builds the view tree and passes its
 * root to bind. bind looks up four required children by id and stops with an exception at the
 * first one that is missing. Otherwise it stores them in final fields next to the LinearLayout
 * root.
 */
package com.tortevio.filter.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;
import com.tortevio.filter.products.view.WidgetGardaRa;

public final class LayoutFilterGlobalBinding implements ViewBinding {

  /**
   * Returned by getRoot; the four public views are descendants of it found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clQuickFilters;

  @NonNull
  public final Flow flowQuickFilters;

  @NonNull
  public final WidgetGardaRa gardaRa;

  @NonNull
  public final RecyclerView rvFilters;

  private LayoutFilterGlobalBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clQuickFilters, @NonNull Flow flowQuickFilters, @NonNull WidgetGardaRa gardaRa, @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.clQuickFilters = clQuickFilters;
    this.flowQuickFilters = flowQuickFilters;
    this.gardaRa = gardaRa;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_filter_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still naming that view, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.clQuickFilters;
      ConstraintLayout clQuickFilters = ViewBindings.findChildViewById(rootView, id);
      if (clQuickFilters == null) {
        break missingId;
      }

      id = R.id.flowQuickFilters;
      Flow flowQuickFilters = ViewBindings.findChildViewById(rootView, id);
      if (flowQuickFilters == null) {
        break missingId;
      }

      id = R.id.gardaRa;
      WidgetGardaRa gardaRa = ViewBindings.findChildViewById(rootView, id);
      if (gardaRa == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // The layout's root itself must be a LinearLayout, or this cast throws.
      return new LayoutFilterGlobalBinding((LinearLayout) rootView, clQuickFilters, flowQuickFilters, gardaRa, rvFilters);
    }
    // Example: if flowQuickFilters is absent, id holds R.id.flowQuickFilters and the message ends
    // with its full resource name, while gardaRa and rvFilters were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
