/*
 * Binds a card item with a CardView root and two required text views, a title and a subtitle,
 * found by ViewIds.itemTitle and ViewIds.itemSubtitle. Only a three-argument inflate exists; it
 * inflates the layout and then calls bind.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextCardBinding implements ViewBinding {
  
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemTextCardBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextCardBinding bind(@NonNull View rootView) {
    int id;
    // The title is searched first, so if both views are missing the error names the title's id; id
    // is set before each search so that the error names the right view.
    missingId: {
      id = ViewIds.itemTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of a different type fails here with
      // ClassCastException.
      return new ItemTextCardBinding((CardView) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it when asked, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.itemTextCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
