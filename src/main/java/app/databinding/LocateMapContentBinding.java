package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.defiwaaoh.DefiBeltalixLayoutIds;
import app.order.common.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the locate map content layout.
 */
public final class LocateMapContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private LocateMapContentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView,
      @NonNull ConstraintLayout headerContainer,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull android.widget.ImageView imageView,
      @NonNull ConstraintLayout listContainer,
      @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList,
      @NonNull ConstraintLayout emptyContainer,
      @NonNull TextView titleText,
      @NonNull View divider
  ) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.headerContainer = headerContainer;
    this.shimmerLayout = shimmerLayout;
    this.imageView = imageView;
    this.listContainer = listContainer;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyContainer = emptyContainer;
    this.titleText = titleText;
    this.divider = divider;
  }

  /**
   * Binds a view to this binding.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@code LocateMapContentBinding} associated with the given view.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LocateMapContentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it is the ID of the first missing child.
    int id;
    // Lookups run in a fixed order and stop at the first null. Later children are not checked, so
    // only one missing ID is reported.
    missingId: {
      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ViewIds.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with any other root type throws
      // ClassCastException here, even when all ten children are found.
      return new LocateMapContentBinding((ConstraintLayout) rootView, composeView, headerContainer,
          shimmerLayout, imageView, listContainer, firstList, secondList, emptyContainer, titleText,
          divider);
    }
    // The numeric ID is converted to its resource name for the message; an ID absent from the
    // resources makes this throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into a new view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @return A new instance of {@code LocateMapContentBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root unattached and without
    // parent layout params.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates the layout into an existing view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @param parent   The parent view to which the inflated view should be attached.
   * @param attachToParent Flag indicating whether the inflated view should be attached to the parent.
   * @return A new instance of {@code LocateMapContentBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapContentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params while attachment waits for
    // the check below.
    @NonNull
    View root = inflater.inflate(DefiBeltalixLayoutIds.locateMapContent, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing child still throws.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
