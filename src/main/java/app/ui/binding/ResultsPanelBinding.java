/*
 * Binds a panel holding a title, a list and a divider. There is no inflate method:
 * FilterSheetBinding calls bind on the view it finds under Ids.results_panel. The children are
 * resolved in that order, and the first missing one ends bind with a NullPointerException naming
 * its ID. container and the root are the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;

public final class ResultsPanelBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView title;

  @NonNull public final RecyclerView list;

  @NonNull public final View divider;

  private ResultsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull RecyclerView list,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.list = list;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsPanelBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a wrong root type fails with ClassCastException before
    // missing children are checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // Ids.title and Ids.divider also appear in the search bar; the search here covers only this
    // panel's subtree.
    int id = Ids.title;
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = Ids.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      return new ResultsPanelBinding((ConstraintLayout) rootView, container, title, list, divider);
    }
    // id holds the last ID tried. For example, a missing list leaves id at Ids.list for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
