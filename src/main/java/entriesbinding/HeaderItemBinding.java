/*
 * Holds typed references to the entries_header_item row: its LinearLayout root and its title
 * TextView. inflate builds the row unattached, attaches it on request, then binds it. With only
 * one lookup, bind checks it directly and throws, naming the id, when the title is missing.
 */
package entriesbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.R;

/**
 * View binding of entries_header_item: the section title row of the account entries.
 */
public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderTitle;

  private HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHeaderTitle) {
    this.rootView = rootView;
    this.itemHeaderTitle = itemHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the row itself, as bind's cast needs. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.entries_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id = R.id.itemHeaderTitle;
    TextView itemHeaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemHeaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
    return new HeaderItemBinding((LinearLayout) rootView, itemHeaderTitle);
  }
}
