/*
 * Holds the views of the opening-hours dialog. Both inflate methods load dialog_opening_hours and
 * hand the root to bind. bind looks up each required child by id and returns a binding only if all
 * six are found. Otherwise it throws with the resource name of the first view it did not find. The
 * regular and exceptional hours each get their own list, and a group controls the exceptional
 * part.
 */
package com.tortevio.android.store.hours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class DialogOpeningHoursBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView openingStatusText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView regularHoursList;

  /**
   * A ConstraintLayout Group sets visibility on every view it references at once, so the
   * exceptional-hours section can be shown or hidden as one unit.
   */
  @NonNull
  public final Group exceptionalHourGroup;

  @NonNull
  public final RecyclerView exceptionalHoursList;

  private DialogOpeningHoursBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView openingStatusText, @NonNull TextView statusText, @NonNull RecyclerView regularHoursList, @NonNull Group exceptionalHourGroup, @NonNull RecyclerView exceptionalHoursList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.openingStatusText = openingStatusText;
    this.statusText = statusText;
    this.regularHoursList = regularHoursList;
    this.exceptionalHourGroup = exceptionalHourGroup;
    this.exceptionalHoursList = exceptionalHoursList;
  }

  /**
   * Returns the layout's root, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeningHoursBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id pointing at the
    // first view not found; lookups after it are never tried. If closeButton and openingStatusText
    // exist but statusText does not, the exception names statusText.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.openingStatusText;
      TextView openingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (openingStatusText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.regularHoursList;
      RecyclerView regularHoursList = ViewBindings.findChildViewById(rootView, id);
      if (regularHoursList == null) {
        break missingId;
      }

      id = R.id.exceptionalHourGroup;
      Group exceptionalHourGroup = ViewBindings.findChildViewById(rootView, id);
      if (exceptionalHourGroup == null) {
        break missingId;
      }

      id = R.id.exceptionalHoursList;
      RecyclerView exceptionalHoursList = ViewBindings.findChildViewById(rootView, id);
      if (exceptionalHoursList == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new DialogOpeningHoursBinding((ConstraintLayout) rootView, closeButton, openingStatusText, statusText, regularHoursList, exceptionalHourGroup, exceptionalHoursList);
    }
    // Turns the numeric id into its resource name, such as the package, type and entry name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
