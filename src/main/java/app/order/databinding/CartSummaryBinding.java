/*
 * Binds the cart summary layout by hand with view binding. inflate builds the view tree, and bind
 * looks up each required child by id and stores it in a final field, so callers get typed
 * references without searching again. Inflation and binding are separate steps, so bind can also
 * take a view that was inflated elsewhere. Nothing changes after construction.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds eleven public view references plus the root; layoutSummary and root are the same object,
 * both taken from rootView.
 */
public final class CartSummaryBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final ConstraintLayout root;

  public final FrameLayout layoutFrame;

  public final LinearLayout layoutPrice;

  public final ConstraintLayout layoutSummary;

  public final LinearLayout layoutActions;

  public final LinearLayout layoutTotal;

  public final LinearLayout layoutFooter;

  public final FloatingActionButton fabCheckout;

  public final FloatingActionButton fabAdd;

  public final NestedScrollView scrollContent;

  public final TextView textTitle;

  public final View dividerView;

  private CartSummaryBinding(@NonNull final ConstraintLayout root,
      @NonNull final FrameLayout layoutFrame, @NonNull final LinearLayout layoutPrice,
      @NonNull final ConstraintLayout layoutSummary, @NonNull final LinearLayout layoutActions,
      @NonNull final LinearLayout layoutTotal, @NonNull final LinearLayout layoutFooter,
      @NonNull final FloatingActionButton fabCheckout, @NonNull final FloatingActionButton fabAdd,
      @NonNull final NestedScrollView scrollContent, @NonNull final TextView textTitle,
      @NonNull final View dividerView) {
    this.root = root;
    this.layoutFrame = layoutFrame;
    this.layoutPrice = layoutPrice;
    this.layoutSummary = layoutSummary;
    this.layoutActions = layoutActions;
    this.layoutTotal = layoutTotal;
    this.layoutFooter = layoutFooter;
    this.fabCheckout = fabCheckout;
    this.fabAdd = fabAdd;
    this.scrollContent = scrollContent;
    this.textTitle = textTitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Always passes false to the inflater, so the returned view is the layout root and not the
    // parent, and that is what bind receives; the parent only supplies layout params, and
    // attaching happens on the next line.
    final View root_ = inflater.inflate(LayoutIds.cartSummary, root, false);
    // With attachToRoot true, the parent must not be null, because addView is called on it.
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static CartSummaryBinding bind(@NonNull final View rootView) {
    // Each required child is looked up by id; a missing one fails with its resource name.
    int id;
    // The labeled block ends at the first child that is not found, and id still holds that child's
    // id when control falls out below, so the message names the first missing view in check order.
    // For example, if both scrollContent and textTitle are absent, the error names scrollContent.
    missingId: {
      id = ViewIds.layoutFrame;
      final FrameLayout layoutFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = ViewIds.layoutPrice;
      final LinearLayout layoutPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // No lookup is needed: the summary layout is the root view itself.
      final ConstraintLayout layoutSummary = (ConstraintLayout) rootView;

      id = ViewIds.layoutActions;
      final LinearLayout layoutActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = ViewIds.layoutTotal;
      final LinearLayout layoutTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = ViewIds.layoutFooter;
      final LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = ViewIds.fabCheckout;
      final FloatingActionButton fabCheckout = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabCheckout == null) {
        break missingId;
      }

      id = ViewIds.fabAdd;
      final FloatingActionButton fabAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ViewIds.scrollContent;
      final NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      final TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // Kept as a plain View, so the divider may be any view type.
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; if the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new CartSummaryBinding((ConstraintLayout) rootView, layoutFrame, layoutPrice,
          layoutSummary, layoutActions, layoutTotal, layoutFooter, fabCheckout, fabAdd,
          scrollContent, textTitle, dividerView);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
