/*
 * Holds typed references to the views of the dialog_filter_container layout, so callers reach them
 * as fields instead of looking each one up. bind walks the ids in a fixed order, finds each view
 * under the given root, binds the three included sections into their own holders, and builds this
 * holder only when every view was found. The first missing id stops the walk with an exception
 * that names it. inflate builds the view tree from the layout and then calls bind, so both paths
 * share the same checks.
 */
package com.tortevio.filter.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortevio.R;

public final class DialogFilterContainerBinding implements ViewBinding {

  /**
   * Root of the layout, cast to FrameLayout by bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnBackRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The global, categories and detail sections are nested holders over included views, so their
   * children are reached through them, for example layoutDetail.rvDetail.
   */
  @NonNull
  public final LayoutFilterGlobalBinding layoutGlobal;

  @NonNull
  public final LayoutFilterCategoriesBinding layoutCategories;

  @NonNull
  public final LayoutFilterDetailBinding layoutDetail;

  @NonNull
  public final TextInputLayout minRangeLayout;

  @NonNull
  public final TextInputEditText minRange;

  @NonNull
  public final TextInputLayout maxRangeLayout;

  @NonNull
  public final TextInputEditText maxRange;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Private: instances come only from bind, after every argument was found.
   */
  private DialogFilterContainerBinding(@NonNull FrameLayout rootView, @NonNull View viewOutside, @NonNull ConstraintLayout container, @NonNull ImageView btnClose, @NonNull ImageView btnBackRange, @NonNull TextView tvTitle, @NonNull NestedScrollView scrollView, @NonNull LayoutFilterGlobalBinding layoutGlobal, @NonNull LayoutFilterCategoriesBinding layoutCategories, @NonNull LayoutFilterDetailBinding layoutDetail, @NonNull TextInputLayout minRangeLayout, @NonNull TextInputEditText minRange, @NonNull TextInputLayout maxRangeLayout, @NonNull TextInputEditText maxRange, @NonNull RangeSlider rangeSlider, @NonNull ProgressBar loader, @NonNull MaterialButton btnReset, @NonNull MaterialButton btnApply) {
    this.rootView = rootView;
    this.viewOutside = viewOutside;
    this.container = container;
    this.btnClose = btnClose;
    this.btnBackRange = btnBackRange;
    this.tvTitle = tvTitle;
    this.scrollView = scrollView;
    this.layoutGlobal = layoutGlobal;
    this.layoutCategories = layoutCategories;
    this.layoutDetail = layoutDetail;
    this.minRangeLayout = minRangeLayout;
    this.minRange = minRange;
    this.maxRangeLayout = maxRangeLayout;
    this.maxRange = maxRange;
    this.rangeSlider = rangeSlider;
    this.loader = loader;
    this.btnReset = btnReset;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static DialogFilterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the view is
    // added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_filter_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterContainerBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id that failed.
    int id;
    // Any failed lookup breaks out of this labeled block; the return inside it is reached only
    // when all seventeen lookups succeed.
    missingId: {
      id = R.id.viewOutside;
      // findChildViewById searches the views under the root, so a view may sit at any depth below
      // it.
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnBackRange;
      ImageView btnBackRange = ViewBindings.findChildViewById(rootView, id);
      if (btnBackRange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layoutGlobal;
      View layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }
      LayoutFilterGlobalBinding binding_layoutGlobal = LayoutFilterGlobalBinding.bind(layoutGlobal);

      id = R.id.layoutCategories;
      View layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }
      // LayoutFilterCategoriesBinding.bind throws for its own missing children, so an error may
      // name an id inside the included section.
      LayoutFilterCategoriesBinding binding_layoutCategories = LayoutFilterCategoriesBinding.bind(layoutCategories);

      id = R.id.layoutDetail;
      View layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }
      LayoutFilterDetailBinding binding_layoutDetail = LayoutFilterDetailBinding.bind(layoutDetail);

      id = R.id.minRangeLayout;
      TextInputLayout minRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (minRangeLayout == null) {
        break missingId;
      }

      id = R.id.minRange;
      TextInputEditText minRange = ViewBindings.findChildViewById(rootView, id);
      if (minRange == null) {
        break missingId;
      }

      id = R.id.maxRangeLayout;
      TextInputLayout maxRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxRangeLayout == null) {
        break missingId;
      }

      id = R.id.maxRange;
      TextInputEditText maxRange = ViewBindings.findChildViewById(rootView, id);
      if (maxRange == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with
      // ClassCastException.
      return new DialogFilterContainerBinding((FrameLayout) rootView, viewOutside, container, btnClose, btnBackRange, tvTitle, scrollView, binding_layoutGlobal, binding_layoutCategories, binding_layoutDetail, minRangeLayout, minRange, maxRangeLayout, maxRange, rangeSlider, loader, btnReset, btnApply);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
