/*
 * Binds a search bar section: an edit text, a frame, a count text, a result list and a divider,
 * inside a ConstraintLayout root that is also container. There is no inflate method;
 * FilterSheetBinding calls bind on the view it finds under Ids.search_bar. bind resolves the five
 * children in a fixed order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;

public final class SearchBarBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final AppCompatEditText searchInput;

  @NonNull public final FrameLayout searchFrame;

  /**
   * Found under Ids.title, not an ID of its own.
   */
  @NonNull public final TextView countText;

  @NonNull public final RecyclerView resultList;

  @NonNull public final View divider;

  private SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText searchInput,
      @NonNull FrameLayout searchFrame, @NonNull TextView countText,
      @NonNull RecyclerView resultList, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.searchInput = searchInput;
    this.searchFrame = searchFrame;
    this.countText = countText;
    this.resultList = resultList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a wrong root type throws ClassCastException before
    // any child is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = Ids.search_input;
    missingId: {
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = Ids.search_frame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }
      // ResultsPanelBinding uses this same Ids.title for its title. Both resolve to the right view
      // because each search stays within its own panel root.
      id = Ids.title;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = Ids.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }
      // Ids.divider is shared with the results panel for the same reason; the filter sheet's own
      // divider uses Ids.divider_line.
      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      return new SearchBarBinding((ConstraintLayout) rootView, container, searchInput, searchFrame,
          countText, resultList, divider);
    }
    // The message names whichever of the five IDs failed first, in the order above.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
