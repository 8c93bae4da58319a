/*
 * Binds the icon and checkbox of a store type row. inflate builds the row and defers to bind. bind
 * finds the icon, then the checkbox, below the LinearLayout root, and throws with the missing
 * view's resource name if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

/**
 * Binding for item_store_type: a row of the delivery filter screen, its icon and its checkbox.
 */
public final class ItemStoreTypeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox checkbox;

  private ItemStoreTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.icon = icon;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the row layout params suited to that parent,
    // while the attach step is left to the next lines.
    View root = inflater.inflate(R.layout.item_store_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTypeBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup failed: a row with an icon but no checkbox breaks with id set to
    // R.id.checkbox.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemStoreTypeBinding((LinearLayout) rootView, icon, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
