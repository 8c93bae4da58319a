/*
 * Gathers the views of a picker layout built on a ConstraintLayout into one typed object. These
 * include panels, action buttons, a NumberPicker, a RecyclerView list with a loading shimmer, and
 * an empty-state text. inflate builds the tree from LayoutIds.picker and calls bind, which looks
 * the views up by id in a fixed order and stops at the first missing one. Several fields take
 * their view from ids whose names differ from the field names, so the layout must use those ids
 * for the matching views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.ViewResourceIds;
import app.res.LayoutIds;

public final class PickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from ViewResourceIds.fab, the same id DetailBinding uses for its floating button.
   */
  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Must be present with ViewResourceIds.barrier like any other field, or bind fails before any
   * other view is searched.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Resolved from ViewResourceIds.labelFive, so the empty-state text must carry that id in this
   * layout.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View footer;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView list;

  /**
   * Resolved from ViewResourceIds.shimmer, the id DetailBinding also uses for its shimmer layout.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final ConstraintLayout panelMiddle;

  @NonNull
  public final ConstraintLayout panelTop;

  /**
   * Arguments are positional, and several share a type: two MaterialButtons, three Views and three
   * ConstraintLayouts. Swapping two in the call from bind still compiles but assigns the wrong
   * views.
   */
  private PickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull Barrier barrier,
      @NonNull LinearLayout optionsRow, @NonNull MaterialButton primaryButton,
      @NonNull NumberPicker picker, @NonNull MaterialButton secondaryButton,
      @NonNull TextView emptyText, @NonNull View footer, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ConstraintLayout panelBottom,
      @NonNull ConstraintLayout panelMiddle, @NonNull ConstraintLayout panelTop) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.barrier = barrier;
    this.optionsRow = optionsRow;
    this.primaryButton = primaryButton;
    this.picker = picker;
    this.secondaryButton = secondaryButton;
    this.emptyText = emptyText;
    this.footer = footer;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.list = list;
    this.loadingShimmer = loadingShimmer;
    this.panelBottom = panelBottom;
    this.panelMiddle = panelMiddle;
    this.panelTop = panelTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-derived layout params.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The barrier is searched first, so a layout missing the barrier and any other view reports
      // the barrier. Each later lookup runs only if every earlier one succeeded.
      id = ViewResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewResourceIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.panelTop;
      ConstraintLayout panelTop = ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = ViewResourceIds.panelMiddle;
      ConstraintLayout panelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (panelMiddle == null) {
        break missingId;
      }

      id = ViewResourceIds.panelBottom;
      ConstraintLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = ViewResourceIds.fab;
      // The field name differs from the id: this lookup uses ViewResourceIds.fab.
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewResourceIds.optionsRow;
      LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = ViewResourceIds.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = ViewResourceIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewResourceIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewResourceIds.shimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = ViewResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewResourceIds.labelFive;
      // The empty-state text uses ViewResourceIds.labelFive, the same id DetailBinding uses for a
      // label. The ids are shared across layouts, and a lookup only searches under this root.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The argument order follows the constructor rather than the lookups above; each argument
      // must match its parameter by name.
      return new PickerBinding((ConstraintLayout) rootView, addButton, barrier, optionsRow,
          primaryButton, picker, secondaryButton, emptyText, footer, dividerBottom, dividerTop,
          list, loadingShimmer, panelBottom, panelMiddle, panelTop);
    }
    // id still holds the failed lookup. Its resource name is put in the message so the absent view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
