/*
 * Binds an already inflated list page with a ConstraintLayout root to its RecyclerView and two
 * text views. There is no inflate method, so callers pass a root they created.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found through the pageList ID, not itemList as in RecyclerListBinding.
   */
  public final RecyclerView recyclerView;

  public final TextView firstText;

  public final TextView secondText;

  private ListPageBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListPageBinding bind(View rootView) {
    int id;
    // The three lookups run in order and break to the throw at the first null, leaving that view's
    // ID in id for the message. The root cast happens only after all three succeed.
    missingId: {
      id = ViewResourceIds.pageList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ListPageBinding((ConstraintLayout) rootView, recyclerView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
