/*
 * Binds the shimmer list layout to typed, final view fields. inflate builds the view tree from the
 * layout resource, and bind then looks up each required child by id. A NullPointerException names
 * the first id that is missing. The empty-state child is wrapped in its own EmptyStateBinding, so
 * its message text is checked as part of the same pass. The root also serves as contentLayout.
 */
package app.ui.shimmerlist;

import app.res.LayoutIds;
import app.order.common.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerListLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root, cast to ConstraintLayout, for both.
   */
  public final ConstraintLayout contentLayout;

  public final FloatingActionButton addButton;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Included layout
   */
  public final EmptyStateBinding emptyState;

  public final ImageView placeholderImage;

  public final LinearLayout headerContainer;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final View divider;

  private ShimmerListLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      FloatingActionButton addButton, ShimmerFrameLayout shimmerLayout, EmptyStateBinding emptyState,
      ImageView placeholderImage, LinearLayout headerContainer, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView titleText, View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.addButton = addButton;
    this.shimmerLayout = shimmerLayout;
    this.emptyState = emptyState;
    this.placeholderImage = placeholderImage;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied
   * against any container.
   */
  public static ShimmerListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.shimmer_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so only the first missing view is reported, and the root must be
   * a ConstraintLayout or the casts throw ClassCastException.
   */
  public static ShimmerListLayoutBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A full pass returns from inside this block, and every break leaves id holding the lookup
    // that just failed. For example, a missing recycler view breaks with id =
    // ViewIds.recycler_view, so the message below names that resource.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // This also requires the empty state's message text; if that is missing,
      // EmptyStateBinding.bind throws its own exception naming message_text before the later views
      // are checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = ViewIds.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Kept as a plain View, so a view of any type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ShimmerListLayoutBinding((ConstraintLayout) rootView, contentLayout, addButton,
          shimmerLayout, binding_emptyState, placeholderImage, headerContainer, recyclerView,
          scrollView, titleText, divider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
