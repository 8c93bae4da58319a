/*
 * Binds the filter sheet layout into one object: buttons, animation, price inputs and slider,
 * scroll area, and three nested bindings for the results panel, search bar and category section.
 * inflate builds the view and hands its root to bind. bind resolves each child in a fixed order;
 * for the three included sections it finds their root by ID and delegates to that section's own
 * bind. The first missing direct child stops the chain with a NullPointerException naming its ID,
 * while a missing child inside a nested section is reported by that section's bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FilterSheetBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LottieAnimationView animation;

  @NonNull public final MaterialButton applyButton;

  @NonNull public final MaterialButton resetButton;

  @NonNull public final ConstraintLayout filterPanel;

  @NonNull public final ConstraintLayout sortPanel;

  /**
   * Reached as resultsPanel.list and so on. Its root is the view found under Ids.results_panel.
   */
  @NonNull public final ResultsPanelBinding resultsPanel;

  @NonNull public final SearchBarBinding searchBar;

  @NonNull public final CollapsingSectionBinding categorySection;

  @NonNull public final ConstraintLayout header;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final FrameLayout frame;

  @NonNull public final ConstraintLayout footer;

  @NonNull public final TextInputEditText minPriceInput;

  @NonNull public final TextInputLayout minPriceLayout;

  @NonNull public final TextInputEditText maxPriceInput;

  @NonNull public final TextInputLayout maxPriceLayout;

  @NonNull public final TextView priceLabel;

  @NonNull public final RangeSlider priceSlider;

  @NonNull public final NestedScrollView scroll;

  @NonNull public final TextView emptyText;

  /**
   * Looked up under Ids.divider_line, not Ids.divider, which the nested results panel and search
   * bar use for their own dividers.
   */
  @NonNull public final View divider;

  @NonNull public final View spacer;

  @NonNull public final ConstraintLayout content;

  private FilterSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton resetButton, @NonNull ConstraintLayout filterPanel,
      @NonNull ConstraintLayout sortPanel, @NonNull ResultsPanelBinding resultsPanel,
      @NonNull SearchBarBinding searchBar, @NonNull CollapsingSectionBinding categorySection,
      @NonNull ConstraintLayout header, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout footer,
      @NonNull TextInputEditText minPriceInput, @NonNull TextInputLayout minPriceLayout,
      @NonNull TextInputEditText maxPriceInput, @NonNull TextInputLayout maxPriceLayout,
      @NonNull TextView priceLabel, @NonNull RangeSlider priceSlider,
      @NonNull NestedScrollView scroll, @NonNull TextView emptyText, @NonNull View divider,
      @NonNull View spacer, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.animation = animation;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.filterPanel = filterPanel;
    this.sortPanel = sortPanel;
    this.resultsPanel = resultsPanel;
    this.searchBar = searchBar;
    this.categorySection = categorySection;
    this.header = header;
    this.fab = fab;
    this.frame = frame;
    this.footer = footer;
    this.minPriceInput = minPriceInput;
    this.minPriceLayout = minPriceLayout;
    this.maxPriceInput = maxPriceInput;
    this.maxPriceLayout = maxPriceLayout;
    this.priceLabel = priceLabel;
    this.priceSlider = priceSlider;
    this.scroll = scroll;
    this.emptyText = emptyText;
    this.divider = divider;
    this.spacer = spacer;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView means parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(Layouts.filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out at once. If several IDs are absent, only the first in this
    // order is reported.
    int id = Ids.animation;
    missingId: {
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = Ids.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      id = Ids.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }
      // filterPanel is not looked up: it is the sheet root cast to ConstraintLayout, the same
      // object getRoot returns. A root of another type throws ClassCastException here, after three
      // lookups have already passed.
      ConstraintLayout filterPanel = (ConstraintLayout) rootView;
      id = Ids.sort_panel;
      ConstraintLayout sortPanel = ViewBindings.findChildViewById(rootView, id);
      if (sortPanel == null) {
        break missingId;
      }
      id = Ids.results_panel;
      // The included section is fetched as a plain View and bound separately.
      // ResultsPanelBinding.bind throws its own NullPointerException for a missing child, and that
      // exception leaves this method directly, not through missingId.
      View resultsPanel = ViewBindings.findChildViewById(rootView, id);
      if (resultsPanel == null) {
        break missingId;
      }
      ResultsPanelBinding binding_resultsPanel = ResultsPanelBinding.bind(resultsPanel);
      id = Ids.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // SearchBarBinding looks up Ids.title and Ids.divider only inside this search bar's subtree,
      // so the same IDs in the results panel do not clash.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);
      id = Ids.category_section;
      View categorySection = ViewBindings.findChildViewById(rootView, id);
      if (categorySection == null) {
        break missingId;
      }
      // CollapsingSectionBinding.bind casts this view to ConstraintLayout, so the included
      // category section needs that root type.
      CollapsingSectionBinding binding_categorySection = CollapsingSectionBinding.bind(categorySection);
      id = Ids.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = Ids.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = Ids.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = Ids.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = Ids.min_price_input;
      TextInputEditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }
      id = Ids.min_price_layout;
      TextInputLayout minPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLayout == null) {
        break missingId;
      }
      id = Ids.max_price_input;
      TextInputEditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }
      id = Ids.max_price_layout;
      TextInputLayout maxPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLayout == null) {
        break missingId;
      }
      id = Ids.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }
      id = Ids.price_slider;
      RangeSlider priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }
      id = Ids.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }
      id = Ids.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = Ids.divider_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = Ids.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = Ids.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Reached only when every lookup and nested bind succeeded, so every field is non-null. The
      // root passed first is the same object as filterPanel.
      return new FilterSheetBinding((ConstraintLayout) rootView, animation, applyButton, resetButton,
          filterPanel, sortPanel, binding_resultsPanel, binding_searchBar, binding_categorySection,
          header, fab, frame, footer, minPriceInput, minPriceLayout, maxPriceInput, maxPriceLayout,
          priceLabel, priceSlider, scroll, emptyText, divider, spacer, content);
    }
    // id holds the last ID tried. For example, a sheet missing only Ids.footer reports footer,
    // even though header, fab and frame were found first.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
