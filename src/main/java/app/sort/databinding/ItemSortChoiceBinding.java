/*
 * Binds the item_sort_choice layout: inflate builds the view tree and hands it to bind, which
 * finds the one required radio button under the root and wraps both in an immutable binding. A
 * missing child makes bind throw with the child's resource name, and a root that is not a
 * FrameLayout fails the cast.
 */
package app.sort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class ItemSortChoiceBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton sortRadioButton;

  private ItemSortChoiceBinding(@NonNull FrameLayout rootView, @NonNull RadioButton sortRadioButton) {
    this.rootView = rootView;
    this.sortRadioButton = sortRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then attaches by
    // hand; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sort_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortRadioButton;
      RadioButton sortRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioButton == null) {
        break missingId;
      }

      return new ItemSortChoiceBinding((FrameLayout) rootView, sortRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
