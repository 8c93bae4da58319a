/*
 * Binds the empty-state layout, whose root must be a ConstraintLayout, and exposes its one message
 * text view.
 */
package app.ui.shimmerlist;

import app.order.common.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView messageText;

  private EmptyStateBinding(ConstraintLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up message_text under the given root; if it is missing, it throws a NullPointerException
   * whose message carries that id's resource name.
   */
  public static EmptyStateBinding bind(View rootView) {
    int id = ViewIds.message_text;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new EmptyStateBinding((ConstraintLayout) rootView, messageText);
  }
}
